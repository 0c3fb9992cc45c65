/*
 * Models an activity type filter with a key, a name, an enabled flag and option strings kept
 * sorted and free of duplicates in a TreeSet. Because it is Parcelable, it can be passed between
 * Android components. writeToParcel writes key, name, enabled and options in a fixed order, and
 * the parcel constructor reads them in that same order, so the two must change together.
 */
package com.evvatia.w.filter.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.util.ArrayList
import java.util.TreeSet

class FilterActivityType(override var key: String, override var name: String, var enabled: Boolean) : Parcelable, FilterTagInterface {
    var options: TreeSet<String> = TreeSet()

    /**
     * Returns a new list in sorted order, so edits to it leave the set unchanged.
     */
    val optionsList: ArrayList<String>
        get() = ArrayList(options)

    fun addOption(option: String) {
        options.add(option)
    }

    fun removeOption(option: String) {
        options.remove(option)
    }

    fun optionContains(option: String?): Boolean {
        return options.contains(option)
    }

    fun clearOptions() {
        options.clear()
    }

    /**
     * Adds to the current options without clearing them, and duplicates are dropped.
     */
    fun fillOptionWith(list: ArrayList<String>) {
        options.addAll(list)
    }

    /**
     * A null string read from the parcel becomes empty.
     */
    constructor(parcel: Parcel) : this("", "", false) {
        key = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        enabled = parcel.readByte().toInt() != 0
        options = TreeSet()

        val arrayList = arrayListOf<String>()
        // If reading the list fails, the error is logged and options stays empty.
        try {
            parcel.readList(arrayList, String::class.java.classLoader)
            options.addAll(arrayList)
        } catch (e: Exception) {
            Log.e(TAG, "FilterActivity: " + e.message)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        // The flag is stored as one byte, 1 or 0, and read back as non-zero means true.
        dest.writeByte((if (enabled) 1 else 0).toByte())
        dest.writeList(ArrayList(options))
    }

    companion object CREATOR : Parcelable.Creator<FilterActivityType> {
        override fun createFromParcel(parcel: Parcel): FilterActivityType {
            return FilterActivityType(parcel)
        }

        override fun newArray(size: Int): Array<FilterActivityType?> {
            return arrayOfNulls(size)
        }

        private const val TAG = "FilterActivityType"
    }
}
