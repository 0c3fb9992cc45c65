/*
 * Screen that shows the notifications list by placing its fragment into the container view.
 */
package com.evvatia.w.notification

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evvatia.w.R
import com.evvatia.w.notification.ui.main.NotificationsListFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsListActivity : Hilt_NotificationsListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_list)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would duplicate it.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once, so the fragment is attached before onCreate
            // returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, NotificationsListFragment.newInstance())
                .commitNow()
        }
    }
}
