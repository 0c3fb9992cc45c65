/*
 * Shows an onboarding panel at the bottom of the space it gets: a colored, full-width box holding
 * a padded column with a bold title, a description and a pill-shaped outlined button that passes
 * clicks to the caller. All text and the click handler come in as parameters, so the composable
 * keeps no state of its own, and a preview fills it with sample copy.
 */
package com.evvatia.w.ftue.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evvatia.w.R

/**
 * The three strings default to empty, so a caller that passes only onButtonClicked gets a blank
 * title, description and button label.
 */
@Composable
fun OnboardingOverlayContent(
    titleText: String = "",
    descriptionText: String = "",
    buttonText: String = "",
    onButtonClicked: () -> Unit,
) {
    // wrapContentSize(BottomStart) shrinks the box to its content and pins it bottom-left within
    // any extra space; because background comes after it, the color covers only that wrapped area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .background(colorResource(id = R.color.primary200)),
        contentAlignment = Alignment.TopStart
    ) {
        // align(BottomCenter) overrides the box's TopStart default for this column, though it only
        // shows if the box is taller than the column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(alignment = Alignment.BottomCenter)
        ) {
            Text(
                text = titleText,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = descriptionText,
                modifier = Modifier.padding(bottom = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    lineHeight = 28.sp
                )
            )
            // RoundedCornerShape(50) is a percentage, so each corner radius is half the button's
            // height, which gives a pill shape.
            OutlinedButton(
                onClick = onButtonClicked,
                shape = RoundedCornerShape(50),
                border = BorderStroke(2.dp, Color.White),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White
                ),
            ) {
                Text(
                    text = buttonText,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewOverlayContent() {
    OnboardingOverlayContent(
        titleText = "Get Inspired",
        descriptionText = "See the locations of recent outings and read the reports from the community. " +
                "View a detailed weather forecast and check avalanche bulletins when they're available.",
        buttonText = "Got it",
        onButtonClicked = {}
    )
}
