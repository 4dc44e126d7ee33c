/*
 * Assembles the deposit settings use case from the card wallet and receipt repositories, a session
 * watcher and a scheduler provider. Both repositories come from sibling repository modules in the
 * same child component.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.meldalor.paymentsettings.domain.depositsettings.usecase.DepositSettingsCardWalletUC
import com.meldalor.paymentsettings.domain.depositsettings.usecase.IDepositSettingsUC
import dagger.Module
import dagger.Provides

/**
 * Направлен на предоставление конкретных реализаций UseCase.
 */
@Module
class DepositSettingsCardWalletUCModule {

    /**
     * Has no scope annotation, so each request builds a new use case. The view model module
     * captures one instance when it first creates the view model.
     */
    @Provides
    fun providePaymentFacilitiesUC(
            cardWalletRepository: IDepositSettingsCardWalletRepository,
            receiptRepository: IDepositSettingsReceiptRepository,
            sessionWatcher: ISessionController.Watcher,
            schedulerProvider: ISchedulerProvider
    ): IDepositSettingsUC {
        return DepositSettingsCardWalletUC(
                cardWalletRepository = cardWalletRepository,
                receiptRepository = receiptRepository,
                sessionWatcher = sessionWatcher,
                schedulerProvider = schedulerProvider
        )
    }
}
