/*
 * Hosts the account-deletion navigation graph and ties its NavController to the action bar. The Up
 * button steps back within the graph while the current destination is closeAccount. From any other
 * destination it closes the activity.
 */
package com.evvatia.w.account

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.evvatia.w.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {
  private lateinit var navHostFragment: NavHostFragment
  private lateinit var navController: NavController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_delete_account)
    navHostFragment = supportFragmentManager.findFragmentById(
        R.id.navHostFragment) as NavHostFragment
    navController = navHostFragment.navController

    setupActionBarWithNavController(navHostFragment.navController)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun onSupportNavigateUp(): Boolean {
    return if (navController.currentDestination?.id == R.id.closeAccount) {
      navController.navigateUp()
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      true
    } else {
      // finish() runs before navigateUp, so the activity closes whether or not navigateUp finds a
      // destination; navigateUp's result is only returned as the handled flag.
      finish()
      navController.navigateUp()
    }
  }
}
