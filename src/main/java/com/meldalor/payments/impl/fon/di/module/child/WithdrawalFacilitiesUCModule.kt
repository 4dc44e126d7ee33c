/*
 * Builds the withdrawal facilities use case from the withdrawal repository, the scheduler
 * provider, the split-title toolbar use case and the app feature flags.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.domain.usecase.IPaymentsToolbarSplitTitleUC
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.WithdrawalFacilitiesUC
import dagger.Module
import dagger.Provides

@Module
class WithdrawalFacilitiesUCModule {
    /**
     * The binding is unscoped, so Dagger creates a new WithdrawalFacilitiesUC for each injection.
     * The toolbar use case it receives comes from whatever binding the component holds, such as
     * the singleton bound in PaymentsToolbarSplitTitleUCModule.
     */
    @Provides
    fun provideWithdrawalFacilitiesUC(
        repository: IWithdrawalRepository,
        schedulerProvider: ISchedulerProvider,
        paymentsToolbarSplitTitleUC: IPaymentsToolbarSplitTitleUC,
        appFeatures: IAppFeatures
    ): IWithdrawalFacilitiesUC {
        return WithdrawalFacilitiesUC(
            repository = repository,
            paymentsToolbarSplitTitleUC = paymentsToolbarSplitTitleUC,
            schedulerProvider = schedulerProvider,
            appFeatures = appFeatures
        )
    }
}
