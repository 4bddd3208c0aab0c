package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

/**
 * Plain holder pairing a RemoteConfig with its version (count).
 */
public class AdStats {
    public RemoteConfig details;
    public long count;
}
