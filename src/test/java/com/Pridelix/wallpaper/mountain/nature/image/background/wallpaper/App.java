/*
 * Robolectric helpers shared by the tests. Each launch builds a fresh henderson with AsyncTasks
 * run inline and the main looper idled. The other helpers read and write the "firewalls"
 * preferences, the Gson-stored RemoteConfig, and the Firebase node the app syncs with. launchWith
 * needs a first launch so that the preferences already hold the keys and the current config it
 * edits and publishes.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.Consumer;

/** Test helpers: the app's launch, its preferences and config, and the remote config node. */
final class App {
    /**
     * Replaced on every launch, so it refers to the most recent henderson, which tests pause and
     * resume.
     */
    static ActivityController<henderson> controller;

    static henderson launch() {
        // AsyncTask work runs on the calling thread, so decodes and loads finish before the looper
        // is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(henderson.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Fills the settings with a first launch, publishes a changed config as a newer version, relaunches online. */
    static henderson launchWith(Consumer<RemoteConfig> change) {
        launch();
        RemoteConfig config = config();
        change.accept(config);
        // A version of current + 1 differs from the cached one, and SyncTest shows that a
        // differing version is fetched and applied on the relaunch.
        publish(config, version() + 1);
        // Installing the Play services package counts as online. Without it the relaunch applies
        // only the cache.
        playServices();
        return launch();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("firewalls", Context.MODE_PRIVATE);
    }

    static String pref(String key) {
        return prefs().getString(key, "");
    }

    static long version() {
        // Throws NumberFormatException if "repealed" is not yet stored, because parseLong rejects
        // "". Call it only after a launch.
        return Long.parseLong(pref("repealed"));
    }

    static RemoteConfig config() {
        // Gives null when "nutrients" is absent, since Gson returns null for an empty string.
        return new Gson().fromJson(pref("nutrients"), RemoteConfig.class);
    }

    static void storeConfig(RemoteConfig config, long version) {
        // "inspire" records the version of the cached config. SyncTest applies the cache offline
        // only when it equals the current version.
        prefs().edit().putString("nutrients", new Gson().toJson(config)).putLong("inspire", version).apply();
    }

    static DatabaseReference node() {
        // The node path is two stored preference strings joined together.
        return FirebaseDatabase.getInstance().getReference(pref("triggers") + pref("arghya"));
    }

    static void publish(RemoteConfig config, long version) {
        AdStats stats = new AdStats();
        stats.details = config;
        // The AdStats wrapper carries the config in details and its version in count.
        stats.count = version;
        node().setValue(stats);
    }

    static void playServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs the store app ("prabhat") as the handler of the store link to the given package. */
    static void storeApp(String packageName) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        // The chained assignment gives both the application and the activity the "prabhat"
        // package.
        store.activityInfo.applicationInfo.packageName = store.activityInfo.packageName = pref("prabhat");
        // Only this exact "heel" + package link resolves to the store; any other link stays
        // unresolved.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(pref("heel") + packageName));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(link, store);
    }

    /** An ad settings line that passes every gate on a fresh day. */
    static String adLine(String tagKey, long duration, String target) {
        // Fields follow AdSettings order: threshold 5, the duration, ceiling 5, priority 0,
        // minimum 1 and interval 11, then the tag and target. For example, adLine("joanne", 1500,
        // "unit") gives "5,1500,5,0,1,11," + the "joanne" value + ",unit".
        return "5," + duration + ",5,0,1,11," + pref(tagKey) + "," + target;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
