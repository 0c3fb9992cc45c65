/*
 * Lets a photo list item report its RecyclerView view type integer.
 */
package com.evvatia.w.interfaces.listnewphotos;

public interface PhotoItemType {
    int getViewType();
}
