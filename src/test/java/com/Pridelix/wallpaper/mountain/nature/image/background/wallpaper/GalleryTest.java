/*
 * Checks henderson's first launch. It records the current config version, stores the default
 * config, and sets "terms" to 1 and "rules" to true. It fills the azhar gallery with one thumbnail
 * per encryption entry and shows the selected wallpaper in regulator.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void launchFillsSettingsStoresDefaultConfigAndListsThumbnails() {
        henderson activity = App.launch();
        assertEquals(App.version(), App.prefs().getLong("inspire", 0));
        // The default config carries the "halls" value in dicks; SyncTest expects the same default
        // to be published to an empty node.
        assertEquals(App.pref("halls"), App.config().dicks);
        assertEquals(1, App.prefs().getLong("terms", 0));
        assertTrue(App.prefs().getBoolean("rules", false));
        Gallery gallery = activity.findViewById(R.id.azhar);
        assertEquals(activity.getResources().getStringArray(R.array.encryption).length, gallery.getAdapter().getCount());
    }

    @Test
    public void selectingAThumbnailShowsItsWallpaper() {
        henderson activity = App.launch();
        ((Gallery) activity.findViewById(R.id.azhar)).setSelection(2);
        // The wallpaper image changes only after the looper delivers the selection.
        ShadowLooper.idleMainLooper();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.regulator)).getDrawable()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.wall3);
        // Only one pixel is compared. The next assertion shows that this pixel differs between
        // wall3 and wall1, so a match cannot come from the first image.
        assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
        assertTrue(expected.getPixel(0, 0) != BitmapFactory.decodeResource(activity.getResources(), R.drawable.wall1).getPixel(0, 0));
    }
}
