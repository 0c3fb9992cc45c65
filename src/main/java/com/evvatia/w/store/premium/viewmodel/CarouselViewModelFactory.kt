/*
 * Supplies CarouselViewModel with the chosen first slide, letting ViewModelProvider build a view
 * model that needs a constructor argument; requests for any other class throw
 * IllegalArgumentException.
 */
package com.evvatia.w.store.premium.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide

class CarouselViewModelFactory(private val firstSlide: PremiumStoreComposeCarousselSlide) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CarouselViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CarouselViewModel(firstSlide) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
