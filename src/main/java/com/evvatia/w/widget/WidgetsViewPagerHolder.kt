/*
 * Holds the feed row that shows the widget pages in a ViewPager2 linked to a TabLayout page
 * indicator. Each bind builds a fresh pager adapter from the given feed item, then links the tabs
 * to the pager again through a new mediator.
 */
package com.evvatia.w.widget

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evvatia.w.R

class WidgetsViewPagerHolder(
    view: View,
    private val fragmentActivity: FragmentActivity
) : RecyclerView.ViewHolder(view) {
    private var pagerAdapter: WidgetsViewPagerAdapter? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    var viewPager: ViewPager2 = view.findViewById(R.id.widgets_view_pager)

    var tabLayout: TabLayout = view.findViewById(R.id.pager_indicator_tab_layout)

    fun bind(widgetsFeedItem: WidgetsFeedItemData) {
        // The earlier mediator is detached before a new one is attached, so the tab layout never
        // follows two mediators at once; on the first bind it is null and the call is skipped.
        tabLayoutMediator?.detach()
        pagerAdapter = WidgetsViewPagerAdapter(
            activity = fragmentActivity,
            widgetsFeedItemData = widgetsFeedItem
        )

        viewPager.adapter = pagerAdapter
        // The tab callback is empty, so the tabs have no text or icon and act only as indicators,
        // one for each page, the add page included.
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        }
        tabLayoutMediator?.attach()
    }
}
