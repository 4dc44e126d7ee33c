/*
 * Builds the use case behind the new-card wallet screen from the wallet repository, the session
 * watcher and the schedulers. The display helpers it receives do not go to the use case directly.
 * They are wrapped in a NewCardWalletMapper built inline, so the mapper is not a graph binding and
 * cannot be injected elsewhere. The same helpers are also injected separately into the view model
 * by NewCardWalletModule.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.paymentsettings.commons.domain.newcardwallet.repository.INewCardWalletRepository
import com.meldalor.paymentsettings.commons.ui.usecase.INewCardWalletUC
import com.meldalor.paymentsettings.commons.ui.usecase.NewCardWalletUC
import com.meldalor.paymentsettings.impl.fon.ui.usecase.mapper.NewCardWalletMapper

import dagger.Module
import dagger.Provides

@Module
class NewCardWalletUCModule {

    /**
     * Without a scope, every request for INewCardWalletUC creates a fresh use case together with a
     * fresh mapper.
     */
    @Provides
    fun provideNewCardWalletUC(
        repository: INewCardWalletRepository,
        sessionWatcher: ISessionController.Watcher,
        schedulerProvider: ISchedulerProvider,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        appMetaInfo: IAppMetaInfo,
        currencyFormatter: ICurrencyFormatter,
        appFeatures: IAppFeatures
    ): INewCardWalletUC = NewCardWalletUC(
        repository = repository,
        sessionWatcher = sessionWatcher,
        schedulerProvider = schedulerProvider,
        newCardWalletMapper = NewCardWalletMapper(
            sponsorLogoProvider = sponsorLogoProvider,
            favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
            appMetaInfo = appMetaInfo,
            currencyFormatter = currencyFormatter,
            appFeatures = appFeatures
        )
    )
}
