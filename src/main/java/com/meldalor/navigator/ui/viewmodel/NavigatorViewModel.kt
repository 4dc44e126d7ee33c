/*
 * Backs the app's top-level navigator screen: it passes most dependencies on to
 * BaseWorkerViewModel, implements four UI interfaces by delegation, and exposes single-shot
 * LiveData events for bet selling, transfer info, locale changes and onboarding payloads.
 * Long-lived streams start in init and live until the clear disposables are disposed, while
 * onStart runs clock sync and win notifications tied to the stop disposables and registers
 * onboarding configs. Chat follows sign-in state through its own CompositeDisposable, which the
 * host starts with initializeChat. A sign-in that follows a state with no session may post a total
 * bets profit popup.
 */
package com.meldalor.navigator.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.R
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.BetSellState
import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.betting.api.ui.data.BetOnboardingPayload
import com.meldalor.betting.api.ui.event.BetSellIncomingUiEvent
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.api.domain.IFreeBetsUC
import com.meldalor.bonuses.api.domain.IFreeSpinsUC
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.clock.api.ISynchronizableClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.core.ui.viewmodel.impl.BaseWorkerViewModel
import com.meldalor.coupon.api.domain.data.CouponKind
import com.meldalor.drawer.api.IDrawerHostVMDelegate
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationVMDelegate
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.usecase.IChatNotificationsUC
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamPayload
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.domain.usecase.ICouponHistoryNotificationUC
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessageSource
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.loyalty.api.domain.usecase.IBannerSettingsUseCase
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.onboarding.api.domain.IOnboardingUC
import com.meldalor.onboarding.api.domain.data.OnboardingConfig
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import com.meldalor.settings.api.ui.data.SelectLocalePayload
import com.meldalor.transfer.TransferInfoWasShownHolder
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import javax.inject.Inject

/**
 * Constructor parameters without val are used only during construction (in init, by delegation or
 * in the super call); those marked private val are the ones later methods rely on.
 */
class NavigatorViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    historyRepository: IHistoryRepositoryRx,
    sessionUpdater: ISessionController.Updater,
    betController: IBetController,
    appFeatures: IAppFeatures,
    bonusesRepository: IBonusesRepositoryRx,
    sessionRestrictionDelegate: ISessionRestrictionUC,
    appUpdateMainVMDelegate: IAppUpdateMainVMDelegate,
    disciplineContentRepository: IDisciplineContentRepository,
    detachedAudioTranslationVMDelegate: IDetachedAudioTranslationVMDelegate,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    drawerHostVMDelegate: IDrawerHostVMDelegate,
    localeManager: ILocaleManager,
    private val localeSettingsRepository: ILocaleSettingsRepository,
    freeBetsUC: IFreeBetsUC,
    freeSpinsUC: IFreeSpinsUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    private val profileController: IProfileController.Watcher,
    private val profileSettingsController: IProfileSettingsController.Watcher,
    private val synchonizableClock: ISynchronizableClock,
    bannerSettingsUseCase: IBannerSettingsUseCase,
    private val betSellUC: IBetSellUC,
    biometricVMDelegate: IBiometricVMDelegate,
    private val transferInfoWasShownHolder: TransferInfoWasShownHolder,
    webGamesUC: IWebGamesUC,
    private val appMetaInfo: IAppMetaInfo,
    private val onboardingUC: IOnboardingUC,
    private val currencyFormatter: ICurrencyFormatter,
    private val systemAppSettingsUC: ISystemAppSettingsUC,
    private val chatController: IChatController,
    private val chatNotificationsUC: IChatNotificationsUC,
    private val couponHistoryNotificationUC: ICouponHistoryNotificationUC,
    private val createAuthProcessUC: ICreateAuthProcessUC
) : BaseWorkerViewModel(
    scopesProvider,
    schedulersProvider,
    historyRepository,
    sessionUpdater,
    sessionWatcher,
    betController,
    appFeatures,
    bonusesRepository,
    appUpdateMainVMDelegate,
    sessionRestrictionDelegate,
    inAppMessagingPopupsUC,
    freeBetsUC,
    freeSpinsUC,
    disciplineContentRepository
),
    INavigatorViewModel,
    IDetachedAudioTranslationVMDelegate by detachedAudioTranslationVMDelegate,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    IBiometricVMDelegate by biometricVMDelegate,
    IDrawerHostVMDelegate by drawerHostVMDelegate {

    /* region betsell*/
    override val betSellState: SingleLiveEvent<BetSellState> = SingleLiveEvent()
    /* endregion */

    /* region transfer */
    override val transferInfoState: SingleLiveEvent<String> = SingleLiveEvent()
    /* endregion */

    /* region locale */
    override val currentLocale: SingleLiveEvent<Locale> = SingleLiveEvent()
    /* endregion */

    /* region onboarding */
    override val onboardingPayload: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()
    /* endregion */

    /* region chat */
    private val chatDisposables = CompositeDisposable()
    /* endregion */

    /* region internal */
    init {
        // The container is registered once with the clear disposables, so chat subscriptions are
        // disposed with the view model even though initializeChat only clears its contents and
        // keeps the container.
        chatDisposables.addTo(scopesProvider.onClearDisposables)

        // Fires only on the transition from no session to a session
        sessionWatcher.rxSessionInfo.buffer(2, 1)
            .map { it.last() is Some && it.first() is None }
            .subscribe { if (it) tryToShowTotalBetsProfitNotification() }
            .addTo(scopesProvider.onClearDisposables)

        // The sell state stream feeds betSellState, so results of sellCoupon and sellCancel reach
        // the UI through this one event rather than through their own return values.
        betSellUC.rxCouponSellState.subscribeTo(betSellState)

        // Subscribed with no consumer; it runs for its side effects until the clear disposables
        // are disposed.
        bannerSettingsUseCase.start()
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // The first emitted locale is skipped and repeats are dropped, so currentLocale fires only
        // when the locale actually changes after construction, for example en then de posts de,
        // while en then en posts nothing.
        localeManager.rxLocale
            .skip(1L)
            .distinctUntilChanged()
            .subscribeTo(currentLocale)

        // Kept subscribed only to hold the casino URL stream open for the view model's lifetime;
        // no value is used here.
        webGamesUC.rxCasinoUrl
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // No maxAttempts is passed, unlike the win notification stream, and the work runs on the
        // io scheduler so retries never block the caller.
        chatNotificationsUC.updateChatNotificationsStream()
            .subscribeOn(schedulersProvider.ioScheduler)
            .retryWithDelay(delay = 10L, unit = TimeUnit.SECONDS)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
    /* endregion */

    override fun reSignInAfterUpdate(currentSavedBuildNumber: Int): Boolean {
        // current is read once; also runs the re-sign-in as a side effect and the same value is
        // then compared again for the result. Example: saved 100, current 101 starts an ACCOUNT
        // login with the stored client id and password and returns true; saved 101 returns false
        // with no login.
        return appMetaInfo.semanticBuildNumber.current.also {
            if (it > currentSavedBuildNumber) {
                // With no stored credentials no login is started, but the method still returns
                // true when the build number grew.
                sessionWatcher.credentials?.let {
                    createAuthProcessUC(
                        loginIdent = it.clientId.toString(),
                        password = it.password,
                        loginMethod = LoginMethod.ACCOUNT
                    )
                        .subscribe()
                        .addTo(scopesProvider.onClearDisposables)
                }
            }
        } > currentSavedBuildNumber
    }

    // Runs on every start, so each step below must stay cheap or guarded against repeats.
    override fun onStart() {
        super.onStart()
        // The holder flag is set right after posting, so the download link is shown at most once
        // while the holder keeps its value.
        if (appFeatures.transfer.isEnabled && !transferInfoWasShownHolder.transferInfoWasShown) {
            transferInfoState.postValue(appFeatures.transfer.appDownloadLink)
            transferInfoWasShownHolder.transferInfoWasShown = true
        }
        // Bound to the stop disposables, so a sync still running when the screen stops is
        // disposed.
        Completable
            .fromCallable { synchonizableClock.synchronizeClock() }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
        // Each isAllowedByConfigConstraint is evaluated now, at registration; the locale selector
        // is allowed only when its feature flag is on and no application locale has been stored
        // yet.
        onboardingUC.registerOnboardings(
            listOf(
                OnboardingConfig(
                    key = "select_locale_on_load_feature",
                    constraint = OnboardingConstraint(
                        appVersionConstraint = OnboardingConstraint.AppVersionConstraint(
                            featureSemanticVersion = 65301,
                            disregardFreshInstalls = false,
                            disregardFurtherUpdates = false
                        ),
                        isAllowedByConfigConstraint = appFeatures.languageSelectorOnLaunch.isEnabled &&
                                localeSettingsRepository.readApplicationLocale() == null
                    ),
                    payload = SelectLocalePayload()
                ),
                OnboardingConfig(
                    key = "combo_quote_feature",
                    constraint = OnboardingConstraint(
                        appVersionConstraint = OnboardingConstraint.AppVersionConstraint(
                            featureSemanticVersion = 64201,
                            disregardFreshInstalls = false,
                            disregardFurtherUpdates = false
                        )
                    ),
                    payload = BetOnboardingPayload()
                ),
                OnboardingConfig(
                    key = "favorite_team_feature",
                    constraint = OnboardingConstraint(
                        appVersionConstraint = OnboardingConstraint.AppVersionConstraint(
                            featureSemanticVersion = 64203,
                            disregardFreshInstalls = false,
                            disregardFurtherUpdates = true
                        ),
                        isAllowedByConfigConstraint = appFeatures.favoriteTeams.isEnabled
                    ),
                    payload = FavoriteTeamPayload()
                )
            )
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe { optional ->
                (optional.toNullable() as BaseScreenPayload?)?.let { payload ->
                    onboardingPayload.postValue(payload)
                }
            }
            .addTo(scopesProvider.onClearDisposables)
        // Capped at 3 attempts 10 seconds apart and bound to the stop disposables, so it restarts
        // fresh on the next onStart.
        couponHistoryNotificationUC.subscribeToWinNotification()
            .subscribeOn(schedulersProvider.ioScheduler)
            .retryWithDelay(3, 10L, TimeUnit.SECONDS)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    // Errors are swallowed, so callers see completion even when sign-out fails and must not rely
    // on an error to detect it.
    override fun signOut(event: SignOutEvent): Completable =
        sessionUpdater.signOut(event)
            .onErrorComplete()

    // The confirm click is sent as a UI event; the outcome arrives through betSellState, not
    // through this call.
    override fun sellCoupon(marker: String, amount: Double, couponKind: CouponKind) {
        betSellUC.handleUiEvent(
            BetSellIncomingUiEvent.OnCouponSellConfirmClicked(marker, amount, couponKind)
        )
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // No subscription is made here; cancelling is left to the use case.
    override fun sellCancel() {
        betSellUC.cancelCouponSell()
    }

    // Stores the system notification setting given by the caller; this method does not check the
    // system state itself.
    override fun sendSystemPushSetting(areEnabled: Boolean) {
        systemAppSettingsUC.writeAreNotificationsEnabled(areEnabled)
    }

    // Paired with setNotificationPermissionRequested so the permission prompt is not requested
    // again once recorded.
    override fun isNotificationPermissionRequested(): Boolean =
        systemAppSettingsUC.readWasNotificationsPermissionRequested()

    // Records that the permission was requested; there is no call here to reset it.
    override fun setNotificationPermissionRequested() {
        systemAppSettingsUC.writeIfNotificationsPermissionWasRequested()
    }

    // Called only from the session transition in init; the feature flag is checked before any
    // stream is combined.
    private fun tryToShowTotalBetsProfitNotification() {
        val balanceSettings = appFeatures.balanceSettings
        if (!balanceSettings.totalBetsProfit.isEnabled) return
        // combineLatest emits only after all three sources have emitted, and filterSome drops
        // empty profile and profit values, so firstOrError takes the first full set and the popup
        // is considered at most once per call.
        Observables.combineLatest(
            sessionWatcher.rxIsSignedIn,
            profileController.rxProfile.filterSome(),
            profileController.rxTotalBetsProfit.filterSome().distinctUntilChanged()
        )
            .firstOrError()
            .subscribe { (isSignedIn, profile, profit) ->
                if (!isSignedIn || profit == null || profile.hideBetsProfit == true) return@subscribe
                // Nothing is shown when signed out or when the profile asks to hide bets profit.
                val title = IStringVO.Resource(R.string.inapp_message_title_total_bets_profit)
                val text = currencyFormatter.format(profit.value, profit.currency)
                // Every hyphen-minus in the formatted amount is swapped for an en dash, so a
                // formatted -150 is shown as –150.
                val textWithMinus = text.replace("-", "–")
                // The fixed internal id and source identify this popup; payload is null and
                // showTimeMillis of 3000 shows it for three seconds.
                val message = InAppMessage.NetBalance(
                    compositeId = CompositeInAppMessageId(
                        source = InAppMessageSource.INTERNAL,
                        id = "total_bets_profit"
                    ),
                    kind = InAppMessageKind.NET_BALANCE,
                    payload = null,
                    showTimeMillis = 3000,
                    title = title,
                    netBalance = IStringVO.Plain(textWithMinus)
                )
                // Sent through the same popup use case that the base view model also receives.
                inAppMessagingPopupsUC.sendInternalMessage(message)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    // Returns early when in-app chat is disabled or for one excluded app variant, leaving any
    // earlier chat subscription in place.
    override fun initializeChat(context: FragmentActivity) {

        // This check runs before the clear, so an excluded call never cancels an active chat
        // subscription.
        if (!appFeatures.chat.inAppEnabled || appMetaInfo.appVariant == AppVariant.PARIBET_RU) return

        // Clearing first keeps repeated calls, for example after the activity is recreated, from
        // stacking sign-in subscriptions that would each reinitialize chat.
        chatDisposables.clear()
        // distinctUntilChanged means chat is reset only when sign-in state flips, not on every
        // repeated emission.
        sessionWatcher.rxIsSignedIn
            .distinctUntilChanged()
            .subscribe { isAuthorized ->
                if (isAuthorized) {
                    // A signed-in user needs a loaded profile before chat starts, so the work is
                    // deferred.
                    waitProfileAndInitializeChat(context)
                } else {
                    // On sign-out chat is released before it is initialized again, so the old
                    // session is not reused.
                    chatController.release(context)
                    chatController.initialize(context)
                }
            }
            .addTo(chatDisposables)
    }

    // Added to chatDisposables, so the next initializeChat call cancels a wait that has not
    // finished yet.
    private fun waitProfileAndInitializeChat(context: FragmentActivity) {
        // Takes the first present profile and moves to the UI scheduler, where the chat controller
        // is called.
        profileController.rxProfile.filterSome()
            .firstOrError()
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { _, _ ->
                chatController.release(context)
                // Release always precedes initialize, matching the signed-out branch.
                chatController.initialize(context)
            }
            .addTo(chatDisposables)
    }

    // Only releases the controller; chatDisposables are left as they are, so the sign-in
    // subscription from initializeChat stays active and may initialize chat again on the next
    // sign-in change.
    override fun releaseChat(context: FragmentActivity) {
        chatController.release(context)
    }
}

/**
 * Logs each error and subscribes again after [delay]; with [maxAttempts] given, the error that
 * makes that many attempts in all is passed on. The attempt counter is shared by every
 * subscription to the returned Completable.
 */
private fun Completable.retryWithDelay(maxAttempts: Int? = null, delay: Long, unit: TimeUnit): Completable =
    retryWhen(RetryWithDelayDefault<Unit, Unit>(maxAttempts, Ref.IntRef(), delay, unit))

