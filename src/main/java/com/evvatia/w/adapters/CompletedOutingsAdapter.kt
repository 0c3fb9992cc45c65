/*
 * Binds completed outings in a feed to rows showing the author's avatar, the outing name, a
 * private-post label and an upload status. Upload state lives in a map keyed by the outing id as a
 * string. setUploadingState writes to that map and each bind reads from it, and ids that were
 * never written count as not uploading. A row's tap reaches the FeedItemClick listener only while
 * that outing is not uploading.
 */
package com.evvatia.w.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evvatia.w.R
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.interfaces.feed.FeedAdapter
import com.evvatia.w.interfaces.feed.FeedItem
import com.evvatia.w.interfaces.feed.FeedItemClick
import de.hdodenhof.circleimageview.CircleImageView

class CompletedOutingsAdapter(
    private val context: Context,
    private val listener: FeedItemClick
) : FeedAdapter {

    /**
     * Entries are never removed, so a state lasts until it is overwritten.
     */
    private val isUploading: MutableMap<String, Boolean> = mutableMapOf()

    class CompletedOutingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgProfile: CircleImageView = itemView.findViewById(R.id.imgProfile)
        val txtCompletedType: TextView = itemView.findViewById(R.id.txtCompletedType)
        val txtConnectionStatus: TextView = itemView.findViewById(R.id.txtConnectionStatus)
        val txtCompletedName: TextView = itemView.findViewById(R.id.txtCompletedName)
        val loader: ProgressBar = itemView.findViewById(R.id.loader)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_completed_outing, parent, false)
        return CompletedOutingViewHolder(view)
    }

    /**
     * Both casts assume only Completed items reach this adapter's holders; any other type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: FeedItem) {
        val completedOutingViewHolder = holder as CompletedOutingViewHolder
        val completedOuting = item as Completed
        // A missing user falls back to the bundled blank avatar instead of a Picasso load.
        completedOuting.user?.let {
            Picasso.get().load(completedOuting.user!!.avatar.url).into(completedOutingViewHolder.imgProfile)
        } ?: run {
            completedOutingViewHolder.imgProfile.setImageResource(R.drawable.blank_avatar) }
        completedOutingViewHolder.txtCompletedName.text = completedOuting.properties?.outingName

        // status 11 marks a private post
        if (completedOuting.status == 11) {
            completedOutingViewHolder.txtCompletedType.visibility = View.VISIBLE
            completedOutingViewHolder.txtCompletedType.text = context.getText(R.string.outing_uploading_private_post_label)
        }
        else {
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // they are private.
            completedOutingViewHolder.txtCompletedType.visibility = View.INVISIBLE
        }
        // For example, after setUploadingState("42", true), outing id 42 shows the spinner and the
        // uploading text, while any id absent from the map shows the waiting-for-connection text.
        val isUploading = this.isUploading.get(completedOuting.id.toString()) ?: false
        completedOutingViewHolder.loader.visibility = if (!isUploading) View.GONE  else View.VISIBLE

        if (isUploading) {
            completedOutingViewHolder.txtConnectionStatus.text = context.getText(R.string.outing_uploading_post_label)
        }
        else {
            completedOutingViewHolder.txtConnectionStatus.text = context.getText(R.string.outing_waiting_connection_upload_post_label)
        }

        // The listener captures isUploading as it was at bind time, so a later state change only
        // affects taps after the row is bound again.
        completedOutingViewHolder.itemView.setOnClickListener {
            if (!isUploading) {
                listener.onCompletedOutingTapped(completedOuting)
            }
        }
    }
    /**
     * This does not refresh the list; the caller must notify the RecyclerView before the row
     * redraws with the new state.
     */
    fun setUploadingState(itemId: String, isUploading: Boolean) {
        this.isUploading.put(itemId, isUploading)
    }
}
