package com.evvatia.w.purchase.ui

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.entities_json.InAppPurchase
import com.evvatia.w.databinding.ActivityPackPurchaseBinding
import com.evvatia.w.fragments.TermsDialogFragment
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.route.presentation.price
import com.evvatia.w.route.presentation.sku
import com.evvatia.w.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Buys a pack of pro topos: shows its name, author and topo count and a buy button with the store
 * price. A purchase is recorded on the server through this screen's client (which then reports
 * the pack and its topos as purchased), announced through PurchaseRefresher and ends with
 * RESULT_OK. A cancelled or failed purchase keeps the screen open with an error message.
 */
@AndroidEntryPoint
class PackPurchaseActivity : Hilt_PackPurchaseActivity() {

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    @Inject
    lateinit var purchaseRefresher: PurchaseRefresher

    @Inject
    lateinit var client: ApiClient

    private lateinit var binding: ActivityPackPurchaseBinding
    private lateinit var pack: TopoPack

    @Suppress("DEPRECATION")
    override fun getKeyObject() {
        pack = intent.getParcelableExtra(EXTRA_PACK) ?: return finish()
    }

    override fun getAllControls() {
        binding = ActivityPackPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addBackButton()
    }

    override fun populateUi() {
        if (!::pack.isInitialized) return
        binding.packName.text = pack.name
        binding.packAuthor.text = pack.authorName
        binding.includedToposCountTxt.text = getString(R.string.pack_topo_count, pack.topoCount.toString())
        binding.purchasePackButton.text = pack.price(revenueCatRepository)
    }

    override fun configureListeners() {
        binding.purchasePackButton.setOnClickListener { purchase() }
        binding.cguTxt.setOnClickListener {
            TermsDialogFragment.newInstance().show(supportFragmentManager, "TermsDialogFragment")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun purchase() {
        val product = revenueCatRepository.getProductFrom(pack.sku)
            ?: return snackbarTop(R.string.subscribe_error, R.color.red_error)

        revenueCatRepository.purchaseProduct(this, product) { result ->
            runOnUiThread {
                if (result is DataResult.Success) {
                    recordPurchase(pack.id.toString(), result.data?.purchaseToken)
                    Utils.logEvent(this, "Complete pack purchase", pack.sku)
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
        client.sendPurchase("pack", itemId, purchaseToken).enqueue(object : Callback<InAppPurchase> {
            override fun onResponse(call: Call<InAppPurchase>, response: Response<InAppPurchase>) {
                if (response.isSuccessful) purchaseRefresher.refresh()
            }

            override fun onFailure(call: Call<InAppPurchase>, t: Throwable) {
                Timber.e(t, "Could not record the pack purchase")
            }
        })
    }

    companion object {
        private const val EXTRA_PACK = "EXTRA_PACK"

        fun show(launcher: ActivityResultLauncher<Intent>, activity: Activity, pack: TopoPack) {
            launcher.launch(Intent(activity, PackPurchaseActivity::class.java).putExtra(EXTRA_PACK, pack))
        }
    }
}
