/*
 * Wires DepositSettingsCardWalletUC as IDepositSettingsUC. It feeds the use case both
 * repositories, the session watcher, the scheduler, app meta info and a CardWalletMapper.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.meldalor.paymentsettings.commons.ui.usecase.DepositSettingsCardWalletUC
import com.meldalor.paymentsettings.commons.ui.usecase.IDepositSettingsUC
import com.meldalor.paymentsettings.impl.fon.ui.usecase.mapper.CardWalletMapper

import dagger.Module
import dagger.Provides

@Module
class DepositSettingsCardWalletUCModule {

    /**
     * This provider is unscoped, so each injection of IDepositSettingsUC builds a new use case
     * with a fresh CardWalletMapper.
     */
    @Provides
    fun providePaymentFacilitiesUC(
        cardWalletRepository: IDepositSettingsCardWalletRepository,
        receiptRepository: IDepositSettingsReceiptRepository,
        sessionWatcher: ISessionController.Watcher,
        schedulerProvider: ISchedulerProvider,
        appMetaInfo: IAppMetaInfo
    ): IDepositSettingsUC {
        // Arguments are positional and must follow the constructor order. The mapper is created
        // directly rather than injected, so replacing it means editing this line.
        return DepositSettingsCardWalletUC(
                cardWalletRepository,
                receiptRepository,
                sessionWatcher,
                schedulerProvider,
                CardWalletMapper(),
                appMetaInfo
        )
    }

}
