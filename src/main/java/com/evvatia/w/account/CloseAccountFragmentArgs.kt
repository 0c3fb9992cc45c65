/*
 * Carries the two close-account navigation arguments, the reason text and its key, and converts
 * them to and from a Bundle or a SavedStateHandle under the same two string keys. Both readers
 * turn a missing key into an empty string but reject a key that is present with a null value. So a
 * round trip through toBundle and fromBundle, or through the SavedStateHandle pair, gives back an
 * equal instance.
 */
package com.evvatia.w.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CloseAccountFragmentArgs(
  val deleteReason: String = "",
  val deleteReasonKey: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deleteReason", this.deleteReason)
    result.putString("deleteReasonKey", this.deleteReasonKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deleteReason", this.deleteReason)
    result.set("deleteReasonKey", this.deleteReasonKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CloseAccountFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = CloseAccountFragmentArgs::class.java.classLoader
      val __deleteReason : String
      if (bundle.containsKey("deleteReason")) {
        // A key that is present but mapped to null fails here instead of falling back to the empty
        // default, e.g. putString("deleteReason", null) makes this throw.
        __deleteReason = bundle.getString("deleteReason") ?: throw
            IllegalArgumentException("Argument \"deleteReason\" is marked as non-null but was passed a null value.")
      } else {
        __deleteReason = ""
      }
      val __deleteReasonKey : String
      if (bundle.containsKey("deleteReasonKey")) {
        __deleteReasonKey = bundle.getString("deleteReasonKey") ?: throw
            IllegalArgumentException("Argument \"deleteReasonKey\" is marked as non-null but was passed a null value.")
      } else {
        __deleteReasonKey = ""
      }
      return CloseAccountFragmentArgs(__deleteReason, __deleteReasonKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CloseAccountFragmentArgs {
      val __deleteReason : String?
      if (savedStateHandle.contains("deleteReason")) {
        // SavedStateHandle keeps no typed getters, so the value is read as nullable and the
        // explicit check below enforces the same non-null rule that fromBundle gets from its elvis
        // throw.
        __deleteReason = savedStateHandle["deleteReason"]
        if (__deleteReason == null) {
          throw IllegalArgumentException("Argument \"deleteReason\" is marked as non-null but was passed a null value")
        }
      } else {
        __deleteReason = ""
      }
      val __deleteReasonKey : String?
      if (savedStateHandle.contains("deleteReasonKey")) {
        __deleteReasonKey = savedStateHandle["deleteReasonKey"]
        if (__deleteReasonKey == null) {
          throw IllegalArgumentException("Argument \"deleteReasonKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __deleteReasonKey = ""
      }
      // Both locals are smart-cast to String here because every branch above either assigned a
      // non-null value or threw.
      return CloseAccountFragmentArgs(__deleteReason, __deleteReasonKey)
    }
  }
}
