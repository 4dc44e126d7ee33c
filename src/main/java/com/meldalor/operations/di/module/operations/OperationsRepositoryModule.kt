/*
 * Binds IOperationsRepository to an OperationsRepository wrapping the injected HistoryHandle;
 * being unscoped, each request gets a new repository.
 */
package com.meldalor.operations.di.module.operations

import com.meldalor.operations.domain.uc.IOperationsRepository
import com.meldalor.operations.domain.uc.OperationsRepository
import com.meldalor.sdk.HistoryHandle

import dagger.Module
import dagger.Provides

@Module
class OperationsRepositoryModule {

    @Provides
    fun provideOperationsRepository(historyHandle: HistoryHandle): IOperationsRepository =
            OperationsRepository(historyHandle)
}
