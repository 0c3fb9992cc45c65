/*
 * View-type keys that pick a delegate for each photo-list row; ADD is never assigned, so it holds
 * 0.
 */
package com.evvatia.w.adapters.listnewphotos;

public class NewPhotoAdapterConstants {
    public static int PHOTO = 1;
    public static int ADD;
}
