/*
 * Shows the notification list: the view model fetch starts in onCreate, and once the view exists
 * the results are observed and turned into rows, and tapped rows are routed by action to profile,
 * route or outing screens. Destroying the fragment stores the read time that marks rows on the
 * next visit.
 */
package com.evvatia.w.notification.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.databinding.FragmentNotificationsListBinding
import com.evvatia.w.notification.data.Action
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsListFragment : Hilt_NotificationsListFragment() {

    private lateinit var binding: FragmentNotificationsListBinding
    private lateinit var viewModel: NotificationsListViewModel
    private val adapter = GroupieAdapter()

    companion object {
        fun newInstance() = NotificationsListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[NotificationsListViewModel::class.java]
        // Fetching in onCreate runs once per fragment instance rather than on each view
        // recreation.
        viewModel.getNotifications()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindData()
        bindViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stored only on destroy, so rows shown during this visit keep their unread markers until
        // the list is built again.
        viewModel.updateLastReadAt()
    }

    private fun bindViews() {
        binding.notificationsListRecyclerView.adapter = this.adapter
    }

    fun bindData() {
        // Tied to viewLifecycleOwner so the binding is not touched once the view is gone; every
        // emission clears the adapter and replaces all rows.
        viewModel.notifications.observe(viewLifecycleOwner) { notifications ->
            adapter.clear()
            val notificationsToDisplay = notifications.map {
                it.toListItem(
                    lastReadAt = viewModel.getLastReadAt(),
                    onAvatarPress = ::onAvatarTapped
                )
            }
            adapter.addAll(notificationsToDisplay)

            // Reassigned on every emission; only notification rows react.
            adapter.setOnItemClickListener { item: Item<*>, _: View ->

                if (item !is AppNotificationItemRow) {
                    return@setOnItemClickListener
                }

                // Follows open the sender's profile, routes need routeId and the other known
                // actions need completedId; a missing id or an unknown action leaves the tap
                // without effect.
                when (item.action) {
                    Action.FOLLOW -> {
                        UserProfileActivity.show(requireActivity(), item.userId)
                    }
                    Action.ROUTE -> {
                        val routeId = item.routeId ?: return@setOnItemClickListener
                        RouteDetailActivity.show(requireContext(), routeId, false)
                    }
                    Action.LIKE, Action.COMMENT, Action.COMPLETED, Action.TAGGED -> {
                        val completedId = item.completedId ?: return@setOnItemClickListener
                        OutingDetailActivity.show(requireContext(),completedId, externalId = null)

                    }
                    Action.UNKNOWN -> {}
                }

            }
        }
    }

    /**
     * Avatar taps open the sender's profile whatever the row's action.
     */
    private fun onAvatarTapped(userId: Int) = UserProfileActivity.show(requireActivity(), userId)
}
