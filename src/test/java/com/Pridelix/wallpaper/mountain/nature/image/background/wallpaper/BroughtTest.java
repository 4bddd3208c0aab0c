/*
 * Runs brought with a 1000 ms wait and the text "Wait". The text fills the screen, the screen
 * finishes with RESULT_OK once the delay passes, and leaving sooner leaves the result cancelled.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BroughtTest {
    private static brought open() {
        // "tumors" must be a long extra. brought reads it with getLongExtra, which would give the
        // default 0 for an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), brought.class).putExtra("tumors", 1000L).putExtra("econpapers", "Wait");
        return Robolectric.buildActivity(brought.class, intent).setup().get();
    }

    @Test
    public void showsTheTextWaitsThenReturnsOk() {
        brought screen = open();
        assertEquals("Wait", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        // At 900 ms the delayed finish has not run yet; the next 100 ms reach 1000 and trigger it.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void leavingEarlierLeavesTheResultCancelled() {
        brought screen = open();
        // Back finishes the screen first, so the delayed runnable sees isFinishing and sets no
        // result.
        screen.onBackPressed();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
