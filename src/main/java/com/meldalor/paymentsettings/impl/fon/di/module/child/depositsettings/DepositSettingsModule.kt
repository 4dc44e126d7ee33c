/*
 * Provides the screen helper and the view model for DepositSettingsFragment. The view model
 * combines the deposit settings use case, the router shared from the container, the named
 * child-fragment scopes and footer delegate, and several feature and info providers.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.commons.ui.usecase.IDepositSettingsUC
import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings.DepositSettingsViewModel
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings.IDepositSettingsViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DepositSettingsModule {

    /**
     * The helper is unscoped, so each request creates a new ScreenByTypeHelper. The constructor
     * takes appMetaInfo first and themeManager third, which differs from this parameter order.
     */
    @Provides
    fun provideScreenByTypeHelper(
            themeManager: IThemeManager,
            appMetaInfo: IAppMetaInfo,
            infoPageDataSource: IInfoPageDataSource,
            deviceInfo: IDeviceInfo
    ): ScreenByTypeHelper {
        return ScreenByTypeHelper(appMetaInfo, infoPageDataSource, themeManager, deviceInfo)
    }

    /**
     * The scopes provider named child_fragment_scopes_provider is a separate binding from the
     * fragment_scopes_provider used by the container view model. The router comes from the
     * parent's fragment-scoped binding, so it is the same instance the container uses.
     */
    @Provides
    fun provideViewModel(
            fragment: DepositSettingsFragment,
            schedulersProvider : ISchedulerProvider,
            @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
            UC: IDepositSettingsUC,
            router: IDepositSettingsRouter,
            sponsorLogoProvider: ISponsorLogoProvider,
            favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
            appFeatures: IAppFeatures,
            paymentsSettingsAvailableUC: IPaymentsSettingsAvailableUC,
            appMetaInfo: IAppMetaInfo,
            @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IDepositSettingsViewModel {
        // The view model lives in DepositSettingsFragment's ViewModelStore. The lambda runs only
        // on first creation, so dependencies passed on later provisions are not used while a
        // stored instance exists.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // Arguments are positional: appMetaInfo comes before paymentsSettingsAvailableUC here,
            // unlike the parameter list above, so a reorder must follow the constructor.
            DepositSettingsViewModel(
                schedulersProvider,
                scopesProvider,
                UC,
                router,
                sponsorLogoProvider,
                favouriteTeamFlagLoaderProvider,
                appFeatures,
                appMetaInfo,
                paymentsSettingsAvailableUC,
                footerVMDelegate
            )
        }).get(DepositSettingsViewModel::class.java)
    }

}
