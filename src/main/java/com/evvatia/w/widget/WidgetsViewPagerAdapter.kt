/*
 * Feeds a ViewPager2 with one page per widget model plus a final page for adding a location. Each
 * widget page gets its position and a presenter built from its model with metric units turned on.
 */
package com.evvatia.w.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evvatia.w.feed.entities.WidgetPresenter

class WidgetsViewPagerAdapter(
    activity: FragmentActivity,
    var widgetsFeedItemData: WidgetsFeedItemData
) :
    FragmentStateAdapter(activity) {

    // One extra page at the end for adding a new location
    override fun getItemCount(): Int = widgetsFeedItemData.widgets.count() + 1

    /**
     * The position equal to the widget count is the extra last page; with 3 widgets, positions 0
     * to 2 are widget pages and position 3 is the add page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == widgetsFeedItemData.widgets.count()) {
            WidgetAddNewLocationFragment.newInstance()
        } else {
            WidgetFragment.newInstance(
                position,
                WidgetPresenter(
                    model = widgetsFeedItemData.widgets[position],
                    useMetrics = true
                )
            )
        }
}
