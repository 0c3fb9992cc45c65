package com.evvatia.w;

/**
 * The application component implements this to fill EvvatiaApplication's fields.
 */
public interface EvvatiaApplication_GeneratedInjector {
  void injectEvvatiaApplication(EvvatiaApplication evvatiaApplication);
}
