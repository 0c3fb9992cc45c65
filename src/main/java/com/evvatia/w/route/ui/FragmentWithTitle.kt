/*
 * Lets a pager page expose a display name and an analytics event name.
 */
package com.evvatia.w.route.ui

interface FragmentWithTitle {
    var name: String
    val analyticsEventName: String
}
