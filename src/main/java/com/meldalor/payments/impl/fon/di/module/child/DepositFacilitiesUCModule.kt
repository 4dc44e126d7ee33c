/*
 * Hands Dagger a deposit facilities use case built from the deposit repository, scheduler
 * provider, toolbar split-title use case and app features, and exposes it only as
 * IDepositFacilitiesUC.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.domain.usecase.DepositFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.IDepositFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.IPaymentsToolbarSplitTitleUC

import dagger.Module
import dagger.Provides

@Module
internal class DepositFacilitiesUCModule {

    @Provides
    fun providePaymentFacilitiesUC(
        repository: IDepositRepository,
        schedulerProvider: ISchedulerProvider,
        paymentsToolbarSplitTitleUC: IPaymentsToolbarSplitTitleUC,
        appFeatures: IAppFeatures
    ): IDepositFacilitiesUC {
        // The constructor order is not the parameter order: the split-title use case comes before
        // the scheduler provider.
        return DepositFacilitiesUC(repository, paymentsToolbarSplitTitleUC, schedulerProvider, appFeatures)
    }
}
