/*
 * Maps an OutdoorActivity enum value to its presentation model using its key and labelId.
 */
@file:JvmName("OutdoorActivityMultipleSelectionDialogViewModelKt")

package com.evvatia.w.user.outdooractivities.presentation

import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity

fun OutdoorActivity.toModel(): ActivityModel {
  return ActivityModel(key, labelId)
}
