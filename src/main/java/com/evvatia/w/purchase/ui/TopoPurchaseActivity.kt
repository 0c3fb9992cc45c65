/*
 * The overrides read the TopoPurchase extra, inflate the layout, fill the texts and set the click
 * listeners; populateUi stops early when getKeyObject finished for want of the extra. A buy click
 * looks up the store product for the topo's sku and starts the purchase. The result callback moves
 * to the UI thread, where a success sends the topo id and purchase token to the server, logs an
 * event and closes the screen. Callers start the screen through show with their own launcher,
 * which receives the result.
 */
package com.evvatia.w.purchase.ui

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.entities_json.InAppPurchase
import com.evvatia.w.databinding.ActivityTopoPurchaseBinding
import com.evvatia.w.fragments.TermsDialogFragment
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoPurchase
import com.evvatia.w.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Buys one pro topo: shows its name, author and activity and a buy button with the store price.
 * A purchase made through the store is recorded on the server (which then reports the topo as
 * purchased), announced to the other screens through PurchaseRefresher and ends with RESULT_OK.
 * A cancelled or failed purchase keeps the screen open with an error message.
 */
@AndroidEntryPoint
class TopoPurchaseActivity : Hilt_TopoPurchaseActivity() {

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Gives the store product for a sku and runs the purchase.
     */
    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    @Inject
    lateinit var purchaseRefresher: PurchaseRefresher

    private lateinit var binding: ActivityTopoPurchaseBinding
    private lateinit var topoPurchase: TopoPurchase

    @Suppress("DEPRECATION")
    override fun getKeyObject() {
        // When the extra is missing, the activity finishes and topoPurchase stays uninitialized.
        topoPurchase = intent.getParcelableExtra(EXTRA_TOPO_PURCHASE) ?: return finish()
    }

    override fun getAllControls() {
        binding = ActivityTopoPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addBackButton()
    }

    override fun populateUi() {
        // Reading an uninitialized lateinit would throw, so the missing-extra case stops here.
        if (!::topoPurchase.isInitialized) return
        binding.topoName.text = topoPurchase.name
        binding.topoAuthor.text = topoPurchase.author
        binding.topoActivity.text = topoPurchase.activity
        // The button shows the price carried in the extra.
        binding.purchaseTopoButton.text = topoPurchase.price
    }

    override fun configureListeners() {
        binding.purchaseTopoButton.setOnClickListener { purchase() }
        binding.cguTxt.setOnClickListener {
            TermsDialogFragment.newInstance().show(supportFragmentManager, "TermsDialogFragment")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun purchase() {
        // With no store product for the sku, an error is shown and no purchase starts.
        val product = revenueCatRepository.getProductFrom(topoPurchase.sku)
            ?: return snackbarTop(R.string.subscribe_error, R.color.red_error)

        // The callback can arrive off the main thread, so all view and result work goes through
        // runOnUiThread.
        revenueCatRepository.purchaseProduct(this, product) { result ->
            runOnUiThread {
                if (result is DataResult.Success) {
                    // Only enqueues the request, and the activity finishes right after. The token
                    // is null when the success carries no data.
                    recordPurchase(topoPurchase.id.toString(), result.data?.purchaseToken)
                    Utils.logEvent(this, "Complete topo purchase", topoPurchase.sku)
                    // Delivered to the launcher that was passed to show.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    snackbarTop(R.string.subscribe_error, R.color.red_error)
                }
            }
        }
    }

    /**
     * Tells the server about the purchase; once it has recorded it, the other screens reload
     * their purchased state.
     */
    private fun recordPurchase(itemId: String, purchaseToken: String?) {
        // Asynchronous; its callbacks can run after the activity has finished, and they touch only
        // purchaseRefresher and the log.
        client.sendPurchase("topo", itemId, purchaseToken).enqueue(object : Callback<InAppPurchase> {
            override fun onResponse(call: Call<InAppPurchase>, response: Response<InAppPurchase>) {
                // A non-successful response neither refreshes nor logs.
                if (response.isSuccessful) purchaseRefresher.refresh()
            }

            override fun onFailure(call: Call<InAppPurchase>, t: Throwable) {
                // The failure is only logged, and no refresh follows.
                Timber.e(t, "Could not record the topo purchase")
            }
        })
    }

    companion object {
        /**
         * Key under which show stores the Parcelable TopoPurchase that getKeyObject reads back.
         */
        private const val EXTRA_TOPO_PURCHASE = "EXTRA_TOPO_PURCHASE"

        /**
         * Starting through the caller's launcher lets that caller receive RESULT_OK after a
         * purchase.
         */
        fun show(launcher: ActivityResultLauncher<Intent>, activity: Activity, topoPurchase: TopoPurchase) {
            launcher.launch(
                Intent(activity, TopoPurchaseActivity::class.java).putExtra(EXTRA_TOPO_PURCHASE, topoPurchase)
            )
        }
    }
}
