/*
 * Provides one shared MapboxApiClient, built by ServiceGenerator instead of from an injected
 * Retrofit binding.
 */
package com.evvatia.w.di

import com.evvatia.w.comms.ServiceGenerator
import com.evvatia.w.trackdrawer.MapboxApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MapboxModule {

    @Provides
    @Singleton
    fun provideApi(): MapboxApiClient {
        return ServiceGenerator.createService(MapboxApiClient::class.java)
    }
}
