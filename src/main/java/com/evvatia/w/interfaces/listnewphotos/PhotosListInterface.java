/*
 * Photo list callbacks: removal of a photo identified by its URL, and a request to add one.
 */
package com.evvatia.w.interfaces.listnewphotos;

public interface PhotosListInterface {
    void onPhotoDeleted(String photoUrl);
    void onAddPhotoTapped();
}
