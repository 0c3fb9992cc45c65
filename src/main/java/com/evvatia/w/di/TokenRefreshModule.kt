/*
 * Builds the auth helpers used for token refresh. The preferences repository and the navigation
 * service each wrap the application context. The refresh manager combines the singleton
 * AuthRepository with a preferences repository. None of these providers is scoped, so every
 * injection constructs new instances, and each AuthTokenRefreshManager gets its own
 * AuthPreferencesRepository.
 */
package com.evvatia.w.di

import android.content.Context
import com.evvatia.w.auth.AuthNavigationService
import com.evvatia.w.auth.AuthPreferencesRepository
import com.evvatia.w.auth.AuthRepository
import com.evvatia.w.auth.AuthTokenRefreshManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class TokenRefreshModule {
    @Provides
    fun providePreferencesRepository(
        @ApplicationContext context: Context,
    ): AuthPreferencesRepository {
        return AuthPreferencesRepository(context)
    }

    @Provides
    fun provideNavigationService(@ApplicationContext context: Context): AuthNavigationService {
        return AuthNavigationService(context)
    }

    @Provides
    fun provideTokenRefreshManager(
        authRepository: AuthRepository,
        authPreferencesRepository: AuthPreferencesRepository,
    ): AuthTokenRefreshManager {
        return AuthTokenRefreshManager(authRepository, authPreferencesRepository)
    }
}
