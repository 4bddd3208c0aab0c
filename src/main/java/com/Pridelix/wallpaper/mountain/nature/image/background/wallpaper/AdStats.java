package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

/**
 * Plain holder pairing a signifies value with a long count.
 */
public class AdStats {
    public signifies details;
    public long count;
}
