/*
 * Tests pinaki, which lists eight apps. Each name comes from a preference, every price shows the
 * same text, and each image opens that app's link. domains and exit finish the screen, and the
 * share menu item sends the web link to this package.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinakiTest {
    /**
     * The five arrays are parallel: index i pairs a name view, price view, image view, name key
     * and link key.
     */
    private static final int[] NAMES = {R.id.hips, R.id.commons, R.id.ruins, R.id.finances, R.id.pasture, R.id.keywords, R.id.appearance, R.id.outdoors};
    private static final int[] PRICES = {R.id.nikunja, R.id.believes, R.id.accomplish, R.id.trust, R.id.biotech, R.id.advances, R.id.undefined, R.id.step};
    private static final int[] IMAGES = {R.id.gardening, R.id.plump, R.id.distances, R.id.subtotal, R.id.jasmine, R.id.fare, R.id.commanded, R.id.seagate};
    private static final String[] NAME_KEYS = {"pasta", "boiler", "harriet", "username", "daksha", "amazon", "facing", "sumitra"};
    private static final String[] LINK_KEYS = {"sunset", "brian", "green", "pardon", "chapter", "hospice", "portugal", "library"};

    @Test
    public void listsEightAppsEachImageOpeningItsLink() {
        App.launch();
        pinaki screen = Robolectric.setupActivity(pinaki.class);
        View root = screen.getWindow().getDecorView();
        assertEquals(App.pref("nite"), App.text(root, R.id.yudhisthir));
        // Only the first link gets a store handler. The first image therefore opens the "prabhat"
        // app, and the other seven open the "harmony" web link.
        App.storeApp(App.pref(LINK_KEYS[0]));
        for (int i = 0; i < 8; i++) {
            assertEquals(App.pref(NAME_KEYS[i]), App.text(root, NAMES[i]));
            // Every price view shows the same "markets" text.
            assertEquals(App.pref("markets"), App.text(root, PRICES[i]));
            root.findViewById(IMAGES[i]).performClick();
            Intent link = shadowOf(screen).getNextStartedActivity();
            if (i == 0) assertEquals(App.pref("prabhat"), link.getComponent().getPackageName());
            else assertEquals(App.pref("harmony") + App.pref(LINK_KEYS[i]), link.getDataString());
        }
    }

    @Test
    public void backAndCloseFinishAndTheMenuSharesTheAppLink() {
        App.launch();
        // domains and exit each finish a freshly set-up screen.
        for (int control : new int[] {R.id.domains, R.id.exit}) {
            pinaki screen = Robolectric.setupActivity(pinaki.class);
            screen.findViewById(control).performClick();
            assertTrue(screen.isFinishing());
        }
        pinaki screen = Robolectric.setupActivity(pinaki.class);
        assertNotNull(shadowOf(screen).getOptionsMenu().findItem(R.id.action_share));
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share carries the MIME type from "splits" and the text "harmony" + this package.
        assertEquals(App.pref("splits"), share.getType());
        assertEquals(App.pref("harmony") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
