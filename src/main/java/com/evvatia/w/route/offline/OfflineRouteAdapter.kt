/*
 * Renders a mixed list of offline-stored items, picking one of two row layouts per item.
 * getItemViewType maps TopoDetailed items to PROTOPO_TYPE and everything else to ROUTE_TYPE,
 * onCreateViewHolder inflates the matching binding, and ViewHolder.bind dispatches on the item's
 * runtime type to bindTopo or bindRoute, which cast the binding to the layout chosen earlier. Both
 * kinds of row open RouteDetailActivity on tap and pass delete taps to the shared
 * OfflineRoutesViewModel; the adapter never changes its own list.
 */
package com.evvatia.w.route.offline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.common.presentation.toCardViewModel
import com.evvatia.w.databinding.CardProTopoBinding
import com.evvatia.w.databinding.OfflineRouteListitemBinding
import com.evvatia.w.entities_json.Route
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.route.data.RouteOfflineStorable
import com.evvatia.w.route.data.TopoDetailed
import com.evvatia.w.route.presentation.firstFeatureImageUrl
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.route.ui.topopro.list.LanguageAvailableTextView
import com.evvatia.w.utils.Utils

class OfflineRouteAdapter(
    private val viewModel: OfflineRoutesViewModel,
    private val routes: List<RouteOfflineStorable>,
    private val revenueCatRepository: RevenueCatRepository,
) : androidx.recyclerview.widget.RecyclerView.Adapter<OfflineRouteAdapter.ViewHolder>() {

    /**
     * View type codes that getItemViewType and onCreateViewHolder must agree on, since the bind
     * methods cast the binding to the layout each code selects.
     */
    companion object {
        const val ROUTE_TYPE = 0
        const val PROTOPO_TYPE = 1
    }

    /**
     * Holds either layout binding, fixed by the view type it was created for, so RecyclerView only
     * reuses it for items of the same kind.
     */
    class ViewHolder(private val binding: ViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        private val context
            get() = binding.root.context

        fun bind(viewModel: OfflineRoutesViewModel, route: RouteOfflineStorable, revenueCatRepository: RevenueCatRepository) {
            // An item that is neither Route nor TopoDetailed matches no branch and leaves the row
            // as it was last bound.
            when (route) {
                is Route -> bindRoute(viewModel, route)
                is TopoDetailed -> bindTopo(viewModel, route, revenueCatRepository)
            }
        }

        fun bindTopo(viewModel: OfflineRoutesViewModel, topo: TopoDetailed, revenueCatRepository: RevenueCatRepository) = with(binding as CardProTopoBinding) {
            val cardViewModel = topo.toCardViewModel(context, revenueCatRepository)
            txtRouteName.text = cardViewModel.name
            txtRouteLocation.text = cardViewModel.location
            // Builds one line per activity, "name : rating" when a rating exists and just the name
            // otherwise, joined by newlines with none after the last; e.g. {A -> "5a", B -> null}
            // gives "A : 5a\nB".
            cardViewModel.activitiesWithRatings?.let {
                var text = ""
                for ((i, activity) in it.keys.withIndex()) {
                    text += activity
                    if (it[activity] != null) {
                        text += " : ${it[activity]}"
                    }
                    if (i < it.keys.size - 1) {
                        text += "\n"
                    }
                }
                // The view is shown only when some text was built.
                txtActivityType.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                txtActivityType.text = text
            } ?: run {
                txtActivityType.text = ""
                txtActivityType.visibility = View.GONE
            }
            // Walks backwards so each removal does not shift indexes still to visit; only language
            // labels are removed, so the row's other children stay and labels from an earlier bind
            // of this recycled holder do not pile up.
            for (i in languagesAvailableTablerow.childCount - 1 downTo 0) {
                if (languagesAvailableTablerow.getChildAt(i) is LanguageAvailableTextView) {
                    languagesAvailableTablerow.removeViewAt(i)
                }
            }
            cardViewModel.languages?.forEach { language ->
                val view = LanguageAvailableTextView(
                    language,
                    context,
                )
                languagesAvailableTablerow.addView(view)
            }
            txtAuthor.text = cardViewModel.author
            txtPrice.visibility = View.GONE
            Picasso.get()
                .load(cardViewModel.imageUrlPath)
                .placeholder(R.drawable.placeholder)
                .into(imgRoute)

            deleteButton.setOnClickListener {
                viewModel.deleteRoute(topo)
            }
            deleteButton.visibility = View.VISIBLE

            root.setOnClickListener {
                RouteDetailActivity.show(binding.root.context, cardViewModel.id, true)
            }
        }

        fun bindRoute(viewModel: OfflineRoutesViewModel, route: Route) = with(binding as OfflineRouteListitemBinding) {
            offlineRouteTitleTextView.text = route.name
            offlineRouteSubtitleTextView.text = route.summit?.name ?: route.headline
            offlineRouteActivityTextView.text = Utils.getActivityByCode(context, route.activities?.firstOrNull())
            val cotation = Utils.getMainRatingFromRoute(route)
            // A null or empty rating yields an empty string; otherwise it is prefixed, e.g. "4b"
            // becomes " - 4b".
            offlineRouteCotationTextView.text = if (cotation.isNullOrEmpty()) "" else " - $cotation"

            root.setOnClickListener {
                RouteDetailActivity.show(binding.root.context, route.id, false)
            }

            deleteButton.setOnClickListener {
                viewModel.deleteRoute(route)
            }

            route.firstFeatureImageUrl?.let {
                Picasso.get().load(it).into(offlineRouteImageView)
            } ?: run {
                Picasso.get().cancelRequest(offlineRouteImageView)
                offlineRouteImageView.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineRouteAdapter.ViewHolder {
        val binding = when (viewType) {
            ROUTE_TYPE -> OfflineRouteListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PROTOPO_TYPE -> CardProTopoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw IllegalArgumentException("Invalid type")
        }
        return OfflineRouteAdapter.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfflineRouteAdapter.ViewHolder, position: Int) {
        // Indexes the list captured at construction, so showing changed data needs a new adapter.
        holder.bind(viewModel, routes[position], revenueCatRepository)
    }

    override fun getItemCount() = routes.size

    override fun getItemViewType(position: Int): Int {
        return when (routes[position]) {
            is TopoDetailed -> PROTOPO_TYPE
            else -> ROUTE_TYPE
        }
    }
}
