/*
 * Converts between px and dp using the system display density. At density 2.0, 300.toDp is 150f
 * and 300.toPx is 600f.
 */
@file:JvmName("UtilsKt")

package com.evvatia.w.utils.ui

import android.content.res.Resources

val Int.toDp: Float get() = this / Resources.getSystem().displayMetrics.density
val Int.toPx: Float get() = this * Resources.getSystem().displayMetrics.density
