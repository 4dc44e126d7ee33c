/*
 * Binds IWithdrawalFacilitiesUC to WithdrawalFacilitiesUC, mirroring the deposit facilities module
 * but drawing on the withdrawal repository.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.payments.domain.repository.IWithdrawalRepository
import com.meldalor.payments.domain.usecase.IWithdrawalFacilitiesUC
import com.meldalor.payments.domain.usecase.WithdrawalFacilitiesUC
import dagger.Module
import dagger.Provides

@Module
class WithdrawalFacilitiesUCModule {

    /**
     * This binding is unscoped, so each request gets a new use case instance.
     */
    @Provides
    fun provideWithdrawalFacilitiesUC(
        repository: IWithdrawalRepository,
        schedulerProvider: ISchedulerProvider
    ): IWithdrawalFacilitiesUC = WithdrawalFacilitiesUC(repository, schedulerProvider)
}
