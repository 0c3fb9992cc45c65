/*
 * Shows view-model carousel slides in a horizontal pager that advances on its own. Slides and the
 * current index come from LiveData. Each page the pager settles on is written back to the view
 * model and stamps an interaction time. A timed loop keyed on that time scrolls to the next page
 * once the carousel has been idle long enough.
 */
package com.evvatia.w.store.premium.ui.component

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import com.evvatia.w.store.premium.viewmodel.CarouselViewModel
import java.time.Instant
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AutoSwipingCarousel(
    viewModel: CarouselViewModel,
    modifier: Modifier = Modifier,
) {
    val items: List<PremiumStoreComposeCarousselSlide> by viewModel.items.observeAsState(initial = listOf())
    val currentItem: Int by viewModel.currentIndex.observeAsState(initial = 0)

    val context = LocalContext.current
    // Starts on the view model's index, and the page-count lambda reads the observed list, so the
    // pager follows updates to the list.
    val pagerState = rememberPagerState(
        initialPage = currentItem,
        pageCount = { items.size }
    )
    var lastInteractionTime by remember { mutableStateOf(Instant.now()) }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { page ->
        val drawable = ContextCompat.getDrawable(context, items[page].drawableResId())
        val bitmap = drawable as BitmapDrawable
        val backgroundColor = viewModel.getBackgroundColor(bitmap, items[page])

        // A page whose background color comes back null renders nothing.
        if (backgroundColor != null) {
            CarouselItemView(
                item = items[page],
                totalItems = items.size,
                backgroundColor = backgroundColor,
                currentIndex = page,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    // Keyed on the current page, so both swipes and automatic scrolls reset the idle time and keep
    // the view model's index in sync.
    LaunchedEffect(pagerState.currentPage) {
        lastInteractionTime = Instant.now()
        viewModel.setCurrentIndex(pagerState.currentPage)
    }

    // Advance to the next page (wrapping around) once nothing has happened for 5 seconds. The
    // loop runs in the effect itself, so a new interaction time cancels it and starts one anew.
    LaunchedEffect(lastInteractionTime) {
        while (true) {
            // With a 3500 ms wait, the first check at 3.5 s fails and the second at 7 s passes, so
            // an idle carousel advances about every 7 seconds.
            delay(3500)
            if (Instant.now().minusSeconds(5).isAfter(lastInteractionTime)) {
                // Wraps to the first page after the last one: with 4 slides, index 3 gives 0.
                val nextPage = if (currentItem < (pagerState.pageCount - 1)) (currentItem + 1) else 0
                pagerState.animateScrollToPage(nextPage)
                lastInteractionTime = Instant.now()
            }
        }
    }
}
