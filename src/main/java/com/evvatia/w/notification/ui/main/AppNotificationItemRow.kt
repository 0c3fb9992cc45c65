/*
 * Binds one notification onto a list row: avatar, message, a timestamp formatted by age, and an
 * unread marker, with avatar taps passed to the given callback.
 */
package com.evvatia.w.notification.ui.main

import android.net.Uri
import android.view.View
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.databinding.ItemNotificationBinding
import com.evvatia.w.notification.data.Action
import com.evvatia.w.utils.Utils
import com.xwray.groupie.viewbinding.BindableItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AppNotificationItemRow(
    val userId: Int,
    val userAvatar: Uri?,
    val message: String,
    val completedId: Int?,
    val createdAt: Long,
    val routeId: Int?,
    val action: Action,
    val hasBeenRead: Boolean,

    val onAvatarPressed: (userId: Int) -> Unit
) : BindableItem<ItemNotificationBinding>() {
    override fun bind(binding: ItemNotificationBinding, position: Int) {
        binding.imgNotificationProfile.setImageURI(userAvatar)
        binding.txtResult.text = Utils.truncateAt(message, 70)

        // createdAt is in seconds
        val date = Date(this.createdAt * 1000)
        // Current time in milliseconds, the unit Date expects, matching createdAt after its
        // conversion above.
        val now = Date((System.currentTimeMillis() / 1).toLong())
        val pattern: String
        val c: Calendar = Calendar.getInstance()
        val cNow: Calendar = Calendar.getInstance()
        c.time = date
        cNow.time = now
        // Only today's entries show the time alone; both day-of-year and year must match, so day
        // 40 of last year against day 40 now gets "dd/MM HH:mm".
        pattern = if (c[Calendar.DAY_OF_YEAR] == cNow[Calendar.DAY_OF_YEAR]
            && c[Calendar.YEAR] == cNow[Calendar.YEAR]
        ) {
            "HH:mm"
        } else {
            "dd/MM HH:mm"
        }

        val formatter: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())


        binding.imgNotificationProfile.setOnClickListener {
            onAvatarPressed(userId)
        }

        // Picasso loads the image asynchronously behind the default user drawable; rows without an
        // avatar set that drawable directly, so a recycled view never keeps an earlier user's
        // picture.
        if (userAvatar != null) {
            binding.imgNotificationProfile.setImageURI(userAvatar)
            Picasso.get().load(userAvatar)
                .placeholder(R.drawable.user).into(binding.imgNotificationProfile)

        } else {
            binding.imgNotificationProfile.setImageResource(R.drawable.user)
        }
        binding.txtTime.text = formatter.format(date)

        // INVISIBLE rather than GONE keeps the indicator's space, so read and unread rows line up.
        binding.notificationUnreadIndicator.visibility =
            if (hasBeenRead) View.INVISIBLE else View.VISIBLE
    }

    override fun initializeViewBinding(view: View): ItemNotificationBinding =
        ItemNotificationBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_notification
}
