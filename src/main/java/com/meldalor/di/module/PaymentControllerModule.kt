/*
 * Binds IPaymentFacilitiesProvider as a network provider over a DepositHandle that wraps the
 * injected FonProvider.
 */
package com.meldalor.di.module

import com.meldalor.sdk.DepositHandle
import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider
import com.meldalor.data.provider.impl.PaymentFacilitiesNetworkProvider
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PaymentControllerModule {

  @Provides
  @Singleton
  fun providePaymentController(provider: FonProvider): IPaymentFacilitiesProvider = PaymentFacilitiesNetworkProvider(DepositHandle(provider))

}
