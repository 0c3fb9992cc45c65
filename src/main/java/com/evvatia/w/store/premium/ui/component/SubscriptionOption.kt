/*
 * Draws one selectable plan row for the list built elsewhere. The row holds no selection state of
 * its own: isSelected comes from the caller, and a tap only reports option.id through onSelected,
 * so the row changes only when the caller passes a new isSelected.
 */
package com.evvatia.w.store.premium.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evvatia.w.R
import com.evvatia.w.store.premium.viewmodel.SubscriptionOptionData

/**
 * One subscription plan: a radio button, its price and period, and its discount if any. A premium
 * user already has a plan, so the row cannot be selected then.
 */
@Composable
fun SubscriptionOption(
    option: SubscriptionOptionData,
    isSelected: Boolean,
    isPremiumUser: Boolean,
    onSelected: (String) -> Unit,
) {
    // clickable comes before padding, so the padded strip also takes taps. For a premium user both
    // the row and the radio button are disabled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isPremiumUser) { onSelected(option.id) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            enabled = !isPremiumUser,
            onClick = { onSelected(option.id) }
        )
        Column(modifier = Modifier.weight(1f)) {
            // A missing price leaves a leading space that trim removes: price null with
            // description "Annual" shows "Annual". Popular plans are drawn in bold.
            Text(
                text = "${option.price ?: ""} ${option.description}".trim(),
                fontSize = 15.sp,
                color = Color.Black,
                fontWeight = if (option.isPopular) FontWeight.Bold else FontWeight.Normal
            )
            // The discount line appears only when discount is non-null.
            option.discount?.let {
                Text(text = it, fontSize = 13.sp, color = colorResource(R.color.colorPrimary))
            }
        }
    }
}
