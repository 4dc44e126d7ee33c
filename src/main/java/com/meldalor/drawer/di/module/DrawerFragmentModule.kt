/*
 * Supplies the drawer screen's view model to the fragment subcomponent. One provider method
 * gathers repositories, controllers, use cases, formatters and settings from the graph. It hands
 * them to a factory lambda and asks ViewModelProviders for a DrawerViewModel tied to the fragment.
 * The result is exposed as IDrawerViewModel, so callers see only the interface.
 */
package com.meldalor.drawer.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.ui.view.DrawerFragment
import com.meldalor.drawer.ui.viewmodel.DrawerViewModel
import com.meldalor.drawer.ui.viewmodel.IDrawerViewModel
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController
import com.meldalor.loyalty.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.sdk.SettingsHandle
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class DrawerFragmentModule {

    /**
     * PerFragment scope makes every request within one subcomponent return the same instance.
     * ViewModelProviders.of(fragment) also keeps the DrawerViewModel in the fragment's
     * ViewModelStore, so when a stored instance already exists it is returned and the lambda is
     * not run. The scopes provider is the binding qualified with the fragment_scopes_provider
     * name.
     */
    @Provides
    @PerFragment
    fun provideViewModel(
        fragment: DrawerFragment,
        @Named("fragment_scopes_provider")
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        currencyFormatter: CurrencyFormatter,
        bonusesRepository: IBonusesRepository,
        historyRepository: IHistoryRepository,
        profileController: IProfileController,
        sessionController: ISessionController,
        verificationController: IVerificationController,
        loyaltyMenuItemsUC: ILoyaltyMenuItemsUC,
        inAppMessagingcontroller: IInAppMessagingController,
        restrictionUC: IRestrictionUC,
        themeManager: IThemeManager,
        appFeatures: AppFeatures,
        appUpdateUC: IAppUpdateUC,
        betSellUC: IBetSellUC,
        settingsHandle: SettingsHandle,
        dateFormatFactory: DateFormatFactory
    ): IDrawerViewModel =
        ViewModelProviders
            .of(fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(DrawerViewModel::class.java) {
                // Only the watchers of the profile and verification controllers are passed, not
                // the controllers themselves, and the theme manager is passed as the colorTheme
                // argument.
                DrawerViewModel(
                    scopesProvider = scopesProvider,
                    schedulersProvider = schedulersProvider,
                    currencyFormatter = currencyFormatter,
                    bonusesRepository = bonusesRepository,
                    historyRepository = historyRepository,
                    profileChangesWatcher = profileController.watcher,
                    verificationChangesWatcher = verificationController.watcher,
                    sessionController = sessionController,
                    loyaltyMenuItemsUC = loyaltyMenuItemsUC,
                    inAppMessagingController = inAppMessagingcontroller,
                    restrictionUC = restrictionUC,
                    colorTheme = themeManager,
                    appFeatures = appFeatures,
                    appUpdateUC = appUpdateUC,
                    betSellUC = betSellUC,
                    settingsHandle = settingsHandle,
                    dateFormatFactory = dateFormatFactory
                )
            } ))
            .get(DrawerViewModel::class.java)
}
