/*
 * Holds public String and long fields with no methods or validation, so any caller reads and
 * overwrites them directly.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

public class RemoteConfig {
    /**
     * Until assigned, String fields read as null and long fields as 0.
     */
    public String dues;
    public String dicks;
    public String bhooshan;
    public long providing;

    public long laps, infantry;
    public String ekaksha;
    public long shiny;
    public long anterior;

    public String violating11;
    public String violating12;
    public String violating21;
    public String violating22;
    public String violating31;
    public String violating32,violating41,violating42;

}
