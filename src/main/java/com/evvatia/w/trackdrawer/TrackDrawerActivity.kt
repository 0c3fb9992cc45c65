package com.evvatia.w.trackdrawer

const val ACTION_CLOSE_AFTER_SAVING = 1

const val TIME_TO_CLOSE = 2
