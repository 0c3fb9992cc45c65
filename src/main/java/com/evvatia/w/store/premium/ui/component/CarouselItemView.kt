package com.evvatia.w.store.premium.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.palette.graphics.Palette

import com.evvatia.w.R
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide

/**
 * Displays a single carousel item card with an image, title, description, and indicator dots.
 *
 * @param item The slide data for this item.
 * @param totalItems The total number of items in the carousel (for the indicator dots).
 * @param backgroundColor The dynamic background color for the card.
 * @param currentIndex The index of this item (used to highlight the active indicator dot).
 */
@Composable
fun CarouselItemView(
    item: PremiumStoreComposeCarousselSlide,
    totalItems: Int,
    backgroundColor: Palette.Swatch,
    currentIndex: Int,
    modifier: Modifier = Modifier,
) {
    val defaultDotsColor = colorResource(id = R.color.premium_dots_unselected)
    // The active dot is always black, whatever the swatch. Only unselected dots come from a colour
    // resource.
    val selectedDotsColor = Color.Black

    // The card and the panel both take the swatch colour. The panel's 0.9 alpha lets the image
    // show faintly through it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(backgroundColor.rgb))
    ) {
        // 1) Image at top
        val isFirstSlide = (item.ordinal == 0)
        // The first slide is found by its enum ordinal, so reordering the slides changes which one
        // is drawn full width.
        val imageModifier =
            if (isFirstSlide) {
                // With no alignment, the full-width image sits at the top start of the card and
                // may run under the bottom panel.
                Modifier.fillMaxWidth()
            } else {
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
            }

        // The Box draws its children in order, so the panel declared after this Image paints over
        // its lower part.
        Image(
            painter = painterResource(id = item.drawableResId()),
            contentDescription = null,
            modifier = imageModifier,
            // Use FillWidth for first slide (complete screen width, may exceed screen height)
            // Use Inside for other slides (respect padding, fit within bounds)
            contentScale = if (isFirstSlide) ContentScale.FillWidth else ContentScale.Inside
        )

        // 2) Content container at bottom with dynamic background color
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(160.dp)
                .background(Color(backgroundColor.rgb).copy(alpha = 0.9f))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title
                Text(
                    text = stringResource(id = item.titleStringResId()),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 4.dp),
                    color = colorResource(id = R.color.darkGrey),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // Description
                Text(
                    text = stringResource(id = item.descriptionStringResId()),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 4.dp),
                    color = colorResource(id = R.color.darkGrey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )

                // The weighted Spacer takes whatever height the title and description leave, which
                // keeps the dots at the bottom of the fixed 160dp panel. After the 8dp top and
                // bottom padding, 144dp remains for the text and dots.
                Spacer(modifier = Modifier.weight(1f))

                // Indicator dots
                IndicatorDots(
                    totalItems = totalItems,
                    currentIndex = currentIndex,
                    defaultColor = defaultDotsColor,
                    selectedColor = selectedDotsColor,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 4.dp)
                )
            }
        }

    }
}

/**
 * Displays indicator dots (small circles) at the bottom of the carousel.
 *
 * @param totalItems The total number of dots to show.
 * @param currentIndex The currently selected index (which dot is highlighted).
 * @param defaultColor The color of un-selected dots.
 * @param selectedColor The color of the currently selected dot.
 */
@Composable
fun IndicatorDots(
    totalItems: Int,
    currentIndex: Int,
    defaultColor: Color,
    selectedColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A zero or negative count draws no dots. A currentIndex outside 0 until totalItems leaves
        // every dot in the default colour.
        repeat(totalItems) { index ->
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .padding(2.dp),
                contentAlignment = Alignment.Center
            ) {
                // The outer Box is 12dp and its 2dp padding leaves 8dp, so this Canvas is held to
                // 8dp despite asking for 12dp. Each dot is therefore an 8dp circle with a 4dp
                // radius, centred 12dp from the next.
                Canvas(modifier = Modifier.size(12.dp)) {
                    drawCircle(
                        color = if (index == currentIndex) selectedColor else defaultColor,
                        radius = size.minDimension / 2
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CarouselItemViewPreview() {
    val item = PremiumStoreComposeCarousselSlide.offlineMode
}
