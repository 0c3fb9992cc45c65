/*
 * Shows a bottom sheet of add actions and forwards the chosen action to the host that attached it.
 * onAttach takes the host as the listener, and Hilt injects currentUser. onViewCreated reads the
 * premium status once and wires each item to its listener call followed by dismiss. It also hides
 * premium reminders for premium users and hides the go-premium entry from them.
 */
package com.evvatia.w.addmenu

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evvatia.w.R
import com.evvatia.w.repository.user.CurrentUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddMenuBottomSheetFragment : Hilt_AddMenuBottomSheetFragment(R.layout.bottom_sheet_add_menu) {
    interface AddMenuBottomSheetListener {
        fun onStartTrackingTapped()
        fun onAddOutingTapped()
        fun onImportGPXTapped()
        fun onDrawTrackTapped()
        fun showPremium()
    }

    /**
     * Set only in onAttach, so every click handler depends on the fragment having been attached to
     * a listener host.
     */
    lateinit var listener: AddMenuBottomSheetListener

    @Inject
    lateinit var currentUser: CurrentUser

    companion object {
        const val TAG = "AddMenuBottomSheetFragment"
        fun newInstance(): AddMenuBottomSheetFragment {
            return AddMenuBottomSheetFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching Context is checked, so a parent fragment that implements the
        // interface is not picked up.
        if (context is AddMenuBottomSheetListener) {
            listener = context
        } else {
            // Throws at attach time, so a host missing the interface fails before any view is
            // built.
            throw RuntimeException("$context must implement AddMenuBottomSheetListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view creation; a change in premium status while the sheet is open is not
        // reflected.
        val hasPremium = currentUser.hasPremium()

        view.findViewById<AddMenuItem>(R.id.add_menu_item_tracking).apply {
            setOnClickListener {
                listener.onStartTrackingTapped()
                // The listener runs before dismiss, while the fragment is still attached.
                dismiss()
            }
            userIsPremium(hasPremium)
        }

        view.findViewById<AddMenuItem>(R.id.add_menu_item_outing)?.apply {
            setOnClickListener {
                listener.onAddOutingTapped()
                dismiss()
            }
            userIsPremium(hasPremium)
        }

        view.findViewById<AddMenuItem>(R.id.add_menu_item_import)?.apply {
            setOnClickListener {
                listener.onImportGPXTapped()
                dismiss()
            }
            userIsPremium(hasPremium)
        }

        view.findViewById<AddMenuItem>(R.id.add_menu_item_draw_track)?.apply {
            setOnClickListener {
                listener.onDrawTrackTapped()
                dismiss()
            }
            userIsPremium(hasPremium)
        }

        view.findViewById<View>(R.id.add_menu_item_go_premium)?.apply {
            // Premium users never see the upsell entry; everyone else does.
            visibility = if (hasPremium) View.GONE else View.VISIBLE
            setOnClickListener {
                listener.showPremium()
                dismiss()
            }
        }

        view.findViewById<View>(R.id.add_menu_item_close)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
