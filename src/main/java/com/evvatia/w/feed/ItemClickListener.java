/*
 * Callback for a tap on a list row, identified by its adapter position.
 */
package com.evvatia.w.feed;

public interface ItemClickListener {
  void onItemClick(int position);
}
