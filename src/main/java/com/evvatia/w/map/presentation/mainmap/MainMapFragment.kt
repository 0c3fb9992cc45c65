package com.evvatia.w.map.presentation.mainmap

/**
 * How long the try-winter-map-style banner stays displayed.
 */
private const val TRY_WINTER_MAP_STYLE_BANNER_DISPLAY_TIME = 10000
