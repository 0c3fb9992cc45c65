/*
 * Gives Hilt a singleton WorkManager whose workers are created by HiltWorkerFactory, so workers
 * can receive injected dependencies.
 */
package com.evvatia.w.di

import android.content.Context

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class) // This ensures it's tied to the app's lifecycle
object WorkManagerModule {

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context, workerFactory: HiltWorkerFactory): WorkManager {
        val config = Configuration.Builder()
            .setWorkerFactory(workerFactory) // Set HiltWorkerFactory to support Hilt
            .build()

        // Initialize must run before getInstance so the returned instance carries this
        // configuration; WorkManager accepts initialize only once per process, which the
        // @Singleton scope keeps to one call.
        WorkManager.initialize(context, config)
        return WorkManager.getInstance(context)
    }
}
