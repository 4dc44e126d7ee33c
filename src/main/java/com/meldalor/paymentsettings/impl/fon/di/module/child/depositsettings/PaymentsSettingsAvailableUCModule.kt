/*
 * Binds PaymentsSettingsAvailableUC to IPaymentsSettingsAvailableUC. Because @Binds has no body,
 * Dagger must be able to construct the implementation class itself.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings

import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.paymentsettings.commons.ui.usecase.PaymentsSettingsAvailableUC

import dagger.Binds
import dagger.Module

@Module
abstract class PaymentsSettingsAvailableUCModule {

    @Binds
    abstract fun provideRepository(uc: PaymentsSettingsAvailableUC): IPaymentsSettingsAvailableUC

}
