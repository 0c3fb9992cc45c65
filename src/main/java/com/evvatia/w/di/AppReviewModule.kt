/*
 * Supplies AppReviewHelper to the dependency graph, building a new, unscoped instance for every
 * injection.
 */
package com.evvatia.w.di

import com.evvatia.w.utils.AppReviewHelper
import dagger.Module
import dagger.Provides

@Module
class AppReviewModule {

    @Provides
    fun providesAppReviewModule(): AppReviewHelper {
        return AppReviewHelper()
    }
}
