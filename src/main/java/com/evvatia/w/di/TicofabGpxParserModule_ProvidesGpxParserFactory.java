/*
 * Supplies GPXParser instances by calling providesGpxParser on a held TicofabGpxParserModule. get
 * and the static method both funnel into that module call, and a null parser fails with a
 * NullPointerException.
 */
package com.evvatia.w.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ticofab.androidgpxparser.parser.GPXParser;

public final class TicofabGpxParserModule_ProvidesGpxParserFactory implements Factory<GPXParser> {
  private final TicofabGpxParserModule module;

  public TicofabGpxParserModule_ProvidesGpxParserFactory(TicofabGpxParserModule module) {
    this.module = module;
  }

  @Override
  public GPXParser get() {
    // The factory stores no parser, so each get asks the module again.
    return providesGpxParser(module);
  }

  public static TicofabGpxParserModule_ProvidesGpxParserFactory create(
      TicofabGpxParserModule module) {
    return new TicofabGpxParserModule_ProvidesGpxParserFactory(module);
  }

  public static GPXParser providesGpxParser(TicofabGpxParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGpxParser());
  }
}
