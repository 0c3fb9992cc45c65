/*
 * Hosts the topo list screen. On first creation it puts an AllToposFragment into alltopos_frame.
 * Whenever the injected purchase refresher emits, it asks that fragment to fetch its topos again.
 */
package com.evvatia.w.store.alltopos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvatia.w.R
import com.evvatia.w.common.data.PurchaseRefresher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AllToposActivity : Hilt_AllToposActivity() {

    @Inject
    lateinit var purchaseRefresher: PurchaseRefresher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_topos)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it would throw away that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.alltopos_frame, AllToposFragment.newInstance())
                .commitNow()
        }

        purchaseRefresher.observe(this) { requestData() }
    }

    private fun requestData() {
        // Takes the first attached fragment; if there is none, or it is not an AllToposFragment,
        // the refresh is silently skipped.
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment is AllToposFragment) fragment.fetchTopos()
    }

    companion object {

        fun show(context: Context) {
            context.startActivity(Intent(context, AllToposActivity::class.java))
        }
    }
}
