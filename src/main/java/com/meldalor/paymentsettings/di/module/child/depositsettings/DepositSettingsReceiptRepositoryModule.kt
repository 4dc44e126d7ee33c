/*
 * Builds the receipt repository for the deposit settings child graph from the SDK settings handle,
 * for use by the use-case module.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings

import com.meldalor.paymentsettings.domain.depositsettings.repository.DepositSettingsReceiptRepository
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.meldalor.sdk.SettingsHandle
import dagger.Module
import dagger.Provides

/**
 * <p/>
 * Направлен на предоставление конкретных реализаций репозитория.
 */
@Module
class DepositSettingsReceiptRepositoryModule {
    
    /**
     * Has no scope annotation, so each request creates a new repository around the settings handle
     * that the graph supplies.
     */
    @Provides
    fun provideReceiptRepository(
            settingsHandle: SettingsHandle
    ): IDepositSettingsReceiptRepository {
        return DepositSettingsReceiptRepository(
                settingsHandle = settingsHandle
        )
    }
}
