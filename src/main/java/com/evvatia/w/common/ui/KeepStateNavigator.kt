package com.evvatia.w.common.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * A fragment navigator that keeps the fragments it has shown: going to a destination hides the
 * current fragment and shows that destination's fragment (made once, tagged with its id) instead
 * of replacing it, so each keeps its state and scroll position.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        for (entry in entries) {
            val destination = entry.destination as Destination
            val tag = destination.id.toString()
            val transaction = manager.beginTransaction()
            manager.primaryNavigationFragment?.let { transaction.hide(it) }

            var fragment = manager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = instantiateFragment(context, manager, destination.className, entry.arguments)
                transaction.add(containerId, fragment, tag)
            } else {
                transaction.show(fragment)
            }
            transaction.setPrimaryNavigationFragment(fragment)
                .setReorderingAllowed(true)
                .commitNow()
            state.push(entry)
        }
    }
}
