/*
 * Binds the split-title toolbar use case interface to its implementation as a singleton, so all
 * injections within a @Singleton component share one instance.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.payments.commons.domain.usecase.IPaymentsToolbarSplitTitleUC
import com.meldalor.payments.commons.domain.usecase.PaymentsToolbarSplitTitleUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class PaymentsToolbarSplitTitleUCModule {
    @Singleton
    @Binds
    abstract fun providePaymentsToolbarSplitTitleUC(
        paymentsToolbarSplitTitleUC: PaymentsToolbarSplitTitleUC
    ): IPaymentsToolbarSplitTitleUC
}
