/*
 * Builds one shared AuroraApi from the Retrofit binding qualified "Basic"; a Retrofit binding with
 * exactly that name must exist in the graph.
 */
package com.evvatia.w.di

import com.evvatia.w.user.datasource.AuroraApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuroraModule {

    @Provides
    @Singleton
    fun provideAuroraApi(@Named("Basic") retrofit: Retrofit): AuroraApi {
        return retrofit.create(AuroraApi::class.java)
    }
}
