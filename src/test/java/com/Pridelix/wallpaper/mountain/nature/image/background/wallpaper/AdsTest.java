/*
 * Drives AdManager through the henderson, occupy and brought screens under Robolectric. Most tests
 * put an ad settings line into one RemoteConfig slot with App.launchWith, which relaunches the
 * app. They then check the day's counters and the "tanned" preference that the ad flow writes. The
 * tests cover launch ads, on-demand ads, deferred ads behind the brought wait screen, the gates
 * that stop a launch ad, the shouldShow cadence and the choice of provider by tag. Preferences and
 * the static AdManager fields carry state between the launches within one test.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Counter keys embed today's date as yyyyMMdd, so a test must build the same date string to
     * read today's count.
     */
    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    @Test
    public void launchAdFromAdMobShowsAsSoonAsItLoadsAndIsCountedForTheDay() {
        // The violating21 slot with a duration of 0 shows its ad right after loading. After the
        // relaunch the "outfit" and "iraiyavan" counts for today are each 1.
        henderson main = App.launchWith(config -> config.violating21 = App.adLine("joanne", 0, "unit"));
        assertEquals(1, App.prefs().getLong("adjunct" + today() + App.pref("outfit"), 0));
        assertEquals(1, AdManager.getAdjunctCount(main, App.pref("iraiyavan")));
        // Throughout these tests, "tanned" equal to the "rasbihari" value is the sign that an ad
        // was shown.
        assertEquals(App.pref("rasbihari"), App.pref("tanned"));
    }

    @Test
    public void launchAdFromUnityShowsWhenReadyAndCountsItsFinish() {
        // The nanoTime suffix gives the placement a name that no earlier test used.
        henderson main = App.launchWith(config -> config.violating21 = App.adLine("sharan", 0, "game#placement" + System.nanoTime()));
        // The finished Unity ad is counted through getBlockedCount under both suffixes, not
        // through getAdjunctCount.
        assertEquals(1, AdManager.getBlockedCount(main, App.pref("outfit")));
        assertEquals(1, AdManager.getBlockedCount(main, App.pref("iraiyavan")));
    }

    @Test
    public void aReadinessCheckWhileTheLaunchAdLoadsStillLetsItShow() {
        henderson main = App.launch();
        AdManager.setProvider(App.pref("sharan"));
        AdManager.loadAd("game#placement" + System.nanoTime(), main, 0L, "probe");
        // isAdReady is called while the load is still pending. The ad must still show, and be
        // counted once under "probe", after the looper idles.
        AdManager.isAdReady(main);
        ShadowLooper.idleMainLooper();
        assertEquals(1, AdManager.getBlockedCount(main, "probe"));
    }

    @Test
    public void onDemandAdFromFacebookWaitsForShowAd() {
        // The violating22 slot loads its ad under the "advent" suffix and counts nothing until
        // showAd runs.
        henderson main = App.launchWith(config -> config.violating22 = App.adLine("certify", 0, "placement"));
        String resume = App.pref("advent");
        assertEquals(resume, AdManager.adSuffixArg);
        assertTrue(AdManager.isAdReady(main));
        assertEquals(0, AdManager.getAdjunctCount(main, resume));
        AdManager.showAd(main, 0, resume);
        assertEquals(1, AdManager.getAdjunctCount(main, resume));
        assertEquals(App.pref("rasbihari"), App.pref("tanned"));
        // Showing the ad uses it up, so isAdReady then returns false.
        assertFalse(AdManager.isAdReady(main));
    }

    @Test
    public void deferredAdShowsOnlyWhenBroughtReturnsOkForItsRequest() {
        // A duration of 1500 defers the launch ad. henderson starts brought for a result, with
        // 1500 as "tumors" and the "ciao" text as "econpapers", and "tanned" stays at "linking".
        henderson main = App.launchWith(config -> config.violating21 = App.adLine("joanne", 1500, "unit"));
        ShadowActivity.IntentForResult wait = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(brought.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1500, wait.intent.getLongExtra("tumors", 0));
        assertEquals(App.pref("ciao"), wait.intent.getStringExtra("econpapers"));
        assertEquals(App.pref("linking"), App.pref("tanned"));

        // A cancelled result for the right request, and an OK result for a different request code,
        // must both leave the ad unshown.
        main.onActivityResult(wait.requestCode, Activity.RESULT_CANCELED, null);
        main.onActivityResult(wait.requestCode + 1, Activity.RESULT_OK, null);
        assertEquals(App.pref("linking"), App.pref("tanned"));

        // Runs the real brought screen for its full 1500 ms so that it ends with RESULT_OK. The
        // test then hands that result back to henderson, which now shows the ad.
        brought screen = Robolectric.buildActivity(brought.class, wait.intent).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        shadowOf(main).receiveResult(wait.intent, shadowOf(screen).getResultCode(), null);
        assertEquals(App.pref("rasbihari"), App.pref("tanned"));
    }

    @Test
    public void rulesFloorsAndTheDailyCountsStopTheLaunchAd() {
        // Each pass clears the preferences, launches once to refill them, then trips one gate
        // before relaunching. "rules" sets anterior to 0. "floors" is stored as 1. The two daily
        // counters are preset to 5, the value adLine gives both threshold and ceiling.
        for (String gate : new String[] {"rules", "floors", "adjunct", "blocked"}) {
            App.prefs().edit().clear().commit();
            App.launch();
            if (gate.equals("floors")) App.prefs().edit().putLong("floors", 1).apply();
            if (gate.equals("adjunct") || gate.equals("blocked")) App.prefs().edit().putLong(gate + today() + App.pref("outfit"), 5).apply();
            App.launchWith(config -> {
                config.violating21 = App.adLine("joanne", 0, "unit");
                if (gate.equals("rules")) config.anterior = 0;
            });
            // Any one gate on its own must keep "tanned" away from the shown-ad value.
            assertNotEquals(gate, App.pref("rasbihari"), App.pref("tanned"));
        }
    }

    @Test
    public void shouldShowCadenceAndCeiling() {
        henderson main = App.launch();
        StringBuilder shown = new StringBuilder();
        // With the arguments 3, 2, 1, eight calls give "nnnynyny": the first three return false,
        // the fourth returns true, and after that every second call returns true.
        for (int i = 0; i < 8; i++) shown.append(AdManager.shouldShow(main, "probe", 3L, 2L, 1L) ? 'y' : 'n');
        assertEquals("nnnynyny", shown.toString());
        // A last argument of 0 never shows, even though this "probe" counter has already shown
        // ads.
        assertFalse(AdManager.shouldShow(main, "probe", 0L, 1L, 0L));
        // For the "outfit" suffix a last argument of 1 is refused, while App.version() + 1 is
        // accepted.
        assertFalse(AdManager.shouldShow(main, App.pref("outfit"), 0L, 1L, 1L));
        assertTrue(AdManager.shouldShow(main, App.pref("outfit"), 0L, 1L, App.version() + 1));
    }

    @Test
    public void providerIsChosenByTagAndAnUnknownTagIsReportedInDebugMode() {
        App.launch();
        RemoteConfig debug = App.config();
        // Putting the "compatible" value into dicks at the current version is what lets the
        // "swansea" toast below appear.
        debug.dicks = App.pref("compatible");
        App.storeConfig(debug, App.version());
        henderson main = App.launch();
        // The tag is upper-cased and the ad still loads, so tag matching ignores case. The unknown
        // tag "none" then shows the "swansea" toast and leaves no ad ready.
        AdManager.setProvider(App.pref("joanne").toUpperCase());
        AdManager.loadAdLogged("unit", main, "probe");
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.isAdReady(main));
        AdManager.setProvider("none");
        AdManager.loadAdLogged("unit", main, "probe");
        assertEquals(App.pref("swansea"), ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isAdReady(main));
    }

    @Test
    public void continueShowsTheOnDemandAdThenOccupyClosesAndTheGalleryReloadsItsOwn() {
        henderson main = App.launchWith(config -> {
            config.violating22 = App.adLine("joanne", 0, "unit");
            config.violating32 = App.adLine("joanne", 0, "unit2");
        });
        // Clicking lesbianas opens occupy. While occupy is up, the on-demand slot loads under the
        // "carts" suffix, and quicker shows that ad.
        main.findViewById(R.id.lesbianas).performClick();
        ActivityController<occupy> screen = Robolectric.buildActivity(occupy.class, shadowOf(main).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(App.pref("carts"), AdManager.adSuffixArg);
        screen.get().findViewById(R.id.quicker).performClick();
        assertEquals(App.pref("carts"), AdManager.shownSuffix);
        assertEquals(App.pref("rasbihari"), App.pref("tanned"));
        // Pausing and resuming occupy after its "carts" ad makes it finish; OccupyTest checks the
        // same rule case by case.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());

        // Resuming henderson reloads its own slot under "advent" and makes an ad ready again.
        App.controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(App.pref("advent"), AdManager.adSuffixArg);
        assertTrue(AdManager.isAdReady(main));
    }

    @Test
    public void aFinishedOnDemandUnityAdIsCountedUnderItsOwnSlot() {
        // The violating32 slot with a Unity tag counts its finished ad under "carts", read here
        // through the occupy screen.
        henderson main = App.launchWith(config -> config.violating32 = App.adLine("sharan", 0, "game#placement" + System.nanoTime()));
        main.findViewById(R.id.lesbianas).performClick();
        occupy screen = Robolectric.buildActivity(occupy.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.quicker).performClick();
        assertEquals(1, AdManager.getBlockedCount(screen, App.pref("carts")));
    }
}
