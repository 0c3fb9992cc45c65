/*
 * Holds three prebuilt composable lambdas for an offer dialog: a column with title and body text,
 * a bold white label for a RowScope slot, and a close icon. Each reads its strings, colors and
 * drawables from app resources when composed, so it must be invoked inside a composition. The
 * object keeps no state.
 */
package com.evvatia.w.iphigenie_offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evvatia.w.R

object IphigenieOfferDialogFragmentComposables {

    val lambda1 = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {

            // The title's 16dp padding on all sides plus the 8dp spacer and the body's 0dp
            // vertical padding leave a 24dp gap between title and body text.
            Text(
                stringResource(R.string.iphigenie_offer_title),
                color = colorResource(id = R.color.grey100),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(16.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                stringResource(R.string.iphigenie_offer_body),
                color = colorResource(id = R.color.grey500),
                fontSize = 16.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                textAlign = TextAlign.Center
            )


        }
    }

    /**
     * Typed with a RowScope receiver so it can be passed where Compose expects row content, though
     * it uses no RowScope members itself.
     */
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(R.string.iphigenie_offer_action),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    val lambda3 = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_rounded_black),
            contentDescription = "Close",
            tint = Color.Unspecified
        )
    }
}
