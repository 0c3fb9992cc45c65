/*
 * Shows a topo's steps as a vertical list of Groupie items, each with a title, a rating
 * description and a description. While content is locked, a blur overlay and a purchase banner
 * cover the list. setSteps builds the adapter and saves the steps as JSON in the arguments. When
 * the system recreates the page, onCreate restores the name, lock state, price and steps from
 * those arguments. setSteps has to run before onViewCreated, which hands the adapter to the list,
 * and the hosting activity must implement TopoLockBannerListener.
 */
package com.evvatia.w.route.ui.topopro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.R
import com.evvatia.w.databinding.RouteTopoStepsFragmentBinding
import com.evvatia.w.route.data.TopoStep
import com.evvatia.w.route.ui.FragmentWithTitle
import com.evvatia.w.utils.NAME
import com.evvatia.w.utils.SHOULD_LOCK_CONTENT
import com.evvatia.w.utils.TOPO_PRICE
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import eightbitlab.com.blurview.RenderScriptBlur

class RouteTopoStepListFragment(
    override var name: String = "",
    private var shouldLockContent: Boolean = false,
    private var topoPrice: String? = null,
    override val analyticsEventName: String = "Tap on route description tab"
) : Fragment(R.layout.route_topo_steps_fragment), FragmentWithTitle {

    private var binding: RouteTopoStepsFragmentBinding? = null

    private lateinit var recyclerview : RecyclerView
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>

    private lateinit var bannerListener: TopoLockBannerListener

    /**
     * Puts the price into the banner string; a null price gives an empty string there.
     */
    fun getLocalizedPrice(): String {
        return getString(R.string.access_content_pro_topo, topoPrice ?: "")
    }

    companion object {
        /**
         * Steps are not passed here; they enter through setSteps, which also writes them into
         * these arguments.
         */
        fun newInstance(name: String, initWithContentLocked: Boolean, topoPrice: String?): RouteTopoStepListFragment = RouteTopoStepListFragment(name,
            initWithContentLocked, topoPrice).apply {
            arguments = Bundle().apply {
                putString(NAME, name)
                putBoolean(SHOULD_LOCK_CONTENT, initWithContentLocked)
                putString(TOPO_PRICE, topoPrice)
            }
        }

        /**
         * Arguments key for the JSON form of the steps.
         */
        private const val STEPS = "steps"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system recreates is built empty; it takes its values back from the arguments,
        // which the setters below keep up to date.
        if (savedInstanceState != null) arguments?.let {
            name = it.getString(NAME, name)
            shouldLockContent = it.getBoolean(SHOULD_LOCK_CONTENT)
            topoPrice = it.getString(TOPO_PRICE)
            // Rebuilds the adapter from the stored JSON, which also writes that same JSON back
            // into the arguments.
            setSteps(Gson().fromJson(it.getString(STEPS), Array<TopoStep>::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RouteTopoStepsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The activity itself is the listener; a missing interface is rethrown as a
            // ClassCastException naming the activity.
            bannerListener = activity as TopoLockBannerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity" + "must implement some interfaces")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerview = binding!!.topoSteps
        recyclerview.layoutManager = LinearLayoutManager(context)
        // adapter is lateinit and is set only by setSteps, so reading it here throws if no steps
        // were given first.
        recyclerview.adapter = adapter

        // Blur effect
        val background = requireActivity().window.decorView.background
        // Blurs the root's content behind the overlay with radius 5 and clears each frame with the
        // window background, as the photos page does.
        binding!!.topoStepsBlurview
            .setupWith(binding!!.root)
            .setFrameClearDrawable(background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(5f)
            .setHasFixedTransformationMatrix(true)

        binding!!.bannerLayout.purchaseTopoButton.setOnClickListener {
            bannerListener.onPuchaseTapped()
        }

        setBlurEffect(shouldLockContent)
        binding!!.bannerLayout.bannerTopoBuyTitle.text = getLocalizedPrice()
    }

    /**
     * Each call makes a fresh adapter with one item per step, in array order, and overwrites the
     * saved JSON.
     */
    fun setSteps(steps: Array<TopoStep>) {
        arguments?.putString(STEPS, Gson().toJson(steps))
        adapter = GroupieAdapter()
        for (step in steps) {
            adapter.add(TopoStepViewHolder(step.label, step.ratingDescription(), step.description))
        }
    }

    /**
     * The field and the arguments always change; the banner text changes only when the view
     * exists, otherwise onViewCreated sets it from the field.
     */
    fun setPrice(price: String?) {
        this.topoPrice = price
        arguments?.putString(TOPO_PRICE, price)
        binding?.bannerLayout?.bannerTopoBuyTitle?.let {
            it.text = getLocalizedPrice()
        }
    }

    /**
     * Keeps the lock state for onViewCreated and for recreation; the overlay is shown when locked
     * and removed from the layout when not.
     */
    fun setBlurEffect(shouldLockContent: Boolean) {
        this.shouldLockContent = shouldLockContent
        arguments?.putBoolean(SHOULD_LOCK_CONTENT, shouldLockContent)
        binding?.topoStepsBlurview?.let {
            it.visibility = if (shouldLockContent) View.VISIBLE else View.GONE
        }
    }
}
