/*
 * A dialog fragment shows a full-width Compose offer screen with an image header, a content area
 * and one call-to-action button. The static show adds a new instance to the activity's support
 * fragment manager under a fixed tag. onCreateView hosts the screen in a ComposeView and passes it
 * a close callback that dismisses the dialog, and onStart then sets the window size. The button
 * reads the fragment-scoped view model's current user to choose which activity to open, then
 * closes the dialog through the same callback the header's close button uses.
 */
package com.evvatia.w.iphigenie_offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.evvatia.w.R
import com.evvatia.w.connection.AuthDeviceRegistrationActivity
import com.evvatia.w.user.ui.devices.AccountDevicesActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IphigenieOfferDialogFragment : Hilt_IphigenieOfferDialogFragment() {

    /**
     * Scoped to this fragment through viewModels(); the screen reads it only when the button is
     * clicked, to check the current user.
     */
    private val viewModel: IphigenieOfferViewModel by viewModels()

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity) {
            // The fixed tag identifies this dialog in the fragment manager; each call creates and
            // adds a fresh instance.
            IphigenieOfferDialogFragment().show(activity.supportFragmentManager, "iphigenie_offer_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                IphigenieOfferScreen(viewModel) {
                    // Both the close icon and the button end here; if dialog is null the safe call
                    // skips the dismissal.
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the width matches the parent
        // and the height follows the content.
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    @Composable
    fun IphigenieOfferScreen(viewModel: IphigenieOfferViewModel, onCloseRequest: () -> Unit) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IphigenieOfferTopBar(painterResource(R.drawable.ill_iphigenie_offer), onCloseRequest)
            Surface(Modifier.fillMaxWidth().padding(16.dp).background(Color.White)) {
                IphigenieOfferDialogFragmentComposables.lambda1()
            }
            // Takes the leftover vertical space, so the button and the bottom spacer stay at the
            // end of the column.
            Spacer(Modifier.weight(1f))
            val shape = RoundedCornerShape(40.dp)
            val colors = ButtonDefaults.buttonColors(backgroundColor= colorResource(R.color.primary500))
            Button(onClick = {
                activity?.let {
                    // A user who just logged in goes to device registration, and anyone else goes
                    // to the account devices list. If the fragment has no activity, nothing opens,
                    // but onCreateView's close callback still runs.
                    if(viewModel.currentUser.justLoggedIn()) {
                        AuthDeviceRegistrationActivity.show(it, true)
                    } else {
                        AccountDevicesActivity.show(it, true)
                    }
                }
                onCloseRequest()
            }, Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp), shape = shape,
                colors = colors) {
                IphigenieOfferDialogFragmentComposables.lambda2(this)
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    fun IphigenieOfferTopBar(imagePainter: Painter, onCloseClicked: () -> Unit) {
        Box(contentAlignment = Alignment.TopStart) {
            Image(painter = imagePainter, modifier = Modifier.fillMaxWidth(),
                contentDescription = "Iphigenie Offer")
            IconButton(
                onClick = onCloseClicked,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(48.dp)
                    .padding(top = 12.dp, end = 12.dp)) {
                IphigenieOfferDialogFragmentComposables.lambda3()
            }
        }
    }

}
