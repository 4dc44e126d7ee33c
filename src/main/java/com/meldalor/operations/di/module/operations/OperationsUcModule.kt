/*
 * Builds the operations use case from the scheduler provider, the fragment-level scopes provider
 * picked by the @Named qualifier, and the repository bound elsewhere in the graph. Since it is
 * unscoped, each injection point receives its own OperationsUC.
 */
package com.meldalor.operations.di.module.operations

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.domain.uc.IOperationsRepository
import com.meldalor.operations.domain.uc.IOperationsUC
import com.meldalor.operations.domain.uc.OperationsUC

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class OperationsUcModule {

    @Provides
    fun provideOperationsUC(
        schedulerProvider: ISchedulerProvider,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        operationsRepository: IOperationsRepository
    ): IOperationsUC =
            OperationsUC(schedulerProvider, scopesProvider, operationsRepository)
}
