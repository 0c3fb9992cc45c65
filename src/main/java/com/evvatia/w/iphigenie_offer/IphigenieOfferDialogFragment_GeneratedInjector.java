package com.evvatia.w.iphigenie_offer;

/** Generated entry point for fragment injection. */
public interface IphigenieOfferDialogFragment_GeneratedInjector {
  /**
   * Called to inject dependencies into the given fragment instance.
   */
  void injectIphigenieOfferDialogFragment(IphigenieOfferDialogFragment iphigenieOfferDialogFragment);
}
