/*
 * Adds the KeepStateNavigator to this host's navigator provider in onCreate, so navigator must be
 * set before then or the lateinit read throws.
 */
package com.evvatia.w.common.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign

class CustomNavHostFragment : NavHostFragment() {

    lateinit var navigator: KeepStateNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navController.navigatorProvider += navigator
    }

}
