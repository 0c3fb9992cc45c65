/*
 * String constants naming the single and multiple gallery pick actions.
 */
package com.evvatia.w.entities;

public class Action {

    public static final String ACTION_MULTIPLE_PICK = "GALLERY.ACTION_MULTIPLE_PICK";
    public static final String ACTION_PICK = "GALLERY.ACTION_PICK";
}
