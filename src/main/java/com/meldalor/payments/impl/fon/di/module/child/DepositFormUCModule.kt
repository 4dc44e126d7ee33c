/*
 * Gives Dagger a deposit form use case built from the deposit repository, scheduler provider, card
 * wallet deposit settings repository and theme manager, and returns it as IDepositFormUC.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.domain.usecase.DepositFormUC
import com.meldalor.payments.commons.domain.usecase.IDepositFormUC
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository

import dagger.Module
import dagger.Provides

@Module
internal class DepositFormUCModule {
    /**
     * There is no scope annotation here, so each injection gets a new DepositFormUC.
     */
    @Provides
    fun provideDepositFormUC(
        repository: IDepositRepository,
        schedulerProvider: ISchedulerProvider,
        themeManager: IThemeManager,
        depositSettingsRepository: IDepositSettingsCardWalletRepository
    ): IDepositFormUC {
        // The constructor order is not the parameter order: the settings repository comes before
        // the theme manager.
        return DepositFormUC(repository, schedulerProvider, depositSettingsRepository, themeManager)
    }
}
