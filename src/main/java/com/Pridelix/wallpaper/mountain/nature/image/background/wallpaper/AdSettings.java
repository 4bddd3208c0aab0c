/*
 * Parses one comma-separated settings line into six long limits and two strings, which the
 * activities use to decide whether to load or show an ad. If the line has fewer than eight fields,
 * or any of its first six fields is not a whole number once spaces are removed, every number stays
 * 0 and both strings stay empty.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

public class AdSettings {

    long threshold;
    long duration;
    long priority;
    long minimum;
    long interval;
    long ceiling;
    String tag;
    String target;

    public AdSettings(String settingsLine) {

        // split drops trailing empty fields, so "1,2,3,4,5,6,x," gives seven parts and falls to
        // the defaults; any parts after the eighth are ignored.
        String[] settingFields = settingsLine.split(",");

        if (settingFields.length > 7) {

            // The first six fields must be whole numbers.
            if (isNumeric(settingFields[0].replace(" ","")) && isNumeric(settingFields[1].replace(" ","")) && isNumeric(settingFields[2].replace(" ","")) && isNumeric(settingFields[3].replace(" ","")) && isNumeric(settingFields[4].replace(" ","")) && isNumeric(settingFields[5].replace(" ",""))) {
                threshold = Long.parseLong(settingFields[0].replace(" ",""));
                duration = Long.parseLong(settingFields[1].replace(" ",""));
                // The third field fills ceiling and the fourth fills priority. For "5, 30, 10, 2,
                // 0, 60, Net, abc" this gives threshold 5, duration 30, ceiling 10, priority 2,
                // minimum 1, interval 60, tag "net" and target "abc".
                ceiling = Long.parseLong(settingFields[2].replace(" ",""));
                priority = Long.parseLong(settingFields[3].replace(" ",""));
                minimum = Long.parseLong(settingFields[4].replace(" ",""));
                // A minimum of zero or below becomes 1; the other numbers keep any sign, e.g.
                // "-3".
                if (minimum < 1)
                    minimum = 1;
                interval = Long.parseLong(settingFields[5].replace(" ",""));
                tag = settingFields[6].replace(" ","").toLowerCase();
                target = settingFields[7].replace(" ","");
            } else {
                threshold = 0;
                duration = 0;
                ceiling = 0;
                priority = 0;
                minimum = 0;
                interval = 0;
                tag = "";
                target = "";
            }
        } else {
            threshold = 0;
            duration = 0;
            ceiling = 0;
            priority = 0;
            minimum = 0;
            interval = 0;
            tag = "";
            target = "";
        }
    }

    /**
     * Accepts exactly what Long.parseLong accepts, so "", "1.5" and values beyond the long range
     * return false.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
