/*
 * Host callbacks for taps on a WidgetFragment's weather and avalanche cards.
 */
package com.evvatia.w.widget

import com.evvatia.w.feed.entities.WidgetPresenter

interface WidgetListener {
    fun onWeatherTapped(model: WidgetPresenter)
    fun onAvalancheTapped(model: WidgetPresenter)
}
