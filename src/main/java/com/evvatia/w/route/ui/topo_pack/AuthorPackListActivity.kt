/*
 * Shows the topo packs of one author, which the activity's view model loads when the screen is
 * opened through show with an author id. onCreate inflates the layout, sets up the recycler view
 * and registers the observers, then reads the id from the intent and asks for data; an id of -1
 * requests nothing. Each packs emission rebuilds the rows and the click handler, which opens the
 * chosen pack's topo list with the author's name. The author emission sets the title, and each
 * purchase refresher notification reloads the stored author.
 */
package com.evvatia.w.route.ui.topo_pack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.common.ui.view.DividerItemWithPadding
import com.evvatia.w.databinding.ActivityAuthorPackListBinding
import com.evvatia.w.purchase.ui.TopoPackPurchaseItemRow
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.presentation.lightItems
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity
import com.evvatia.w.common.data.PurchaseRefresher
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthorPackListActivity : Hilt_AuthorPackListActivity() {

    @Inject
    lateinit var purchaseRefresher: PurchaseRefresher

    @Inject
    lateinit var revenueCatRepository: RevenueCatRepository

    private lateinit var viewModel: AuthorPacksViewModel

    /**
     * The value -1 means no author id; requestData ignores it, and it is also the default when the
     * intent has no extra.
     */
    private var authorId = -1

    companion object {
        const val AUTHOR_ID = "AUTHOR_ID"

        /**
         * The id travels as an intent extra under AUTHOR_ID, and onCreate reads it back with the
         * same -1 default.
         */
        fun show(context: Context, authorId: Int) {
            val intent = Intent(context, AuthorPackListActivity::class.java)
            intent.putExtra(AUTHOR_ID, authorId)
            context.startActivity(intent)
        }
    }

    val packsAdapter = GroupieAdapter()

    private lateinit var binding: ActivityAuthorPackListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorPackListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(AuthorPacksViewModel::class.java)

        bindWidgets()
        // The observers are registered before the first request, so the view model's posted
        // results reach this activity.
        bindData()

        authorId = intent.getIntExtra(AUTHOR_ID, -1)
        requestData(authorId)
    }

    fun bindWidgets() {
        binding.packsRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@AuthorPackListActivity)
            addItemDecoration(DividerItemWithPadding(this@AuthorPackListActivity))
            adapter = packsAdapter
        }
    }

    private fun requestData(authorId: Int) {
        if (authorId != -1) {
            viewModel.requestData(authorId)
        }
    }

    fun bindData() {
        viewModel.packs.observe(this) { packs ->
            packsAdapter.clear()
            packsAdapter.addAll(packs.lightItems(this, revenueCatRepository))

            // The listener is set again on every emission, so its lambda looks up ids in the packs
            // array just shown.
            packsAdapter.setOnItemClickListener { item, _ ->
                if (item is TopoPackPurchaseItemRow) {
                    val packId = item.id
                    // Assumes every row's id matches a pack in this same emission; first()
                    // throws otherwise.
                    val selectedPack = packs.first { it.id == packId }
                    PackToposListActivity.show(
                        this,
                        selectedPack,
                        viewModel.getAuthorName()
                    )
                }
            }
        }

        viewModel.author.observe(this) { author ->
            supportActionBar?.title = author.displayName
        }

        // Reload the packs whenever a purchase changes
        purchaseRefresher.observe(this) {
            // This reloads the author from the stored field, so nothing is requested while the
            // field is still -1.
            requestData(authorId)
        }
    }
}
