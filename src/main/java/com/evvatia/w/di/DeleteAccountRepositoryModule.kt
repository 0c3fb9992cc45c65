/*
 * Maps DeleteAccountReasonRepository to DeleteAccountReasonRepositoryImpl; the binding is
 * unscoped, so each request builds its own implementation instance.
 */
package com.evvatia.w.di

import com.evvatia.w.account.DeleteAccountReasonRepository
import com.evvatia.w.account.DeleteAccountReasonRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DeleteAccountRepositoryModule {

    @Binds
    abstract fun repositoryProvider(repository: DeleteAccountReasonRepositoryImpl): DeleteAccountReasonRepository
}
