/*
 * Provides the withdrawal form use case, built from the withdrawal repository, the scheduler
 * provider, the theme manager and the card wallet deposit settings repository.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFormUC
import com.meldalor.payments.commons.domain.usecase.WithdrawalFormUC
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import dagger.Module
import dagger.Provides

@Module
class WithdrawalFormUCModule {
    @Provides
    fun provideWithdrawalFormUC(
        repository: IWithdrawalRepository,
        schedulerProvider: ISchedulerProvider,
        themeManager: IThemeManager,
        depositSettingsRepository: IDepositSettingsCardWalletRepository
    ): IWithdrawalFormUC {
        // The arguments are positional and ordered differently from this method's parameters. They
        // must follow WithdrawalFormUC's constructor: repository, scheduler, deposit settings,
        // then theme manager.
        return WithdrawalFormUC(repository, schedulerProvider, depositSettingsRepository, themeManager)
    }
}
