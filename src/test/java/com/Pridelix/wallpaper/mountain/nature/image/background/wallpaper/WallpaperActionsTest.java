/*
 * Robolectric tests that launch a henderson activity, click one of three views and check what
 * follows: a bitmap set as the system wallpaper, a PNG shared through a content URI once
 * permission is given, or a copy of wall1 in Downloads that is inserted through the content
 * resolver. Each test also reads counters and strings through App.prefs and App.pref. The
 * wallpaper and download tests expect occupy to be the next activity started.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActionsTest {
    /**
     * The share and download tests grant this permission through the shadow application, so the
     * code under test sees it as held.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void setWallpaperCountsItAndOpensOccupy() {
        henderson activity = App.launch();
        activity.findViewById(R.id.lesbianas).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // One click must leave the burbank counter at exactly 1.
        assertEquals(1, App.prefs().getLong("burbank", 0));
        assertEquals(App.pref("aliens"), App.pref("exceptions"));
        assertEquals(occupy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAsksForPermissionThenSharesAPngThroughTheFileProvider() throws Exception {
        henderson activity = App.launch();
        activity.findViewById(R.id.kate).performClick();
        // The share click must ask for WRITE first; the test keeps this request so it can replay
        // its result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE, request.requestedPermissions[0]);
        // This pops whatever the click itself started, so the null check below sees only what a
        // denied result starts.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granting before replaying the result means any permission check inside the handler also
        // passes.
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The started intent wraps the send intent in EXTRA_INTENT, so it is unwrapped before its
        // stream is read.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), uri.getAuthority());
        assertEquals("image/png", activity.getContentResolver().getType(uri));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // A non-null decode shows the URI serves readable image bytes, not only the right
            // type.
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void downloadCopiesTheImageRegistersItAndOpensOccupy() throws Exception {
        henderson activity = App.launch();
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        // The view is clicked twice, which the arindam counter checks as 2 below.
        activity.findViewById(R.id.carnegie).performClick();
        activity.findViewById(R.id.carnegie).performClick();
        // This drops as many leading characters of the exceptions pref as the winamp pref has,
        // leaving the file name.
        String saved = App.pref("exceptions").substring(App.pref("winamp").length());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved);
        try (InputStream in = activity.getResources().openRawResource(R.drawable.wall1)) {
            // The saved file must match the raw wall1 resource byte for byte.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(file.getAbsolutePath(), values.getAsString(MediaStore.Images.Media.DATA));
        assertEquals(App.pref("seeker") + "/*", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertNotNull(values.getAsLong(MediaStore.Images.Media.DATE_TAKEN));
        assertEquals(2, App.prefs().getLong("arindam", 0));
        assertEquals(occupy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
