/*
 * Supplies IDepositFormUC to Dagger as a DepositFormUC built from the deposit repository, a
 * scheduler provider and the SDK DepositHandle.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.payments.domain.repository.IDepositRepository
import com.meldalor.payments.domain.usecase.DepositFormUC
import com.meldalor.payments.domain.usecase.IDepositFormUC
import com.meldalor.sdk.DepositHandle
import dagger.Module
import dagger.Provides

@Module
class DepositFormUCModule {

    /**
     * This binding is unscoped, so a new use case is built for each request. The repository passed
     * in follows the scoping of its own binding.
     */
    @Provides
    fun provideDepositFormUC(
        repository: IDepositRepository,
        schedulerProvider: ISchedulerProvider,
        depositHandle: DepositHandle
    ): IDepositFormUC = DepositFormUC(repository, schedulerProvider, depositHandle)
}
