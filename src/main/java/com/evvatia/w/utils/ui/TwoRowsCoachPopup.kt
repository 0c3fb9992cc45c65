/*
 * Builds a closable popup with a title and two icon-and-text rows from resource IDs, and places it
 * centred just above an anchor view. Construction inflates the layout, fills it and wires the
 * close button. showWithAnimation then fades the content in while positioning the window from its
 * measured size. displayPopupsInSequence chains two popups, opening the second 400 ms after the
 * first is dismissed.
 */
package com.evvatia.w.utils.ui

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evvatia.w.R
import com.evvatia.w.databinding.TwoRowsCoachPopupBinding
import com.evvatia.w.utils.UIUtils

class TwoRowsCoachPopup(
    val context: Context,
    private val anchorView: View,
    @StringRes private val coachTitleStringResource: Int,
    @DrawableRes private val coachRow1ImageResource: Int,
    @StringRes private val coachRow1StringResource: Int,
    private val coachRow1ImageApplyTint: Boolean,
    @DrawableRes private val coachRow2ImageResource: Int,
    @StringRes private val coachRow2StringResource: Int,
    private val coachRow2ImageApplyTint: Boolean
) {

    private val binding: TwoRowsCoachPopupBinding =
        TwoRowsCoachPopupBinding.inflate(LayoutInflater.from(context))
    /**
     * The window wraps its content, so its real size is known only after the measure in show.
     */
    val popupWindow: PopupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Property initializers above run first, in declaration order, so binding and popupWindow
     * already exist here. Moving this block above them would touch uninitialized properties.
     */
    init {
        setupPopupUiResources()
        setupClosePopup()
    }

    private fun setupPopupUiResources() {
        binding.coachTitle.setText(coachTitleStringResource)

        binding.coachRow1Image.setImageResource(coachRow1ImageResource)
        if (coachRow1ImageApplyTint) {
            UIUtils.setTint(binding.coachRow1Image, R.color.snackBarBlue)
        }
        binding.coachRow1Text.setText(coachRow1StringResource)

        binding.coachRow2Image.setImageResource(coachRow2ImageResource)
        if (coachRow2ImageApplyTint) {
            UIUtils.setTint(binding.coachRow2Image, R.color.snackBarBlue)
        }
        binding.coachRow2Text.setText(coachRow2StringResource)
    }

    fun showWithAnimation() {
        // Alpha is zeroed before the window appears, so the content starts invisible. The 300 ms
        // fade animates the root view, not the window.
        binding.root.alpha = 0f
        binding.root.animate().alpha(1f).setDuration(300).start()
        show()
    }

    private fun show() {
        // Not focusable, so the popup does not take key focus from the screen behind it.
        popupWindow.isFocusable = false

        // The window has not laid out yet, so an unconstrained measure gives the natural size used
        // for placement.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        val popupHeight = binding.root.measuredHeight
        val popupWidth = binding.root.measuredWidth

        val anchorViewRect = IntArray(2)
        // For an anchor at x 100 with width 80 and a popup width of 200, xOffset is 100 + 40 - 100
        // = 40. For an anchor at y 900 with a popup height of 150, the popup's top is 750, so its
        // bottom meets the anchor's top.
        anchorView.getLocationOnScreen(anchorViewRect)

        // Calculate the x offset to center the popup over the anchor view
        val xOffset = anchorViewRect[0] + anchorView.width / 2 - popupWidth / 2

        // Calculate the y offset to position the popup above the anchor view
        val yOffset = anchorViewRect[1] - popupHeight

        // NO_GRAVITY treats x and y as offsets from the display's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        popupWindow.setOnDismissListener(listener)
    }

    private fun setupClosePopup() {
        binding.closePopupBtn.setOnClickListener {
            // Dismissing fires the listener set through setOnDismissListener, which is how the
            // sequence advances.
            popupWindow.dismiss()
        }
    }

    companion object {
        fun displayPopupsInSequence(context: Context, firstAnchorView: View, secondAnchorView: View) {
            // Create the first popup
            val firstPopup = TwoRowsCoachPopup(
                context,
                firstAnchorView,
                R.string.drawer_coach_drawing_title,
                R.drawable.ic_draw,
                R.string.drawer_coach_drawing_1,
                true,
                R.drawable.ic_track,
                R.string.drawer_coach_drawing_2,
                true
            )

            // Create the second popup
            val secondPopup = TwoRowsCoachPopup(
                context,
                secondAnchorView,
                R.string.drawer_coach_snap_title,
                R.drawable.ic_wand,
                R.string.drawer_coach_snap_1,
                true,
                R.drawable.ic_wand,
                R.string.drawer_coach_snap_2,
                false
            )

            // Set a dismiss listener for the first popup to show the second one
            firstPopup.setOnDismissListener {
                // Runs on the main thread 400 ms after the first popup closes. The second popup is
                // built up front, but its anchor position is read only now, when show runs.
                Handler(context.mainLooper).postDelayed({
                    secondPopup.showWithAnimation()
                }, 400)
            }

            // Start with the first popup
            firstPopup.showWithAnimation()
        }
    }
}
