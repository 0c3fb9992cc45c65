// Stand-in for com.synnapps.carouselview.ViewListener (CarouselView library): builds the view of
// one page. Own code written from the app's calls.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
