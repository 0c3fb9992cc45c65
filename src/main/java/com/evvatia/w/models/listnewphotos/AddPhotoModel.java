/*
 * Entry in the new-photo list that holds no data; its only role is to report the ADD view type
 * from NewPhotoAdapterConstants.
 */
package com.evvatia.w.models.listnewphotos;

import com.evvatia.w.adapters.listnewphotos.NewPhotoAdapterConstants;
import com.evvatia.w.interfaces.listnewphotos.PhotoItemType;

public class AddPhotoModel implements PhotoItemType {

    @Override
    public int getViewType() {
        return NewPhotoAdapterConstants.ADD;
    }
}
