/*
 * Tests occupy, the screen opened from henderson's lesbianas button. The tests cover its
 * preference-driven texts and the dwijaraj panel, and what hides quicker or the panel. They also
 * cover where athletics leads in each case, and whether occupy stays or finishes on resume, given
 * "tanned" and AdManager.shownSuffix.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OccupyTest {
    /**
     * Opens occupy directly with a plain intent, not the intent henderson would start.
     */
    private static ActivityController<occupy> open() {
        return Robolectric.buildActivity(occupy.class, new Intent(RuntimeEnvironment.getApplication(), occupy.class)).setup();
    }

    @Test
    public void afterSettingAWallpaperShowsItsTextsAndTheRatingPanel() {
        henderson main = App.launch();
        main.findViewById(R.id.lesbianas).performClick();
        occupy screen = Robolectric.buildActivity(occupy.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        // Every label comes from a stored preference string, so the expected values are read from
        // the preferences, not written as literals.
        assertEquals(App.pref("pseudo"), App.text(root, R.id.pause));
        assertEquals(App.pref("aliens"), App.text(root, R.id.adhesion));
        assertEquals(App.pref("dhanesh"), App.text(root, R.id.athletics));
        assertEquals(App.pref("noun"), App.text(root, R.id.quicker));
        assertEquals(App.pref("jewish"), App.text(root, R.id.genetics));
        assertEquals(View.VISIBLE, root.findViewById(R.id.dwijaraj).getVisibility());
    }

    @Test
    public void ratingPanelGate() {
        App.launch();
        RemoteConfig config = App.config();
        // With bhooshan set to the "sick" value and "burbank" one above laps, opening occupy hides
        // quicker and stores 1 in "evacuation".
        config.bhooshan = App.pref("sick");
        App.storeConfig(config, App.version());
        App.prefs().edit().putLong("burbank", config.laps + 1).apply();
        View root = open().get().getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.quicker).getVisibility());
        assertEquals(1, App.prefs().getLong("evacuation", 0));

        // Once "floors" is 1, genetics shows the "dvds" text and the dwijaraj panel is gone.
        App.prefs().edit().putLong("floors", 1).apply();
        root = open().get().getWindow().getDecorView();
        assertEquals(App.pref("dvds"), App.text(root, R.id.genetics));
        assertEquals(View.GONE, root.findViewById(R.id.dwijaraj).getVisibility());
    }

    @Test
    public void mainButtonRatesInTheStoreAppOrOnTheWebThenOpensTheOtherLinkOrMoreApps() {
        App.launch();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        occupy screen = open().get();
        // With no store app installed, the click opens the web link "harmony" + this package and
        // stores 1 in "floors".
        screen.findViewById(R.id.athletics).performClick();
        assertEquals(App.pref("harmony") + own, shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals(1, App.prefs().getLong("floors", 0));

        // "floors" is reset to 0. After the store app is installed, the same click opens the
        // "prabhat" package instead.
        App.prefs().edit().putLong("floors", 0).apply();
        App.storeApp(own);
        screen = open().get();
        screen.findViewById(R.id.athletics).performClick();
        assertEquals(App.pref("prabhat"), shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());

        RemoteConfig config = App.config();
        // With dues set to the "elsewhere" value, the click opens "catalyst" + "airfares" with the
        // integer flags from "efforts", and sets "tanned" to "kitten".
        config.dues = App.pref("elsewhere");
        App.storeConfig(config, App.version());
        screen = open().get();
        screen.findViewById(R.id.athletics).performClick();
        Intent other = shadowOf(screen).getNextStartedActivity();
        assertEquals(App.pref("catalyst") + App.pref("airfares"), other.getDataString());
        assertEquals(Integer.parseInt(App.pref("efforts")), other.getFlags());
        assertEquals(App.pref("kitten"), App.pref("tanned"));

        // With dues set to "none", the click opens pinaki.
        config.dues = "none";
        App.storeConfig(config, App.version());
        screen = open().get();
        screen.findViewById(R.id.athletics).performClick();
        assertEquals(pinaki.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueWithoutAnAdAndCloseFinish() {
        App.launch();
        // With no ad slot configured, quicker and fatik each finish the screen.
        for (int button : new int[] {R.id.quicker, R.id.fatik}) {
            occupy screen = open().get();
            screen.findViewById(button).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void onReturnStaysOrClosesByWhatTheOtherScreenLeft() {
        App.launch();
        Object[][] cases = {
            {"visual", null, true}, {"linking", null, true}, {"kitten", null, false},
            {"rasbihari", "lexington", true}, {"rasbihari", "carts", false}};
        // Each case sets "tanned" and, where given, shownSuffix, then pauses and resumes occupy.
        // It stays for "visual", "linking", and "rasbihari" with the "lexington" suffix. It
        // finishes for "kitten", and for "rasbihari" with "carts".
        for (Object[] c : cases) {
            ActivityController<occupy> screen = open();
            App.prefs().edit().putString("tanned", App.pref((String) c[0])).apply();
            // shownSuffix is static AdManager state, so the test writes it directly rather than
            // showing an ad.
            if (c[1] != null) AdManager.shownSuffix = App.pref((String) c[1]);
            screen.pause().resume();
            assertEquals(c[0] + " " + c[1], c[2], !screen.get().isFinishing());
        }
    }
}
