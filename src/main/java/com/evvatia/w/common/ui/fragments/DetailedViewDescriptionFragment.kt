/*
 * Shows a description tab for a route or summit. onCreate reads the description text, summit,
 * external source and map flag from the arguments, and onAttach takes callbacks from the hosting
 * activity. onViewCreated then fills a Groupie list, with an optional location section above the
 * description section. It also wires the report button and fills an attribution block for the
 * external source. Taps on the map, report button and attribution views go to the activity through
 * those callbacks.
 */
package com.evvatia.w.common.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.common.ui.view.DescriptionRowItem
import com.evvatia.w.common.ui.view.HeaderSectionItem
import com.evvatia.w.common.ui.view.MapboxRowItem
import com.evvatia.w.databinding.RouteDetailDescriptionFragmentBinding
import com.evvatia.w.entities_json.SourceExternal
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.interfaces.SourceExternalInteractionListener
import com.evvatia.w.utils.Utils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * Silences warnings for the deprecated setUserVisibleHint and single-argument Html.fromHtml used
 * below.
 */
@Suppress("DEPRECATION")
open class DetailedViewDescriptionFragment : Fragment(R.layout.route_detail_description_fragment) {

    private lateinit var binding: RouteDetailDescriptionFragmentBinding

    private lateinit var reportListener: ReportListener
    private lateinit var externalSourceListener: SourceExternalInteractionListener
    /**
     * Nullable because the activity may skip MapListener; map taps are then ignored.
     */
    private var mapListener: MapListener? = null

    private lateinit var description: String
    private var summit: Summit? = null
    private var sourceExternal: SourceExternal? = null
    private var displayMap = false

    /**
     * Created in onCreate, so it outlives each view and must be cleared when a new view is built.
     */
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>

    /**
     * Only initialised when a summit is shown with the map flag set.
     */
    private lateinit var mapboxRow: MapboxRowItem
    private lateinit var recyclerView: RecyclerView

    /**
     * Logs an analytics event each time the visibility hint turns true; a false hint logs nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            Utils.logEvent(context, "Tap on route or summit tabs")
        }
    }

    /**
     * Inflates through view binding so binding is set before onViewCreated reads it; the returned
     * root replaces the layout id given to the constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RouteDetailDescriptionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the adapter exists however early the view is built.
        adapter = GroupAdapter()

        // Throws if the arguments or the description key are missing.
        description = arguments?.getString("description")!!
        sourceExternal = arguments?.getParcelable("sourceExternal")
        summit = arguments?.getParcelable("summit")
        // getBoolean gives false for a missing key, so this only throws when there are no
        // arguments at all.
        displayMap = arguments?.getBoolean("displayMap")!!

        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both required interfaces use a hard cast; a failure is rethrown as a
            // ClassCastException with a message naming the activity.
            reportListener = activity as ReportListener
            externalSourceListener = activity as SourceExternalInteractionListener
            mapListener = activity as? MapListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString() + "must implement some interfaces"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Removes rows left from an earlier view of this fragment; without it, the sections would
        // repeat after the view is recreated.
        adapter.clear()
        recyclerView.adapter = adapter

        // The location rows are added before the description, so the map comes first in the list.
        if (displayMap) {
            summit?.let {
                populateLocationSection(it)
            }
        }

        // Html.fromHtml turns the HTML into plain text before it becomes a row.
        this.displayDescription(Html.fromHtml(description).toString())

        // Uses the C2C wording only when a source exists and isCampToCamp is true; a null source
        // gets the general label.
        binding.reportContentLayout.titleDetailedItem.text =
            context?.getString(if (sourceExternal?.isCampToCamp == true) R.string.report_c2c_content_button else R.string.report_content)
        binding.reportContentLayout.root.setOnClickListener { reportListener.onDescriptionReportTapped(sourceExternal) }

        configureSourceExternalView()
        bindExternalSourceView(context)
    }

    /**
     * Hides the block first, then shows and fills it only when a source exists. Views with no
     * value (licence name, licence logo, attribution intro) stay hidden.
     */
    private fun bindExternalSourceView(context: Context?) {
        binding.itemSourceDescription.root.visibility = View.GONE
        sourceExternal?.let {

            binding.itemSourceDescription.root.visibility = View.VISIBLE

            binding.itemSourceDescription.itemAttributionSourceName.apply {
                text = it.name
                // Tints the name only when it has a URL; its click listener is set either way.
                if ((it.url != null)) setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            }
            binding.itemSourceDescription.itemAttributionSourceLogo.setImageDrawable(it.getSourceLogo(context))

            val licenceName = it.licenceName
            if (licenceName == null) {
                binding.itemSourceDescription.itemAttributionLicenceName.visibility = View.GONE
            } else {
                binding.itemSourceDescription.itemAttributionLicenceName.apply {
                    text = licenceName
                    if ((it.licenceURL != null)) setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                }
            }
            // getLicenceLogo is called again to set the drawable when it is not null.
            if (it.getLicenceLogo(context) == null) {
                binding.itemSourceDescription.itemAttributionLicenceLogo.visibility = View.GONE
            } else
                binding.itemSourceDescription.itemAttributionLicenceLogo.setImageDrawable(it.getLicenceLogo(context))

            val licenceAttribution = it.getLicenceAttribution(requireContext())
            if (licenceAttribution == null) {
                binding.itemSourceDescription.itemAttributionLicenceLabelIntro.visibility = View.GONE
            } else {
                binding.itemSourceDescription.itemAttributionLicenceLabelIntro.text =
                    licenceAttribution
            }

            setSourceExternalListeners(it)
        }
    }

    /**
     * The licence logo and name open licenceURL, and the source logo and name open url. Either may
     * be null and is passed on as it is.
     */
    private fun setSourceExternalListeners(sourceExternal: SourceExternal) {
        binding.itemSourceDescription.itemAttributionLicenceLogo.setOnClickListener { externalSourceListener.onExternalSourceURLTapped(sourceExternal.licenceURL) }
        binding.itemSourceDescription.itemAttributionLicenceName.setOnClickListener { externalSourceListener.onExternalSourceURLTapped(sourceExternal.licenceURL) }
        binding.itemSourceDescription.itemAttributionSourceLogo.setOnClickListener { externalSourceListener.onExternalSourceURLTapped(sourceExternal.url) }
        binding.itemSourceDescription.itemAttributionSourceName.setOnClickListener { externalSourceListener.onExternalSourceURLTapped(sourceExternal.url) }
    }

    private fun configureSourceExternalView() {
        binding.itemSourceDescription.root.visibility = if (sourceExternal == null) View.GONE else View.VISIBLE
    }

    private fun populateLocationSection(summit: Summit) {
        // The row gets childFragmentManager, so what it hosts lives under this fragment. Its tap
        // is forwarded to mapListener when one exists.
        mapboxRow = MapboxRowItem(requireContext(), childFragmentManager, summit, clickListener = { mapListener?.onMapTapped() })
        adapter.apply {
            add(
                Section(
                    HeaderSectionItem(
                        getString(R.string.location_header_title)
                    )
                )
            )
            add(mapboxRow)
        }
    }

    private fun displayDescription(description: String) {
        // An empty string returns from the method, so no header is added. Whitespace-only text is
        // not empty and still gets a section.
        description.ifEmpty { return }
        val descriptionRow = DescriptionRowItem(description)

        adapter.apply {
            add(Section(HeaderSectionItem(getString(R.string.description))))
            add(descriptionRow)
        }
    }

    /**
     * Optional callback for map taps; unlike the other listeners, the activity does not have to
     * implement it.
     */
    interface MapListener {
        fun onMapTapped()
    }
}
