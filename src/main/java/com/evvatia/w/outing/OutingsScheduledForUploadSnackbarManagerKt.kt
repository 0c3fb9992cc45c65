/*
 * Default wait of five seconds before a scheduled upload snackbar appears.
 */
package com.evvatia.w.outing

const val SNACKBAR_DELAY = 5000L
