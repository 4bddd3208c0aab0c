// A gap of the test host, not of the app: Robolectric 4.18.1's wallpaper shadow names this API 36 class,
// which android-all 15 lacks, so setWallpaper throws NoClassDefFoundError under sdk=35. An empty placeholder.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
