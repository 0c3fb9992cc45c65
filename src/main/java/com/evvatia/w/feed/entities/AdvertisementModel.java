/*
 * Turns an Advertisement from the JSON layer into a feed item that the feed shows as an ad entry.
 * The constructor reads each field of the Advertisement once, and later changes to that object are
 * not read again.
 */
package com.evvatia.w.feed.entities;

import com.evvatia.w.entities_json.Advertisement;
import com.evvatia.w.entities_json.Medium;
import com.evvatia.w.feed.adapters.FeedItemType;
import com.evvatia.w.interfaces.feed.FeedItem;

import java.util.List;

public class AdvertisementModel implements FeedItem {

    public List<Medium> media;
    public String strContent;

    public String strTitle;
    public String strSubTitle;
    public String strButtonText;

    public boolean status;
    public String strContentType;

    public String strTargetUrl;

    public AdvertisementModel(Advertisement ad){

        // status holds the ad's active flag.
        this.status = ad.getActive();
        this.strButtonText = ad.getButtonText();
        this.strContent = ad.getContent();
        this.strContentType = ad.getContentType();
        this.strTargetUrl = ad.getTargetUrl();
        this.strTitle = ad.getTitle();
        this.strSubTitle = ad.getSubtitle();
        this.media = ad.getMedia();
    }

    @Override
    public FeedItemType getViewType() {
        return FeedItemType.Ad;
    }

    @Override
    public int getItemId() {
        // A constant: every advertisement item returns 2, whatever its content.
        return 2;
    }
}
