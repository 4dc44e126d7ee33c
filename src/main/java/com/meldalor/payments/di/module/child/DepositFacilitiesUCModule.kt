/*
 * Binds IDepositFacilitiesUC for Dagger by building a DepositFacilitiesUC from the repository and
 * scheduler provider the graph supplies.
 */
package com.meldalor.payments.di.module.child

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.payments.domain.repository.IDepositRepository
import com.meldalor.payments.domain.usecase.DepositFacilitiesUC
import com.meldalor.payments.domain.usecase.IDepositFacilitiesUC
import dagger.Module
import dagger.Provides

@Module
class DepositFacilitiesUCModule {

    /**
     * There is no scope annotation, so each injection point gets a new use case. Dagger matches
     * the binding by its return type, not by the method name.
     */
    @Provides
    fun providePaymentFacilitiesUC(
        repository: IDepositRepository,
        schedulerProvider: ISchedulerProvider
    ): IDepositFacilitiesUC = DepositFacilitiesUC(
        repository,
        schedulerProvider
    )
}
