/*
 * Triggers short one-shot vibrations of fixed lengths through the system vibrator, and view haptic
 * feedback only on Android R and newer.
 */
package com.evvatia.w.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

object Haptic {

	/**
	 * Vibration lengths in milliseconds, passed to createOneShot at default amplitude.
	 */
	private const val shortBuzz = 50
	private const val tinyBuzz = 10

	@JvmStatic
	fun shortBuzz(c: Context) {
		buzz(c, shortBuzz)
	}

	@JvmStatic
	fun tinyBuzz(c: Context) {
		buzz(c, tinyBuzz)
	}

	private fun buzz(c: Context, duration: Int) {
		val vibe = c.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

		vibe.vibrate(
			VibrationEffect.createOneShot(
				duration.toLong(),
				VibrationEffect.DEFAULT_AMPLITUDE
			)
		)
	}

	fun performFeedback(view: View?, constant: Int) {
		// Below API R, or with a null view, no feedback is performed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && view != null) {
			view.performHapticFeedback(constant)
		}
	}

}
