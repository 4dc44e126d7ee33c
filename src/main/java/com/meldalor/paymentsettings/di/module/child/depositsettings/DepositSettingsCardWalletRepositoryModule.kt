/*
 * Builds the card wallet repository for the deposit settings child graph from the SDK deposit
 * settings handle.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings

import com.meldalor.paymentsettings.domain.depositsettings.repository.DepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.sdk.DepositSettingsHandle
import dagger.Module
import dagger.Provides

/**
 * Направлен на предоставление конкретных реализаций репозитория.
 */
@Module
class DepositSettingsCardWalletRepositoryModule {

    /**
     * Has no scope annotation, so each request creates a new repository wrapping the handle that
     * the graph supplies.
     */
    @Provides
    fun provideRepository(depositSettingsHandle: DepositSettingsHandle): IDepositSettingsCardWalletRepository {
        return DepositSettingsCardWalletRepository(
                depositSettingsHandle = depositSettingsHandle
        )
    }
}
