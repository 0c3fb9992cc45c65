package com.evvatia.w.playstore

import android.content.Context

/**
 * The app-wide instance that EvvatiaModule provides for the Play Store purchase flow; one per
 * process, bound to the application context.
 */
class AppDatabase private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }
}
