/*
 * Tests how a launch syncs RemoteConfig between the Firebase node and the preference cache.
 * "inspire" holds the cached version and "repealed" the current one. An absent node receives the
 * default config. A different remote version is fetched, cached and applied. The same version, or
 * 999, leaves the cache alone. Offline, the "nucleotide" flag is set only when the cached version
 * equals the current one.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Test
    public void absentRemoteNodeGetsTheDefaultConfig() {
        App.launch();
        // After the node is cleared, a relaunch with Play services present writes back the current
        // version and the default config.
        App.node().setValue(null);
        App.playServices();
        App.launch();
        // The one-element array lets the anonymous listener pass its snapshot out.
        AdStats[] remote = new AdStats[1];
        App.node().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                remote[0] = snapshot.getValue(AdStats.class);
            }

            public void onCancelled(DatabaseError error) {}
        });
        // The listener runs on the main looper, so idling delivers it before the assertions.
        ShadowLooper.idleMainLooper();
        assertEquals(App.version(), remote[0].count);
        assertEquals(App.pref("halls"), remote[0].details.dicks);
    }

    @Test
    public void otherRemoteVersionIsFetchedCachedAndApplied() {
        App.launchWith(config -> config.dicks = App.pref("compatible"));
        assertEquals(App.version() + 1, App.prefs().getLong("inspire", 0));
        assertEquals(App.pref("compatible"), App.config().dicks);
        assertTrue(App.prefs().getBoolean("nucleotide", false));
    }

    @Test
    public void sameVersionOr999KeepsTheCachedConfig() {
        App.launch();
        App.playServices();
        // For both the current version and 999, the cached config and "inspire" stay unchanged,
        // and violating11 keeps its default "".
        for (long version : new long[] {App.version(), 999}) {
            RemoteConfig remote = App.config();
            remote.violating11 = "remote";
            App.publish(remote, version);
            App.launch();
            assertEquals("", App.config().violating11);
            assertEquals(App.version(), App.prefs().getLong("inspire", 0));
        }
    }

    @Test
    public void offlineLaunchesApplyTheCachedConfigOnlyFromTheCurrentVersion() {
        App.launch();
        // The changed config is stored at the current version, so the offline launches below can
        // apply it.
        RemoteConfig debug = App.config();
        debug.dicks = App.pref("compatible");
        App.storeConfig(debug, App.version());
        App.launch();
        // No Play services package is installed yet, so this launch is offline and must apply the
        // cache.
        assertTrue("no Play services", App.prefs().getBoolean("nucleotide", false));

        App.playServices();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline even with Play services installed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        App.launch();
        assertTrue("no network", App.prefs().getBoolean("nucleotide", false));

        // A cache one version behind the current one is not applied.
        App.storeConfig(debug, App.version() - 1);
        App.launch();
        assertFalse("older cache", App.prefs().getBoolean("nucleotide", false));
    }
}
