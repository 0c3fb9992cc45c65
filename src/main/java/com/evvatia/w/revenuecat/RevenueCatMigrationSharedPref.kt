/*
 * Stores and reads a one-time migration flag as a boolean preference through Utils.
 */
package com.evvatia.w.revenuecat

import android.content.Context
import com.evvatia.w.utils.Utils

class RevenueCatMigrationSharedPref {


    companion object {
        const val MIGRATION_DONE_KEY = "MIGRATION_DONE_KEY"

        /**
         * This writes only true, and nothing in this class clears the flag.
         */
        fun setMigrationDone(context: Context) {
            Utils.putPref(context, MIGRATION_DONE_KEY, true)
        }

        fun isMigrationDone(context: Context): Boolean {
            return Utils.getPrefBoolean(context, MIGRATION_DONE_KEY)
        }
    }
}
