/*
 * Checks how AdSettings parses a settings line. A full line maps its eight positional fields with
 * all spaces stripped. A short line, or one whose first six fields are not all numbers, falls back
 * to zeros and empty strings.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdSettingsTest {
    @Test
    public void parsesEightFieldsInOrder() {
        // The ninth part "extra" is ignored. "1 000" loses its space and parses as 1000, and the
        // minimum of 0 is raised to 1.
        AdSettings line = new AdSettings(" 3, 1 000,5,2,0,7, AdMob ,Unit/ID,extra");
        assertEquals(3, line.threshold);
        assertEquals(1000, line.duration);
        assertEquals(5, line.ceiling);
        assertEquals(2, line.priority);
        assertEquals(1, line.minimum);
        assertEquals(7, line.interval);
        assertEquals("admob", line.tag);
        assertEquals("Unit/ID", line.target);
    }

    @Test
    public void shortOrNonNumericLinesGiveZeroLimits() {
        // The cases are an empty line, a line of only seven parts, and lines with a letter, a
        // blank or an empty entry among the first six fields. A blank " " strips to "", which
        // Long.parseLong rejects.
        for (String text : new String[] {"", "1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,id", "1,2,3, ,5,6,admob,id", "1,2,3,x,5,6,admob,id", "1,2,3,4,5,,admob,id"}) {
            AdSettings line = new AdSettings(text);
            // A zero sum works as the check only because the fallback sets every number to 0,
            // minimum included; the parse branch would have raised minimum to 1.
            assertEquals(text, 0, line.threshold + line.duration + line.ceiling + line.priority + line.minimum + line.interval);
            assertEquals(text, "", line.tag + line.target);
        }
    }
}
