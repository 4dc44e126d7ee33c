/*
 * Binds INewCardWalletRepository to a NewCardWalletRepository built around the injected
 * DepositSettingsHandle.
 */
package com.meldalor.paymentsettings.di.module.child.newcardwallet

import com.meldalor.paymentsettings.domain.newcardwallet.repository.INewCardWalletRepository
import com.meldalor.paymentsettings.domain.newcardwallet.repository.NewCardWalletRepository
import com.meldalor.sdk.DepositSettingsHandle
import dagger.Module
import dagger.Provides

@Module
class NewCardWalletRepositoryModule {

    /**
     * Unscoped, so each injection builds a new repository; only the handle it wraps can be shared.
     */
    @Provides
    fun provideRepository(
        depositSettingsHandle: DepositSettingsHandle
    ): INewCardWalletRepository =
        NewCardWalletRepository(
            depositSettingsHandle
        )

}
