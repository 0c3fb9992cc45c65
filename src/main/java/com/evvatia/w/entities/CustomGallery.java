/*
 * Pairs an sdcard path with a selection flag that starts out false.
 */
package com.evvatia.w.entities;

public class CustomGallery {

    /**
     * The sdcard path
     */
    public String sdcardPath;

    public boolean isSelected = false;

}
