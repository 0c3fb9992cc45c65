/*
 * Draws its content in a full-width box at the bottom, only while the shared showOverlay flag is
 * true.
 */
package com.evvatia.w.ftue.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BottomOverlay(
    showOverlay: MutableState<Boolean>,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Reading value here subscribes this composable, so setting the flag to false from anywhere
    // removes the box on the next recomposition.
    if (showOverlay.value) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Bottom),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
