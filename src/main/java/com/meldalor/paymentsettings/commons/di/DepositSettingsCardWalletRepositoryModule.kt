/*
 * Tells Dagger which class to inject wherever the card wallet repository or cards settings data
 * source interface is requested. Each abstract @Binds method only maps an interface to its
 * implementation and has no body.
 */
package com.meldalor.paymentsettings.commons.di

import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.commons.domain.depositsettings.repository.DepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.commons.network.CardsSettingsDataSource
import com.meldalor.paymentsettings.commons.network.ICardsSettingsDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class DepositSettingsCardWalletRepositoryModule {

    @Binds
    @Singleton
    internal abstract fun provideDepositSettingsRepository(
        repository: DepositSettingsCardWalletRepository
    ): IDepositSettingsCardWalletRepository

    @Binds
    internal abstract fun provideCardsSettingsDataSource(
        dataSource: CardsSettingsDataSource
    ): ICardsSettingsDataSource
}
