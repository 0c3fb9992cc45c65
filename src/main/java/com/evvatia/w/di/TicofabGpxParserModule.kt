/*
 * Supplies a fresh, unscoped GPXParser from the ticofab parser library for each injection.
 */
package com.evvatia.w.di

import dagger.Module
import dagger.Provides
import io.ticofab.androidgpxparser.parser.GPXParser

@Module
class TicofabGpxParserModule {

    @Provides
    fun providesGpxParser(): GPXParser {
        return GPXParser()
    }
}
