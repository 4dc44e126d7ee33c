/*
 * Supplies IWithdrawalFormUC as a WithdrawalFormUC combining the withdrawal repository, a
 * scheduler provider and the SDK DepositHandle.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.payments.domain.repository.IWithdrawalRepository
import com.meldalor.payments.domain.usecase.IWithdrawalFormUC
import com.meldalor.payments.domain.usecase.WithdrawalFormUC
import com.meldalor.sdk.DepositHandle
import dagger.Module
import dagger.Provides

@Module
class WithdrawalFormUCModule {

    /**
     * The form use case takes a DepositHandle even on the withdrawal path, so the graph must
     * provide that handle wherever this module is installed.
     */
    @Provides
    fun provideWithdrawalFormUC(
        repository: IWithdrawalRepository,
        schedulerProvider: ISchedulerProvider,
        depositHandle: DepositHandle
    ): IWithdrawalFormUC = WithdrawalFormUC(repository, schedulerProvider, depositHandle)
}
