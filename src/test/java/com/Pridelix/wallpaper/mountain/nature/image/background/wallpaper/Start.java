/*
 * Finds the launcher activity through the package manager, so it follows the manifest rather than
 * a named class. It idles the looper so the first screen is settled before printing. print then
 * walks the view tree depth-first, indenting two spaces per level.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app: launches the manifest's launcher activity and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first matching activity; an empty result throws IndexOutOfBoundsException.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the preview's decode finishes before printing
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + launcher.activityInfo.name);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views without a positive id, such as View.NO_ID (-1), get an empty name instead of a
        // resource lookup.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // The TextView test comes first, so a text view prints its text. Adapter views print their
        // item count, and image views are marked only when they hold a drawable.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof AdapterView ? " (" + ((AdapterView<?>) view).getCount() + " thumbnails)"
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " (image shown)" : "";
        // Hidden views and views with neither a name nor a description are skipped, but their
        // children are still visited.
        if (view.getVisibility() == View.VISIBLE && (!name.isEmpty() || !text.isEmpty()))
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        // Each level of recursion adds two spaces, so the indentation shows the depth.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
