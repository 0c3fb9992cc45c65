/*
 * Default methods for reading and writing a private SharedPreferences file named by getPrefKey,
 * which each implementer supplies. Every write is an asynchronous apply. Lists are stored as a
 * size key plus one key per index. Most getters turn a sentinel default into null.
 */
package com.evvatia.w.common

import android.content.Context
import android.content.Context.MODE_PRIVATE

interface SharedPrefInterface {
    fun getPrefKey(): String

    fun setStringPrefs(key: String, value: String, mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            putString(key, value)
            apply()
        }
    }

    /**
     * An empty stored string reads the same as a missing key: both return null.
     */
    fun getStringPrefs(key: String, mContext: Context): String? {
        val returnValue = mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).getString(key, "")
        return if (!returnValue.isNullOrEmpty()) {
            returnValue
        } else {
            null
        }
    }

    fun clearAllPrefs(mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            clear()
            apply()
        }
    }

    /**
     * For an array, only the size key is removed and the per-index entries stay stored. After
     * that, getStringArrayPrefs returns null and getIntegerArrayPrefs returns an empty list.
     */
    fun clearValue(key: String?, isArray: Boolean, mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            remove(if (isArray) "${key}_size" else key)
            apply()
        }
    }

    fun setStringArrayPrefs(arrayName: String, list: List<String>, mContext: Context) {
        val noNulls = list.filterNotNull()
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            // For arrayName "tags" and two items, this writes tags_size=2, tags_0 and tags_1.
            putInt("${arrayName}_size", noNulls.size)
            for (i in noNulls.indices) {
                putString("${arrayName}_$i", noNulls[i])
            }
            apply()
        }
    }

    fun getStringArrayPrefs(arrayName: String, mContext: Context): List<String>? {
        val sharedPreferences = mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE)
        // -1 marks a list that was never stored, so the result is null. A stored empty list
        // returns an empty list.
        val size = sharedPreferences.getInt("${arrayName}_size", -1)
        if (size != -1) {
            val resultList = ArrayList<String?>(size)
            for (i in 0 until size) {
                resultList.add(sharedPreferences.getString("${arrayName}_" + i, null))
            }
            // Entries missing for an index are dropped, so the result can be shorter than the
            // stored size.
            return resultList.filterNotNull()
        } else {
            return null
        }
    }

    fun setLongPrefs(key:String, value:Long, mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            putLong(key, value)
            apply()
        }
    }

    /**
     * A stored value of -1 cannot be told apart from a missing key, and both return null.
     */
    fun getLongPrefs(key: String, mContext: Context): Long? {
        val returnValue = mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).getLong(key, -1)
        return when(returnValue) {
            -1L -> null
            else -> returnValue
        }
    }

    fun setIntegerPrefs(key:String, value:Int, mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            putInt(key, value)
            apply()
        }
    }

    /**
     * Uses the same -1 sentinel, so a stored -1 also returns null.
     */
    fun getIntegerPrefs(key: String, mContext: Context): Int? {
        val returnValue = mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).getInt(key, -1)
        return when(returnValue) {
            -1 -> null
            else -> returnValue
        }
    }

    fun setBoolPrefs(key:String, value:Boolean, mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBoolPrefs(key: String, mContext: Context): Boolean {
        return mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).getBoolean(key, false)
    }

    /**
     * Uses the same key layout as setStringArrayPrefs, with Int values.
     */
    fun setIntegerArrayPrefs(arrayName: String, array: ArrayList<Int>, mContext: Context) {
        mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().apply {
            putInt("${arrayName}_size", array.size)
            for(i in 0 until array.size) {
                putInt("${arrayName}_$i", array[i])
            }
            apply()
        }
    }

    /**
     * A missing size key yields 0 and an empty list, never null. A missing element reads as -1.
     */
    fun getIntegerArrayPrefs(arrayName: String, mContext: Context): ArrayList<Int>? {
        val sharedPreferences = mContext.getSharedPreferences(getPrefKey(), MODE_PRIVATE)
        val size = sharedPreferences.getInt("${arrayName}_size", 0)
        val result = ArrayList<Int>(size)
        for(i in 0 until size) {
            result.add(sharedPreferences.getInt("${arrayName}_$i", -1))
        }
        return result
    }
}
