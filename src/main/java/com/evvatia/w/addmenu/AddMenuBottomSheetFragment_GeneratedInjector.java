/*
 * Declares the one method through which the fragment receives its injected members.
 */
package com.evvatia.w.addmenu;

public interface AddMenuBottomSheetFragment_GeneratedInjector {
  void injectAddMenuBottomSheetFragment(AddMenuBottomSheetFragment addMenuBottomSheetFragment);
}
