/*
 * Builds and shows a dialog that lists map tile sources in four groups: offline-capable, free
 * online, subscription and Italian-map rows. A header is inserted only before a group the user
 * cannot currently use. showMapPicker fills the dialog through prepareAdapterWithAllMaps. Its
 * click handler then rechecks connectivity and access before it passes the tapped map to
 * onSourceSelected or opens a store screen. Connectivity is read separately in each place, so the
 * greyed rows reflect when the dialog opened, while the click checks reflect when the row was
 * tapped.
 */
package com.evvatia.w.map.presentation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvatia.w.R
import com.evvatia.w.common.data.hasConnection
import com.evvatia.w.common.ui.view.HeaderSectionItem
import com.evvatia.w.databinding.MapSelectorViewBinding
import com.evvatia.w.map.domain.model.MapAvailable
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.store.italianmaps.ItalianMapsStoreActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.utils.Utils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * Needs the fragment to be attached, because requireContext, requireActivity and layoutInflater
 * are used directly. onSourceSelected is called only for a map that passes the connection and
 * access checks.
 */
internal fun Mapbox10Fragment.showMapPicker(
    isPremium: Boolean,
    hasItalianMapAccess: Boolean,
    selectedMapTileSource: MapAvailable,
    onSourceSelected: (MapAvailable) -> Unit
) {
    Utils.logEvent(context, "Map picker opened")

    val nonNullContext = requireContext()
    val builder = AlertDialog.Builder(nonNullContext)
    builder.setTitle("")

    val adapterMaps = prepareAdapterWithAllMaps(
        nonNullContext,
        selectedMapTileSource,
        isPremium,
        hasItalianMapAccess
    )

    val binding = MapSelectorViewBinding.inflate(layoutInflater, null, false)
    binding.mapSourceRecyclerView.apply {
        layoutManager = LinearLayoutManager(nonNullContext)
        adapter = adapterMaps
    }
    builder.setView(binding.root)

    // The dialog is created before the click listener is set so the listener can capture it and
    // dismiss it from each branch.
    val dialog = builder.create()
    adapterMaps.setOnItemClickListener { item, _ ->
        if (item is MapRowItem) {
            val map = item.map
            // Connectivity is read again here because it may have changed since the list was
            // built.
            val isConnectedBasic = nonNullContext.hasConnection()

            context?.let { map.sendTapAnalytics(it) }
            // An online-only map tapped while offline is ignored. The dialog stays open and
            // nothing is selected, but the analytics event above has already been sent.
            if (!isConnectedBasic && map.requiresOnline()) {
                return@setOnItemClickListener
            }

            // Premium is checked before Italian-map access, so a non-premium user tapping a map
            // that needs both is sent to the premium store. Each store branch closes the dialog
            // without selecting a map.
            if (map.requiresPremium() && !isPremium) {
                PremiumStoreComposeActivity.show(requireActivity(), PremiumStoreComposeCarousselSlide.maps)
                dialog.dismiss()
                return@setOnItemClickListener
            }
            if (map.requiresItalianMap() && !hasItalianMapAccess) {
                ItalianMapsStoreActivity.show(nonNullContext)
                dialog.dismiss()
                return@setOnItemClickListener
            }
            onSourceSelected(map)
            dialog.dismiss()
        }
    }
    dialog.show()
}

private fun Mapbox10Fragment.prepareAdapterWithAllMaps(
    nonNullContext: Context,
    selectedMapTileSource: MapAvailable,
    isPremium: Boolean,
    hasItalianMapAccess: Boolean
): GroupAdapter<GroupieViewHolder> {
    val allMapTileSources = Mapbox10Fragment.allMapAvailableTileSources.asList()
    val offlineModeTileSources = allMapTileSources.filterNot { it.requiresOnline() }
    val isConnectedBasic = nonNullContext.hasConnection()


    val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    // Offline-capable sources come first and are always marked available, whatever the connection
    // or subscription state.
    offlineModeTileSources.forEach { mapTile ->
        val nameString = mapTile.getName(nonNullContext)
        val detail = mapTile.getLocation(nonNullContext)
        val isMapCurrentlySelected = mapTile == selectedMapTileSource
        adapter.add(
            MapRowItem(
                nameString,
                detail,
                true,
                mapTile,
                isMapCurrentlySelected
            )
        )
    }

    // Each header Section holds no rows of its own. Adding one between loops places the header
    // above the rows that follow, and it is added only when those rows are greyed out for this
    // user.
    if (!isConnectedBasic) {
        adapter.add(
            Section(
                HeaderSectionItem(
                    getString(R.string.maps_when_offline_section_title)
                )
            )
        )
    }

    // Free online sources exclude both subscription kinds, so their availability depends only on
    // the connection.
    val subscriptionFreeOnlineMapSourceTiles =
        allMapTileSources.filter { it.requiresOnline() && !it.requiresPremium() && !it.requiresItalianMap() }
    subscriptionFreeOnlineMapSourceTiles.forEach { mapTile ->
        val nameString = mapTile.getName(nonNullContext)
        val detail = mapTile.getLocation(nonNullContext)
        val isAvailable = isConnectedBasic
        val isMapCurrentlySelected = mapTile == selectedMapTileSource
        adapter.add(MapRowItem(nameString, detail, isAvailable, mapTile, isMapCurrentlySelected))
    }

    if (!isPremium) {
        adapter.add(
            Section(
                HeaderSectionItem(
                    getString(R.string.maps_with_subscription_section_title)
                )
            )
        )
    }

    val subscriptionMapSourceTiles = allMapTileSources.filter { it.requiresPremium() }
    subscriptionMapSourceTiles.forEach { mapTile ->
        val nameString = mapTile.getName(nonNullContext)
        val detail = mapTile.getLocation(nonNullContext)

        // Both conditions are needed. For example, a premium user who is offline sees these rows
        // greyed out with no header above them.
        val isAvailable = isPremium && isConnectedBasic
        val isMapCurrentlySelected = mapTile == selectedMapTileSource
        adapter.add(MapRowItem(nameString, detail, isAvailable, mapTile, isMapCurrentlySelected))
    }

    if (!hasItalianMapAccess) {
        adapter.add(
            Section(
                HeaderSectionItem(
                    getString(R.string.requires_individual_map_subscriptions_section_title)
                )
            )
        )
    }

    val italianMapTileSources = allMapTileSources.filter { it.requiresItalianMap() }
    italianMapTileSources.forEach { mapTile ->
        val nameString = mapTile.getName(nonNullContext)
        val detail = mapTile.getLocation(nonNullContext)

        // Follows the same rule as the subscription rows, with Italian-map access in place of
        // premium.
        val isAvailable = hasItalianMapAccess && isConnectedBasic
        val isMapCurrentlySelected = mapTile == selectedMapTileSource
        adapter.add(MapRowItem(nameString, detail, isAvailable, mapTile, isMapCurrentlySelected))
    }

    return adapter
}
