package com.evvatia.w.activities

const val STATISTICS_ITEMS_PER_ROW = 3

/**
 * Two full rows: 3 × 2 = 6 items at most.
 */
const val STATISTICS_MAX_ITEMS = STATISTICS_ITEMS_PER_ROW * 2
