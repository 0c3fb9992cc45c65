/*
 * Keeps the premium store carousel's slide order and selected index as LiveData, and picks a
 * palette swatch to use as a slide's background. At construction the slides are listed in enum
 * order with the given slide moved to the front. The index starts at 0 and changes only through
 * setCurrentIndex. Swatch selection is computed on demand from the bitmap and does not touch this
 * state.
 */
package com.evvatia.w.store.premium.viewmodel

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.palette.graphics.Palette
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide

open class CarouselViewModel(private val firstSlide: PremiumStoreComposeCarousselSlide) : ViewModel(){

    private val _items = MutableLiveData<List<PremiumStoreComposeCarousselSlide>>()
    val items: LiveData<List<PremiumStoreComposeCarousselSlide>> get() = _items

    private val _currentIndex = MutableLiveData(0)
    val currentIndex: LiveData<Int> get() = _currentIndex

    init {
        _items.value = reorderSlides(firstSlide)
    }

    fun setCurrentIndex(index: Int) {
        _currentIndex.value = index
    }

    fun getBackgroundColor(bitmapDrawable: BitmapDrawable, slide: PremiumStoreComposeCarousselSlide): Palette.Swatch? {
        val palette = Palette.generate(bitmapDrawable.bitmap)
        // The default is light vibrant, falling back to light muted; both can be null, so the
        // returned swatch may be null.
        var selectedSwatch = palette.lightVibrantSwatch ?: palette.lightMutedSwatch

        if (slide in arrayOf(PremiumStoreComposeCarousselSlide.Default, PremiumStoreComposeCarousselSlide.maps, PremiumStoreComposeCarousselSlide.offlineMode, PremiumStoreComposeCarousselSlide.recentOutings)) {
            selectedSwatch = palette.lightMutedSwatch
        }
        if (slide == PremiumStoreComposeCarousselSlide.weather) {
            try {
                // With fewer than two swatches this index throws, and the catch falls back to
                // light muted.
                selectedSwatch = palette.swatches[1]
            } catch (e: Exception) {
                selectedSwatch = palette.lightMutedSwatch
            }
        }

        return selectedSwatch
    }

    /**
     * Removing before inserting keeps each slide once: entries [A, B, C] with firstSlide C yield
     * [C, A, B].
     */
    private fun reorderSlides(firstSlide: PremiumStoreComposeCarousselSlide): List<PremiumStoreComposeCarousselSlide> {
        val allSlides = PremiumStoreComposeCarousselSlide.entries.toMutableList()
        allSlides.remove(firstSlide) // Entferne das gewählte Slide von seiner Position
        allSlides.add(0, firstSlide) // Füge das definierte erste Slide an die erste Stelle hinzu
        return allSlides
    }
}
