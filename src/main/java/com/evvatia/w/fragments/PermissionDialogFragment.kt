/*
 * Shows a dialog that the user cannot cancel, explaining one permission request with an image,
 * title and description chosen by a PermissionType, and reports the button tap to a
 * DialogPermissionListener. newInstance builds it. onViewCreated fills the layout from the type
 * and wires the button, and onStart then stretches the window to full width. Listener and type are
 * held only in constructor fields, not in arguments, so a copy the system recreates has no
 * listener and dismisses itself in onCreate.
 */
package com.evvatia.w.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evvatia.w.R

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which the
 * framework calls when it recreates the fragment; that copy gets a null listener and type
 * Notification.
 */
class PermissionDialogFragment(
    private val listener: DialogPermissionListener? = null,
    private val permissionType: PermissionType = PermissionType.Notification
) :
    DialogFragment() {

    /**
     * Each function below is an exhaustive when, so a new constant will not compile until title,
     * description and image all handle it.
     */
    enum class PermissionType {
        Notification,
        Location,
        LocationBasic,
        LocationComplete,
        PhoneState,
        BatterySaving;

        fun title(context: Context): String {
            return when (this) {
                PermissionDialogFragment.PermissionType.Notification -> context.getString(R.string.notifications_title)
                PermissionDialogFragment.PermissionType.Location -> context.getString(R.string.location_permission_denied_title)
                // Location and LocationBasic share one title, and all three location constants
                // share one image in image().
                PermissionDialogFragment.PermissionType.LocationBasic -> context.getString(R.string.location_permission_denied_title)
                PermissionDialogFragment.PermissionType.LocationComplete -> context.getString(R.string.permission_dialog_title)
                PermissionDialogFragment.PermissionType.BatterySaving -> context.getString(R.string.permission_dialog_title_batery_saving)
                PermissionDialogFragment.PermissionType.PhoneState -> context.getString(R.string.permission_dialog_title_phonestate)
            }
        }

        fun description(context: Context): String {
            return when (this) {

                PermissionDialogFragment.PermissionType.Location ->
                    context.getString(R.string.location_bulletin_description)

                PermissionDialogFragment.PermissionType.LocationBasic -> {
                    context.getString(R.string.permission_dialog_description_location_basic)
                }
                PermissionDialogFragment.PermissionType.LocationComplete -> {
                    context.getString(R.string.permission_dialog_description_location_complete)
                }
                PermissionDialogFragment.PermissionType.Notification ->
                    context.getString(R.string.notification_bulletin_description)
                PermissionDialogFragment.PermissionType.BatterySaving ->
                    context.getString(R.string.permission_dialog_description_battery_saving)

                PermissionDialogFragment.PermissionType.PhoneState ->
                    context.getString(R.string.permission_dialog_description_phonestate)
            }
        }

        /**
         * The !! turns a drawable that ContextCompat cannot resolve into a NullPointerException
         * during view setup.
         */
        fun image(context: Context): Drawable {
            return when (this) {
                PermissionDialogFragment.PermissionType.Notification -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_dialog_request_notifications_72)!!
                }
                PermissionDialogFragment.PermissionType.Location -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_dialog_location_request)!!
                }
                PermissionDialogFragment.PermissionType.LocationBasic -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_dialog_location_request)!!
                }
                PermissionDialogFragment.PermissionType.LocationComplete -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_dialog_location_request)!!
                }
                PermissionDialogFragment.PermissionType.PhoneState ->
                    ContextCompat.getDrawable(context, R.drawable.ic_baseline_signal_cellular_alt_24)!!
                PermissionDialogFragment.PermissionType.BatterySaving ->
                    ContextCompat.getDrawable(context, R.drawable.ic_battery_saver)!!
            }
        }
    }

    companion object {
        /**
         * The listener parameter is non-null, so dialogs built here pass the null check in
         * onCreate.
         */
        fun newInstance(
            type: PermissionType,
            listener: DialogPermissionListener
        ): PermissionDialogFragment {
            return PermissionDialogFragment(listener, type)
        }

        const val TAG = "PermissionDialogFragment"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has lost its listener and type; the screen that asked
        // shows the dialog again when it needs the permission.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_request_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        // With isCancelable false, back presses and outside taps do not close the dialog, so the
        // action button is the user's only way out.
        this.isCancelable = false
        setupClickListeners(view)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so this full width replaces the window's
        // default; -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows
        // the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, -2)
    }

    private fun setupView(view: View) {

        configureMargins()
        view.findViewById<ImageView>(R.id.dialogPermissionImage)
            .setImageDrawable(permissionType.image(requireContext()))
        view.findViewById<TextView>(R.id.dialogPermissionTitle)
            .text = permissionType.title(requireContext())
        view.findViewById<TextView>(R.id.dialogPermissionDescription)
            .text = permissionType.description(requireContext())
        // The button text is the same for every type; only the image, title and description vary.
        view.findViewById<Button>(R.id.dialogPermissionAction)
            .text = requireContext().getString(R.string.i_understand_button)
    }

    private fun configureMargins() {
        // The transparent drawable is inset 60 pixels on every side, which shows as a margin
        // around the full-width window set in onStart.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 60)
        // dialog!! and window!! throw if the fragment is embedded rather than shown as a dialog,
        // since it then has no dialog.
        dialog!!.window!!.setBackgroundDrawable(inset)
    }


    private fun setupClickListeners(view: View) {
        view.findViewById<Button>(R.id.dialogPermissionAction).setOnClickListener {
            // The dialog is dismissed first and the listener is told afterwards; with a null
            // listener the tap only closes the dialog.
            dismiss()
            listener?.onPositiveActionTapped()
        }
    }
}
