/*
 * Provides the DepositSettingsHandle, built from the injected FonProvider, that the
 * new-card-wallet repository wraps.
 */
package com.meldalor.paymentsettings.di.module.handle

import com.meldalor.sdk.DepositSettingsHandle
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class DepositSettingsHandleModule {

    @Provides
    @Reusable
    fun provideHandle(fonProvider: FonProvider): DepositSettingsHandle =
        DepositSettingsHandle(fonProvider)

}
