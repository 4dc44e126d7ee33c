/*
 * Dagger module that maps the receipt repository and new card wallet repository interfaces to
 * their implementations. Neither binding carries a scope here, so whether instances are reused
 * depends only on how the implementation classes are declared.
 */
package com.meldalor.paymentsettings.commons.di

import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.meldalor.paymentsettings.commons.domain.depositsettings.repository.DepositSettingsReceiptRepository
import com.meldalor.paymentsettings.commons.domain.newcardwallet.repository.INewCardWalletRepository
import com.meldalor.paymentsettings.commons.domain.newcardwallet.repository.NewCardWalletRepository

import dagger.Binds
import dagger.Module

@Module
internal abstract class PaymentSettingsModule {

    @Binds
    internal abstract fun provideDepositSettingsReceiptRepository(
        repository: DepositSettingsReceiptRepository
    ): IDepositSettingsReceiptRepository

    @Binds
    internal abstract fun provideNewCardWalletRepository(
        repository: NewCardWalletRepository
    ): INewCardWalletRepository
}
