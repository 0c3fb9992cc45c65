/*
 * Shows deletion reasons in a RecyclerView, each row displaying its description and a check mark
 * when the item is selected. Tapping a row hands that item to the onClick callback supplied by the
 * caller. The adapter keeps no selection state of its own, so the caller must submit a new list to
 * move the check mark. ListAdapter diffs each submitted list using the callback object at the end.
 */
package com.evvatia.w.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.databinding.DeleteAccountItemBinding

class DeleteAccountReasonAdapter(private val onClick: (SelectableDeleteAccountReason) -> Unit) : ListAdapter<SelectableDeleteAccountReason, DeleteAccountReasonAdapter.DeleteAccountReasonViewHolder>(
    DeleteAccountReasonAdapter.SelectableDeleteAccountReasonDiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountReasonViewHolder {
    val binding = DeleteAccountItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false)
    return DeleteAccountReasonViewHolder(binding, onClick)
  }

  override fun onBindViewHolder(holder: DeleteAccountReasonViewHolder, position: Int) {
    val currentDeleteAccountReason = getItem(position)
    holder.bind(currentDeleteAccountReason)
  }

  inner class DeleteAccountReasonViewHolder(
      val binding: DeleteAccountItemBinding,
      val onClick: (SelectableDeleteAccountReason) -> Unit
  ) : RecyclerView.ViewHolder(
      binding.root) {

    fun bind(currentReason: SelectableDeleteAccountReason?) {
      binding.deleteAccountReasonTV.apply {
        text = currentReason!!.description
      }
      if (currentReason!!.selected) {
        binding.deleteAccountReasonCheckedIV.visibility = View.VISIBLE
      } else {
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift as the selection changes.
        binding.deleteAccountReasonCheckedIV.visibility = View.INVISIBLE
      }
      // The listener is replaced on every bind, so a recycled view reports the item it currently
      // shows.
      binding.root.setOnClickListener {
        onClick(currentReason)
      }
    }
  }

  object SelectableDeleteAccountReasonDiffCallback :
      DiffUtil.ItemCallback<SelectableDeleteAccountReason>() {

    override fun areItemsTheSame(
        oldItem: SelectableDeleteAccountReason,
        newItem: SelectableDeleteAccountReason
    ): Boolean {
      // Uses ==, so whether two entries count as the same item depends on
      // SelectableDeleteAccountReason's equals.
      return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: SelectableDeleteAccountReason,
        newItem: SelectableDeleteAccountReason
    ): Boolean {
      // Only description and reason_key are compared and selected is ignored, so a selection-only
      // change is redrawn only if areItemsTheSame has already treated the pair as different items.
      return oldItem.description ==
          newItem.description &&
          oldItem.reason_key == newItem.reason_key
    }
  }
}
