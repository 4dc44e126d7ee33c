/*
 * Supplies the new-card-wallet screen's view model to Dagger. The provider receives the fragment,
 * the use case, schedulers, router and display helpers, and hands them to a factory lambda.
 * ViewModelProviders then returns the view model already held in that fragment's store. It runs
 * the lambda only when none exists yet, so the instance survives configuration changes. The scope
 * and footer providers are picked by their @Named qualifiers, which must match the names bound in
 * the enclosing graph.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.commons.ui.usecase.INewCardWalletUC
import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet.INewCardWalletViewModel
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet.NewCardWalletViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class NewCardWalletModule {

    /**
     * No scope annotation is needed here, because repeated injections for the same fragment still
     * get the one instance cached by its ViewModelStore. The NewCardWalletViewModel fetched at the
     * end must implement INewCardWalletViewModel to satisfy the declared return type.
     */
    @Provides
    fun provideViewModel(
        fragment: NewCardWalletFragment,
        newCardWalletUC: INewCardWalletUC,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        router: IDepositSettingsRouter,
        appMetaInfo: IAppMetaInfo,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        currencyFormatter: ICurrencyFormatter,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate,
        appFeatures: IAppFeatures
    ): INewCardWalletViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory.create {
            // The router is passed as routerEventProducer, so the view model reaches it only
            // through that parameter.
            NewCardWalletViewModel(
                schedulersProvider = schedulersProvider,
                scopesProvider = scopesProvider,
                newCardWalletUC = newCardWalletUC,
                routerEventProducer = router,
                sponsorLogoProvider = sponsorLogoProvider,
                favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                appMetaInfo = appMetaInfo,
                currencyFormatter = currencyFormatter,
                footerVMDelegate = footerVMDelegate,
                appFeatures = appFeatures
            )
        }
    ).get(NewCardWalletViewModel::class.java)
}
