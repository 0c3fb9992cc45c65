/*
 * Serves a prebuilt LinkedList of fragments to a ViewPager2, one page per element.
 */
package com.evvatia.w.route.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.LinkedList

open class FragmentsViewPagerAdapter(
    val activity: FragmentActivity,
    var fragments: LinkedList<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment {
        // Indexing a LinkedList walks the list, so cost grows with position.
        return fragments[position]
    }
}
