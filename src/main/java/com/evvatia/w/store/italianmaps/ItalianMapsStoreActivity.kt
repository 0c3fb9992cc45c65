/*
 * Hosts the Italian maps store screen, which can be opened from any Context through the
 * companion's show; onCreate sets the layout and places the store fragment in its container.
 */
package com.evvatia.w.store.italianmaps

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvatia.w.R
import com.evvatia.w.store.italianmaps.ui.italianmapsstore.ItalianMapsStoreFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItalianMapsStoreActivity : Hilt_ItalianMapsStoreActivity() {

    companion object {
        fun show(context: Context){
            with(context){
                startActivity(Intent(this, ItalianMapsStoreActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_italian_maps)
        // Adding the fragment only on first creation matters because after a recreation the
        // fragment manager restores it; adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ItalianMapsStoreFragment.newInstance())
                .commitNow()
        }
    }
}
