/*
 * Callback an adapter uses to report which item position was tapped.
 */
package com.evvatia.w.interfaces;

public interface OnAdapterItemTapped {
    void onTap(int position);
}
