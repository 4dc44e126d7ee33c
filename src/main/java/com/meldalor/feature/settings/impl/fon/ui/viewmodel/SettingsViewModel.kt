/*
 * Builds the settings screen from eight reactive sources: sign-in state, marketing consents, card
 * and payment availability, locale, visual settings, debug settings and footer state.
 * SettingsViewModelUtil maps each new combination into the items list. The visual settings state
 * also drives the submit and reset flags, and later locale values are forwarded as currentLocale.
 * While a hide-bets-profit update or a profile reload runs, items is replaced by a sponsor loading
 * placeholder, or by a single problem state if the call fails. Footer and visual settings
 * behaviour comes from the two delegates the class implements by delegation.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.debugsettings.api.domain.repository.IDebugSettingsRepository
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.internal.SettingsViewModelUtil
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import java.util.Locale
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    sessionWatcher: ISessionController.Watcher,
    private val profileSettingsController: IProfileSettingsController,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val profileController: IProfileController.Updater,
    private val visualSettingsVMDelegate: IVisualSettingsVMDelegate,
    private val localeRepository: ILocaleSettingsRepository,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val localeManager: ILocaleManager,
    private val appFeatures: IAppFeatures,
    private val paymentsSettingsAvailableUC: IPaymentsSettingsAvailableUC,
    private val debugSettingsRepository: IDebugSettingsRepository,
    private val appMetaInfo: IAppMetaInfo,
    private val footerVMDelegate: IFooterVMDelegate,
) : BaseViewModel(scopesProvider, schedulersProvider),
    ISettingsViewModel,
    IFooterVMDelegate by footerVMDelegate,
    IVisualSettingsVMDelegate by visualSettingsVMDelegate {

    /**
     * Written by the combined stream and by the placeholder and problem-state helpers, so
     * whichever writes last is what the screen shows.
     */
    override val items = MutableLiveData<List<IViewObject>>()

    /**
     * Both button flags follow rxVisualSettingsState directly and do not depend on the combined
     * list.
     */
    override val isSubmittable = MutableLiveData<Boolean>()

    override val isResetEnabled = MutableLiveData<Boolean>()

    override val currentLocale = SingleLiveEvent<Locale>()

    init {
        setScreen(ScreenKind.SETTINGS)
        // combineLatest emits nothing until each of the eight sources has emitted at least once.
        // After that, a change in any one source rebuilds the whole list with the latest values of
        // the others. Feature flags, locale states and app meta info are read inside the map, so
        // each rebuild picks up their current values. Responsible gambling is offered only when
        // its feature is enabled and the variant is not FON_CY.
        Observables.combineLatest(
                sessionWatcher.rxIsSignedIn,
                profileSettingsController.watcher.rxMarketingSettings,
                paymentsSettingsAvailableUC.rxIsCardsOperationsAvailable,
                paymentsSettingsAvailableUC.rxIsPaymentsSettingsAvailable,
                localeManager.rxLocale,
                rxVisualSettingsState,
                debugSettingsRepository.rxDebugSettings,
                rxFooterState,
            ).map { (isSignedIn, marketingSettings, isCardsOperationsAvailable, isPaymentsAvailable,
                currentLocale, visualSettingsState, debugSettings, footerState) ->
                SettingsViewModelUtil.map(
                    appMetaInfo = appMetaInfo,
                    isSignedIn = isSignedIn,
                    communicationItems = appFeatures.appSettings.marketingSettings.communicationItems,
                    currentLocale = currentLocale,
                    localeStates = localeRepository.localeStates,
                    marketingSettings = marketingSettings,
                    visualSettingsItems = visualSettingsState.items,
                    settingsMode = visualSettingsState.mode,
                    isPinCodeAvailable = appFeatures.pinCode.isEnabled,
                    isPaymentsSettingsAvailable = isPaymentsAvailable,
                    isCardsOperationsAvailable = isCardsOperationsAvailable,
                    isResponsibleGamblingAvailable = appFeatures.responsibleGambling.isEnabled &&
                        appMetaInfo.appVariant != AppVariant.FON_CY,
                    isDebugSettingsAvailable = debugSettings.isAvailable,
                    footerState = footerState,
                )
            }.subscribeTo(items)

        // The first value the locale stream emits is skipped, so currentLocale carries only the
        // values that follow it.
        localeManager.rxLocale.skip(1).subscribeTo(currentLocale)

        (rxVisualSettingsState.map { it.isConfirmButtonEnabled }).subscribeTo(isSubmittable)

        (rxVisualSettingsState.map { it.isResetButtonEnabled }).subscribeTo(isResetEnabled)
    }

    override fun acceptMarketingToggleCheckedChange(type: MarketingToggle, isChecked: Boolean) {
        profileSettingsController.updater
            .updateMarketingSettings(profileSettingsController.watcher.marketingSettings.let {
                when (type) {
                    MarketingToggle.GENERAL -> it.copy(isEmailAdvertAccepted = isChecked)
                    MarketingToggle.EMAIL -> it.copy(isEmailAdvertAccepted = isChecked)
                    MarketingToggle.SMS -> it.copy(isSmsAdvertAccepted = isChecked)
                    MarketingToggle.PUSH -> it.copy(isPushAdvertAccepted = isChecked)
                    MarketingToggle.CALL -> it.copy(isCallAdvertAccepted = isChecked)
                }
            })
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun setLocale(locale: Locale) {
        // The locale is set up on the manager first and then applied to the application, the same
        // order SelectLocaleViewModel uses on submit.
        localeManager.setUpLocale(locale)
        localeManager.updateApplicationLocale(locale)
    }

    override fun updateHideBetsProfit(hideBetsProfit: Boolean) {
        // The whole list is swapped for a loading placeholder, which stays until the combined
        // stream emits again or an error replaces it.
        showSponsorLoading()
        // On success the profile is fetched again. A failure of either the update or that fetch
        // shows the problem state.
        profileSettingsController.updater.updateHideBetsProfit(hideBetsProfit)
            .doOnSuccess { updateProfile() }
            .doOnError { showProblemState() }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun reloadProfile() {
        showSponsorLoading()
        // Shows the same placeholder as a hide-bets-profit update and fetches the profile again,
        // without repeating any preference update.
        updateProfile()
    }

    private fun updateProfile() {
        // A successful result is not handled here; only an error changes the screen.
        profileController.profile()
            .doOnError { showProblemState() }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun showProblemState() {
        // postValue passes the value on to the main thread, so this can run on whatever thread the
        // Rx error callback uses. Every item is replaced by one problem entry that has a retry
        // button.
        items.postValue(
            listOf(
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.general_error),
                    description = IStringVO.Resource(R.string.err_unknown),
                    retryButtonEnabled = true,
                ),
            ),
        )
    }

    private fun showSponsorLoading() {
        // The logo and the favourite-team loader are requested from their providers on each call
        // rather than kept.
        items.postValue(
            listOf(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                ),
            ),
        )
    }
}
