/*
 * Lists the topos of one pack and offers to buy it. The pack arrives as a parceled TopoPack, as a
 * PACK_ID extra, or as the last path segment of a deep link. loadContent turns that into a request
 * to PackToposViewModel, whose packDetailed observer fills the list, the header and the buy
 * button. The buy button starts PackPurchaseActivity through a launcher registered in onCreate,
 * and a RESULT_OK result hides the button. Each emission from purchaseRefresher requests the topos
 * of packToDisplay again, which comes from the parcel or from the latest fetched pack.
 */
package com.evvatia.w.route.ui.topopro.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.common.data.PurchaseRefresher
import com.evvatia.w.common.presentation.cardItems
import com.evvatia.w.databinding.ActivityPackToposListBinding
import com.evvatia.w.purchase.ui.PackPurchaseActivity
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.data.TopoPack
import com.evvatia.w.route.presentation.price
import com.evvatia.w.route.ui.RouteDetailActivity
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PackToposListActivity : Hilt_PackToposListActivity() {

    companion object {
        const val PACK = "PACK"
        const val PACK_ID = "PACK_ID"
        const val AUTHOR_NAME = "AUTHOR_NAME"

        fun show(context: Context, pack: TopoPack, authorName: String?) {
            Intent(context, PackToposListActivity::class.java)
                .apply {
                    putExtra(PACK, pack)
                    putExtra(AUTHOR_NAME, authorName)
                }
                .run {
                    context.startActivity(this)
                }
        }

        fun show(context: Context, packId: Int) {
            Intent(context, PackToposListActivity::class.java)
                .apply {
                    putExtra(PACK_ID, packId)
                }
                .run {
                    context.startActivity(this)
                }
        }
    }

    @Inject
    lateinit var purchaseRefresher: PurchaseRefresher

    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    private var packPurchaseResult: ActivityResultLauncher<Intent>? = null

    private lateinit var binding: ActivityPackToposListBinding
    private lateinit var viewModel: PackToposViewModel

    private lateinit var packToDisplay: TopoPack
    private val toposAdapter = GroupieAdapter()
    private var authorName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPackToposListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[PackToposViewModel::class.java]

        bindData()
        loadContent()

        registerTopoPurchaseActivity()
    }

    private fun loadContent() {
        // Deep links carry the pack id as the last path segment; a non-numeric segment gives
        // no id.
        val packId = intent.data?.lastPathSegment?.toIntOrNull()

        // A parceled pack takes priority, and its header is shown at once, before the fetch
        // returns; if the extra is present but reads as null, nothing is requested.
        if (intent.hasExtra(PACK)) {
            val pack = intent.getParcelableExtra<TopoPack>(PACK)

            if (pack != null) {
                packToDisplay = pack
                bindWidgets(pack)
                requestTopos(pack.id)
            }
        } else if (intent.hasExtra(PACK_ID) || packId != null) {
            // A numeric deep-link segment wins over the PACK_ID extra; for example, a link ending
            // in 42 requests pack 42 even if PACK_ID holds 7, while a missing extra reads as -1.
            requestTopos(packId ?: intent.getIntExtra(PACK_ID, -1))
        }

        if (intent.hasExtra(AUTHOR_NAME)) {
            authorName = intent.getStringExtra(AUTHOR_NAME)
        }
    }

    private fun requestTopos(packId: Int) {
        // -1 marks that no usable id was found, so no request is made.
        if (packId != -1) {
            viewModel.requestData(packId)
        }
    }

    /**
     * Runs once with the parceled pack and again with each fetched pack, so the price, name and
     * buy button follow the latest data; the button is hidden for purchased packs.
     */
    fun bindWidgets(pack: TopoPack) {
        binding.buyPackBtn.text = pack.price(revenueCatRepository)
        binding.packNameTxt.text = pack.name
        binding.packNameTxt.isVisible = true
        binding.buyPackBtn.isVisible = !pack.purchased

        binding.toposRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.toposRecyclerview.adapter = toposAdapter

        binding.shimmerViewContainer.startShimmer()
    }

    private fun registerTopoPurchaseActivity() {
        // Registration happens in onCreate, before the activity is started, as the Activity Result
        // API requires; any result other than RESULT_OK leaves the screen unchanged.
        packPurchaseResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> unlockPack()
                else -> Unit
            }
        }
    }

    /**
     * Only hides the buy button; the list itself is not reloaded here.
     */
    fun unlockPack() {
        binding.buyPackBtn.isVisible = false
    }

    fun bindData() {
        viewModel.packDetailed.observe(this) { packDetailed ->
            // Also the pack a purchase refresh reloads, for packs opened only by id.
            packToDisplay = packDetailed.light
            bindTopos(packDetailed.topos)
            bindWidgets(packDetailed.light)
            // The listener is replaced on each emission, so it always buys the pack from the
            // latest result; the registered launcher is passed as the first argument.
            binding.buyPackBtn.setOnClickListener {
                packPurchaseResult?.apply {
                    PackPurchaseActivity.show(
                        this,
                        this@PackToposListActivity,
                        TopoPack(packDetailed)
                    )
                }
            }
        }

        // Any purchase refresh requests the current pack again, and its next emission rebinds the
        // list and the buy button.
        purchaseRefresher.observe(this) {
            requestTopos(packToDisplay.id)
        }
    }

    private fun bindTopos(topos: Array<TopoDetailed>) {
        binding.shimmerViewContainer
            .run {
                stopShimmer()
                isVisible = false
            }

        // The adapter is cleared before adding, so a repeat fetch replaces the cards instead of
        // appending to them.
        toposAdapter.clear()
        toposAdapter.addAll(topos.cardItems(this, revenueCatRepository))
        toposAdapter.setOnItemClickListener { item, _ ->

            if (item is RouteTopoProCardItem) {
                val id = item.topoViewModel.id
                // find item in topos
                val target = topos.first { it.id == id}

                RouteDetailActivity.show(this, target.id, true)
            }
        }
    }
}
