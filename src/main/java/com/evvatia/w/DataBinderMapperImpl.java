/*
 * Maps the app's four data-binding layouts to their binding classes in both directions:
 * getDataBinder turns a layout resource id into a binding after checking the root view's tag, and
 * getLayoutId turns such a tag back into the resource id. Resource ids first go through
 * INTERNAL_LAYOUT_ID_LOOKUP to the local numbers 1 to 4, which the switch picks on. The tag map in
 * InnerLayoutIdLookup holds the same four layouts, keyed by tag. Both tables are filled in static
 * initializers and are only read after that.
 */
package com.evvatia.w;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatia.w.databinding.CloseAccountBindingImpl;
import com.evvatia.w.databinding.DeleteAccountItemBindingImpl;
import com.evvatia.w.databinding.DeleteAccountReasonBindingImpl;
import com.evvatia.w.databinding.DrawTrackButtonsBindingImpl;

import java.util.HashMap;

/**
 * Finds the binding class of the app's four data-binding layouts from a layout id, checking the
 * "layout/<name>_0" tag of the inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_CLOSEACCOUNT = 1;

  private static final int LAYOUT_DELETEACCOUNTITEM = 2;

  private static final int LAYOUT_DELETEACCOUNTREASON = 3;

  private static final int LAYOUT_DRAWTRACKBUTTONS = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_account, LAYOUT_CLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_item, LAYOUT_DELETEACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_reason, LAYOUT_DELETEACCOUNTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_track_buttons, LAYOUT_DRAWTRACKBUTTONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the whole block and returns null. For example,
    // R.layout.close_account gives 1 and reaches the first case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag ties the view to the layout, so no binding is built without one and the call
      // fails.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_CLOSEACCOUNT: {
          // The constant's equals also handles a tag that is not a String: the check fails and the
          // call throws.
          if ("layout/close_account_0".equals(tag)) {
            return new CloseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for close_account is invalid. Received: " + tag);
        }
        case LAYOUT_DELETEACCOUNTITEM: {
          if ("layout/delete_account_item_0".equals(tag)) {
            return new DeleteAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_item is invalid. Received: " + tag);
        }
        case LAYOUT_DELETEACCOUNTREASON: {
          if ("layout/delete_account_reason_0".equals(tag)) {
            return new DeleteAccountReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_reason is invalid. Received: " + tag);
        }
        case LAYOUT_DRAWTRACKBUTTONS: {
          if ("layout/draw_track_buttons_0".equals(tag)) {
            return new DrawTrackButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draw_track_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from the lookup get here, because a matched id either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts has a merge root, so there is never more than one root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse lookup: "layout/close_account_0" yields R.layout.close_account, and an
    // unknown tag, like a null one, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known; SparseArray.get returns null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * As a nested holder, the map is built on the first getLayoutId call rather than when the mapper
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/close_account_0", R.layout.close_account);
      sKeys.put("layout/delete_account_item_0", R.layout.delete_account_item);
      sKeys.put("layout/delete_account_reason_0", R.layout.delete_account_reason);
      sKeys.put("layout/draw_track_buttons_0", R.layout.draw_track_buttons);
    }
  }
}
