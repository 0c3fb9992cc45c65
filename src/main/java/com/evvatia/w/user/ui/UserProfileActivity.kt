/*
 * Hosts a UserProfileFragment for the user id passed through show(). It adds the fragment once and
 * enables the action bar's up arrow, which acts as Back.
 */
package com.evvatia.w.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.evvatia.w.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity() {

    companion object {
        const val USER_ID = "user_id"

        fun show(activity: Activity, userId: Int) {
            activity.startActivity(Intent(activity, UserProfileActivity::class.java).apply {
                putExtra(USER_ID, userId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_activity)
        // Runs only on first creation, because after recreation the FragmentManager restores the
        // fragment itself, and replacing it again would discard that restored state. A missing
        // extra gives id 0, and commitNow applies the transaction before onCreate continues.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, UserProfileFragment.newInstance(this.intent.extras?.getInt(USER_ID)?: 0))
                    .commitNow()
        }
        addBackButton()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
