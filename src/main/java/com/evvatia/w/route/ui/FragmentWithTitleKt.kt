/*
 * Casts each titled page to Fragment for a pager; a non-Fragment implementation throws
 * ClassCastException.
 */
package com.evvatia.w.route.ui

import androidx.fragment.app.Fragment
import java.util.LinkedList

fun List<FragmentWithTitle>.toFragments(): LinkedList<Fragment> {
    return this.map {
        it as Fragment
    }.toCollection(LinkedList())
}
