/*
 * Shows a fixed list of activity models as checkbox rows and sends every check change to the
 * dialog view model. onCreateViewHolder inflates a row and gives it the shared view model, and
 * onBindViewHolder binds the model at that position. A click anywhere on a row toggles its
 * checkbox, which fires the same listener as a direct tap.
 */
package com.evvatia.w.user.outdooractivities.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvatia.w.databinding.ItemActivitySelectionBinding

class OutdoorActivityAdapter(
    private val viewModel: OutdoorActivityMultipleSelectionDialogViewModel,
    private val activities: List<ActivityModel>
) : RecyclerView.Adapter<OutdoorActivityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemActivitySelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(activities[position])
    }

    override fun getItemCount(): Int {
        return activities.size
    }

    class ViewHolder(
        private val viewModel: OutdoorActivityMultipleSelectionDialogViewModel,
        private val binding: ItemActivitySelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(activityModel: ActivityModel) {

            binding.activityTextView.text = binding.root.context.getString(activityModel.labelId)
            // A recycled row shows this model's choice, not the one of the row it showed before.
            binding.actvityCheckbox.setOnCheckedChangeListener(null)
            binding.actvityCheckbox.isChecked = activityModel.selected

            // Set only after isChecked is assigned, so restoring the bound state is not reported
            // to the view model as a user change.
            binding.actvityCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onUserChangesActivity(activityModel, isChecked)
            }

            binding.root.setOnClickListener {
                // Flips the checkbox rather than calling the view model, so the checkbox listener
                // stays the one path for changes.
                binding.actvityCheckbox.isChecked = !binding.actvityCheckbox.isChecked
            }
        }
    }
}
