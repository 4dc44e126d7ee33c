/*
 * Builds the navigation drawer's screen state by merging reactive inputs (session, profile,
 * balances, unread counts, loyalty items, rules link, app-update info) into LiveData outputs for
 * the menu, header, tooltip and a profit bubble. Local BehaviorRelays hold the UI-driven state:
 * whether the profile section is shown, the selected item, the dismissed email notices and the
 * rules link. The user callbacks below push new values into them, and the pipelines built in init
 * recompute from them. The menu and header pipelines both read the same relays, so one toggle
 * updates both. Each subscription is held in a scope disposable, so none outlives the view model.
 */
package com.meldalor.drawer.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.about.api.domain.repository.IAboutRepository
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate
import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.bonuses.api.domain.IFreeBetsUC
import com.meldalor.bonuses.api.domain.IFreeSpinsUC
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.ui.input.edittextmasks.PhoneMask
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostVMDelegate
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.meldalor.drawer.impl.ui.data.DrawerMenuState
import com.meldalor.drawer.impl.ui.data.DrawerTooltipState
import com.meldalor.drawer.impl.ui.data.DrawerTotalBetsProfitBubbleEvent
import com.meldalor.drawer.impl.ui.data.RulesData
import com.meldalor.drawer.impl.ui.holder.DrawerEmailNotificationType
import com.meldalor.drawer.impl.ui.internal.DrawerViewModelRxUtil
import com.meldalor.drawer.impl.ui.internal.DrawerViewModelUtil
import com.meldalor.drawer.impl.ui.internal.UserModeInfoBundle
import com.meldalor.feature.chat.api.domain.usecase.IChatUnreadMessagesCountUC
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.domain.usecase.IUnreadCalculatedCouponsCount
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController
import com.meldalor.lottery.api.domain.usecase.ILotteryUC
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyProgressesUC
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.restrictions.api.fon.domain.controller.IIdentStatusAgent
import com.meldalor.signin.api.domain.SignInAuthTypes
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.tickets.api.domain.usecase.IUnreadTicketsCountUC
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import javax.inject.Inject

/**
 * Takes part of its contract from the three delegates passed in. Every stream wired in init is
 * subscribed as soon as the instance is built, so the outputs start filling before any view
 * observes them.
 */
class DrawerViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    drawerHostVMDelegate: IDrawerHostVMDelegate,
    private val currencyFormatter: ICurrencyFormatter,
    private val freebetsUC: IFreeBetsUC,
    private val freeSpinsUC: IFreeSpinsUC,
    private val historyRepository: IHistoryRepositoryRx,
    private val profileWatcher: IProfileController.Watcher,
    private val sessionController: ISessionController,
    private val loyaltyMenuItemsUC: ILoyaltyMenuItemsUC,
    private val loyaltyProgressesUC: ILoyaltyProgressesUC,
    private val profileSettingsController: IProfileSettingsController.Watcher,
    inAppMessagingController: IInAppMessagingController,
    private val appFeatures: IAppFeatures,
    private val appUpdateDrawerVmDelegate: IAppUpdateDrawerVMDelegate,
    private val betSellUC: IBetSellUC,
    private val dateFormatFactory: IDateFormatFactory,
    private val appMetaInfo: IAppMetaInfo,
    private val signInAuthTypes: SignInAuthTypes,
    private val webGamesUC: IWebGamesUC,
    private val lotteryUC: ILotteryUC,
    private val aboutRepository: IAboutRepository,
    private val verificationAgent: IIdentStatusAgent,
    private val localeManager: ILocaleManager,
    private val onboardingController: IOnboardingController,
    private val contentRepository: IContentRepositoryRx,
    private val signUpVMDelegate: ISignUpVMDelegate,
    private val chatUnreadMessagesCountUC: IChatUnreadMessagesCountUC,
    private val unreadTicketsCountUC: IUnreadTicketsCountUC,
    private val unreadCalculatedCouponsCountUC: IUnreadCalculatedCouponsCount
) : BaseViewModel(scopesProvider, schedulersProvider),
    IDrawerViewModel,
    IAppUpdateDrawerVMDelegate by appUpdateDrawerVmDelegate,
    IDrawerHostVMDelegate by drawerHostVMDelegate,
    ISignUpVMDelegate by signUpVMDelegate {

    // Starts false. Some code subscribes to it as a stream, and other code reads its current value
    // through .value, so it must always hold a value.
    private val rxIsProfileShown = BehaviorRelay.createDefault(false)
    // Written only by the doOnNext in rxUserModeInfoBundle, and read by the header pipeline.
    private val rxHasAccountAlert = BehaviorRelay.createDefault(false)

    // None means no drawer item is highlighted. onNewPolicy is the only writer.
    private val rxSelectedItem = BehaviorRelay.createDefault<Optional<DrawerMenuItem>>(None)

    // Both notice flags start true and only ever become false, through
    // onEmailNotificationCloseClick. A dismissal lasts for the life of this view model.
    private val rxEmailAddingNotificationAvailable = BehaviorRelay.createDefault(true)
    private val rxEmailConfirmingNotificationAvailable = BehaviorRelay.createDefault(true)

    // Stays None until the first about-section load finishes. Because it has a default value, the
    // menu combine is not held back waiting for that request.
    private val rxRulesData = BehaviorRelay.createDefault<Optional<RulesData>>(None)

    // A separate container, so clear() can cancel just the bubble timer without touching other
    // subscriptions. The container itself is registered with onClearDisposables, so it is disposed
    // together with the view model.
    private val totalBetsProfitTimerDisposable: CompositeDisposable =
        CompositeDisposable().also { it.addTo(scopesProvider.onClearDisposables) }

    override val drawerMenuState = MutableLiveData<DrawerMenuState>()
    override val headerState = MutableLiveData<DrawerHeaderState>()
    override val drawerTooltipState = MutableLiveData<DrawerTooltipState>()
    // Emits Show and Hide events for the total-bets-profit bubble, driven by
    // updateTotalBetsProfitBubbleState and by the closing logic in init.
    override val showTotalBetsProfitBubbleEvent = SingleLiveEvent<DrawerTotalBetsProfitBubbleEvent>()

    init {
        // The Wi-Fi toggle tooltip is shown for three seconds while the drawer is open
        Observables.combineLatest(rxAppUpdateVO, rxDrawerIsOpen)
            .map { (appUpdateVOOptional, isDrawerOpen) ->
                val appUpdateVO = appUpdateVOOptional.toNullable()
                // The profile flag is read as a snapshot here and not combined, so toggling the
                // profile alone does not re-run this check. The separate subscription below
                // disables the tooltip for that case.
                appUpdateVO != null &&
                        !appUpdateVO.isAutomaticDownloadOverWifiEnabled &&
                        isDrawerOpen &&
                        rxIsProfileShown.value != true &&
                        appUpdateVO.shouldShowWiFiToggle
            }
            .switchMapSingle { drawerTooltipCanBeShown ->
                if (drawerTooltipCanBeShown) {
                    // switchMapSingle drops a running timer whenever the inputs change. If the
                    // drawer closes one second in, the pending timer is discarded, and the new
                    // value (Disabled) is emitted at once.
                    Single.timer(3, TimeUnit.SECONDS)
                        .doOnSubscribe { drawerTooltipState.postValue(DrawerTooltipState.Enabled) }
                        .map { DrawerTooltipState.Disabled }
                } else {
                    Single.just(DrawerTooltipState.Disabled)
                }
            }.subscribeTo(drawerTooltipState)

        // Hides the tooltip immediately when the profile section opens, because the tooltip
        // pipeline above does not react to that relay.
        rxIsProfileShown.subscribe { isProfileShown ->
            if (isProfileShown) {
                drawerTooltipState.postValue(DrawerTooltipState.Disabled)
            }
        }.addTo(scopesProvider.onClearDisposables)

        // The map is used only for its side effect, and its result is discarded. Closing the
        // drawer or opening the profile clears the timer container. The pending Single is
        // disposed, and its doOnDispose posts Hide for the bubble.
        Observables.combineLatest(rxIsProfileShown, rxDrawerIsOpen)
            .map { (isProfileShown, isDrawerOpened) ->
                if (isProfileShown || !isDrawerOpened) {
                    totalBetsProfitTimerDisposable.clear()
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // startWith supplies an empty list at once. The big combineLatest below emits only after
        // every source has produced a value, so without it the menu would wait for loyalty data.
        val rxLoyaltyMenuItems =
            DrawerViewModelRxUtil.createLoyaltyMenuItemsStream(
                loyaltyMenuItemsUC,
                profileWatcher,
                schedulersProvider,
                appFeatures,
                localeManager
            )
                .startWith(emptyList<LoyaltyEntityVO.MenuItem>())

        // Each distinct locale reloads the about links with the cache cleared. switchMapSingle
        // discards a request still in flight for the previous locale, so an older response cannot
        // overwrite rulesData.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapSingle { getAboutSection(clearCacheBefore = true) }
            .subscribeTo(rxRulesData)

        // Sixteen sources are combined, and any one of them emitting rebuilds the whole menu
        // state. If one source has not emitted yet, no state is produced, which is why several
        // inputs are relays with defaults or use startWith.
        val baseRxSource = Observables.combineLatest(
            sessionController.watcher.rxSessionInfo,
            rxIsProfileShown,
            rxSelectedItem,
            rxUserModeInfoBundle,
            rxAppUpdateVO,
            rxLoyaltyMenuItems,
            chatUnreadMessagesCountUC.rxUnreadMessagesCount,
            unreadTicketsCountUC.getRxUnreadTicketsCount(),
            unreadCalculatedCouponsCountUC.rxUnreadHistoryCouponsCount,
            webGamesUC.rxWebGames,
            freebetsUC.getRxFreeBetsSum(),
            freebetsUC.getRxRiskFreeBetsSum(),
            freeSpinsUC.getRxFreeSpinsSum(),
            rxRulesData,
            verificationAgent.getRxVerificationStatusBundle(),
            lotteryUC.getRxLotteryUrl()
        ).map { (
                    sessionInfo,
                    areSettingsShown,
                    selectedItemOptional,
                    userModeInfoBundleOptional,
                    appUpdateVo,
                    loyaltyMenuItems,
                    unreadChatMessagesCount,
                    unreadTicketsCount,
                    unreadCalculatedCouponsCount,
                    webgamesList,
                    freeBetsAmount,
                    riskFreeBetsAmount,
                    freeSpinsAmount,
                    rulesData,
                    userVerificationInfo,
                    lotteriesUrl) ->
            DrawerViewModelUtil.mapDrawerMenuState(
                sessionInfo = sessionInfo.toNullable(),
                isProfileShown = areSettingsShown,
                selectedItem = selectedItemOptional.toNullable(),
                appFeatures = appFeatures,
                userModeInfoBundle = userModeInfoBundleOptional.toNullable(),
                loyaltyMenuItems = loyaltyMenuItems,
                appUpdateVO = appUpdateVo.toNullable(),
                dateFormatFactory = dateFormatFactory,
                currencyFormatter = currencyFormatter,
                unreadChatMessagesCount = unreadChatMessagesCount.toNullable(),
                unreadTicketsCount = unreadTicketsCount.toNullable(),
                unreadHistoryCouponsCount = unreadCalculatedCouponsCount.toNullable(),
                appMetaInfo = appMetaInfo,
                signInAuthTypes = signInAuthTypes,
                freeBetsSum = freeBetsAmount,
                riskFreeBetsSum = riskFreeBetsAmount,
                freeSpinsSum = freeSpinsAmount,
                webGames = webgamesList,
                rules = rulesData.toNullable(),
                verificationStatusBundle = userVerificationInfo.toNullable(),
                lotteryUrl = lotteriesUrl.toNullable()
            )
        }

        // retryWhen decides whether a failed chain is subscribed again, using the handler passed
        // to it. Only when that handler gives up does the error reach Timber, and menu updates
        // then stop. postValue is used because emissions may arrive off the main thread.
        baseRxSource
            .retryWhen(RetryWithDelayFlatMap(null, Ref.IntRef(), 3, TimeUnit.SECONDS))
            .subscribe({ state ->
                drawerMenuState.postValue(state)
            }, { th -> Timber.e(th) })
            .addTo(scopesProvider.onClearDisposables)

        // On sign-out, the profile section is forced closed so it is not still open at the next
        // sign-in. The accept here also re-triggers the menu pipeline through the same relay.
        val rxSource = sessionController.watcher.rxIsSignedIn
            .doOnNext { isSignedIn ->
                if (!isSignedIn && rxIsProfileShown.value == true) {
                    rxIsProfileShown.accept(false)
                }
            }
            .switchMap { isSignedIn ->
                if (isSignedIn) {
                    // The ten-way combine is active only while signed in. switchMap disposes it on
                    // sign-out, so profile and balance streams are not observed for a signed-out
                    // user.
                    Observables.combineLatest(
                        rxIsProfileShown,
                        profileWatcher.rxProfile,
                        sessionController.watcher.rxSessionInfo,
                        profileWatcher.rxBalance,
                        profileWatcher.rxTotalBetsProfit.distinctUntilChanged(),
                        rxFundsInGame,
                        loyaltyProgressesUC.getRxBonusFundsInGame(),
                        inAppMessagingController.rxHasUnreadMessages,
                        rxHasAccountAlert,
                        rxSelectedItem
                    )
                        .observeOn(schedulersProvider.computationScheduler)
                        .map { (
                                   isProfileShown,
                                   profileOptional,
                                   sessionInfoOptional,
                                   balance,
                                   betsProfitOpt,
                                   fundsInGameOptional,
                                   bondFundsOptional,
                                   messages,
                                   hasAccountAlert,
                                   selectedItemOpt) ->
                            DrawerViewModelUtil.mapDrawerHeaderState(
                                isProfileShown = isProfileShown,
                                profileOpt = profileOptional,
                                sessionInfoOpt = sessionInfoOptional,
                                balance = balance,
                                betsProfitOpt = betsProfitOpt,
                                fundsInGameOpt = fundsInGameOptional,
                                bonusFundsInGameOpt = bondFundsOptional,
                                hasUnreadMessages = messages,
                                hasAccountAlert = hasAccountAlert,
                                selectedItemOpt = selectedItemOpt,
                                appFeatures = appFeatures,
                                appMetaInfo = appMetaInfo,
                                currencyFormatter = currencyFormatter
                            )
                        }
                } else {
                    // A single constant state replaces the whole signed-in header while signed
                    // out.
                    Observable.just(DrawerHeaderState.Unauthorized)
                }
            }

        rxSource
            .retryWhen(RetryWithDelayFlatMapSecond(null, Ref.IntRef(), 3, TimeUnit.SECONDS))
            .subscribe({ state ->
                headerState.postValue(state)
            }, { th -> Timber.e(th) })
            .addTo(scopesProvider.onClearDisposables)
    }

    // Refreshes the unread ticket count each time the screen starts. The subscription is kept in
    // onStopDisposables, not with the long-lived ones.
    override fun onStart() {
        // Only the refresh is triggered here. The new count reaches the menu through
        // getRxUnreadTicketsCount in the combine above.
        unreadTicketsCountUC.updateUnreadTicketsCountStream()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    // A getter, so each access builds a new chain. For a success holding coupons with sums 10.0
    // and 5.5, it emits Optional(15.5). An empty list sums to 0.0, which fails takeIf and becomes
    // None, the same as Loading, Failure or Error. distinctUntilChanged stops an identical total
    // from rebuilding the header.
    private val rxFundsInGame: Observable<Optional<Double>>
        get() = historyRepository.rxInGameHistoryCoupons
            .observeOn(schedulersProvider.computationScheduler)
            .map { historyItemsRes ->
                when (historyItemsRes) {
                    is Resource.Loading,
                    is Resource.Failure,
                    is Resource.Error -> None
                    is Resource.Success -> historyItemsRes.data.fold(0.0) { acc, item -> acc + item.sum }.takeIf { it > 0.0 }
                        .toOptional()
                }
            }
            .distinctUntilChanged()

    // A getter like rxFundsInGame. It builds the signed-in user's contact block and, as a side
    // effect, recomputes the account alert flag. It emits None while signed out, and also first
    // via startWith, so the menu combine can start before profile data arrives.
    private val rxUserModeInfoBundle: Observable<Optional<UserModeInfoBundle>>
        get() = Observables.combineLatest(
            sessionController.watcher.rxIsSignedIn,
            profileWatcher.rxProfile,
            profileWatcher.rxCurrency,
            profileWatcher.rxClientId,
            rxEmailAddingNotificationAvailable,
            rxEmailConfirmingNotificationAvailable
        ).map { (isSignedIn,
                    profileOptional,
                    currency,
                    clientId,
                    isEmailAddingNotificationAvailable,
                    isEmailConfirmingNotificationAvailable) ->
            if (isSignedIn) {
                val profile = profileOptional.toNullable()
                val phoneNumber = profile?.phoneNumberInfo?.phoneNumber
                val email = profile?.emailInfo?.email

                // A null or empty number gives no phone entry. Otherwise it is formatted with a
                // mask chosen from the number itself.
                val phoneNumberVO =
                    if (phoneNumber.isNullOrEmpty()) {
                        null
                    } else {
                        IStringVO.Plain(
                            phoneNumber.asPhoneNumber(
                                PhoneMask.inferFromMarket(phoneNumber).mask
                            )
                        )
                    }

                val currencyVO = currency.currencyCode.asVO()

                val id = clientId.toNullable()

                // A missing profile or confirmation info counts as confirmed, so no confirmation
                // prompt is raised when the data is absent.
                val isEmailVerified = profile?.emailInfo?.isConfirmed ?: true
                val isPhoneNumberConfirmed = profile?.phoneNumberInfo?.isConfirmed ?: true

                UserModeInfoBundle(
                    email = email,
                    phone = phoneNumberVO,
                    currencyCode = currencyVO,
                    clientID = id,
                    isEmailConfirmed = isEmailVerified,
                    isEmailAddingNotificationAvailable = isEmailAddingNotificationAvailable,
                    isEmailConfirmingNotificationAvailable = isEmailConfirmingNotificationAvailable,
                    isPhoneConfirmed = isPhoneNumberConfirmed
                ).toOptional()
            } else {
                // Signed out, there is no bundle, and the doOnNext below then resets the alert to
                // false.
                None
            }
        }.doOnError { throwable ->
            Timber.e(throwable)
        }.onErrorReturnItem(
            UserModeInfoBundle(
                email = null,
                phone = null,
                currencyCode = null,
                clientID = null,
                isEmailConfirmed = true,
                isEmailAddingNotificationAvailable = false,
                isEmailConfirmingNotificationAvailable = true,
                isPhoneConfirmed = true
            ).toOptional()
        ).distinctUntilChanged().doOnNext { bundleOptional ->
            bundleOptional.toNullable()?.let { bundle ->
                val shouldShowAccountAlert =
                    (bundle.email.isNullOrEmpty() && bundle.isEmailAddingNotificationAvailable) ||
                            (!bundle.isEmailConfirmed && bundle.isEmailConfirmingNotificationAvailable)
                // Example: an email of null with the adding notice still available gives true. A
                // confirmed email, or one whose confirming notice was closed, gives false unless
                // the adding condition holds. The startWith None comes after this step, so that
                // first emission does not change the alert.
                rxHasAccountAlert.accept(shouldShowAccountAlert)
            } ?: rxHasAccountAlert.accept(false)
        }.startWith(None)

    override fun toggleSettings() {
        // A value of null is treated as false, so the first toggle opens the profile section.
        rxIsProfileShown.accept(rxIsProfileShown.value != true)
    }

    override fun onNewPolicy(policy: DrawerMenuItemPolicy) {
        // Retain leaves the current selection in place. Reset clears the highlight, and PickNew
        // replaces it with the given item.
        when (policy) {
            is DrawerMenuItemPolicy.Reset -> rxSelectedItem.accept(None)
            is DrawerMenuItemPolicy.PickNew -> rxSelectedItem.accept(policy.item.toOptional())
            is DrawerMenuItemPolicy.Retain -> Unit
        }
    }

    override fun onEmailNotificationCloseClick(type: DrawerEmailNotificationType) {
        // Closing a notice flips its relay to false. rxUserModeInfoBundle then re-emits, and the
        // account alert is recomputed without that notice.
        when (type) {
            DrawerEmailNotificationType.ADDING -> rxEmailAddingNotificationAvailable.accept(false)
            DrawerEmailNotificationType.CONFIRMING -> rxEmailConfirmingNotificationAvailable.accept(
                false
            )
        }.ensureExhaustive()
    }

    // Passing true clears the timer container, which hides any bubble that is showing. Passing
    // false shows the bubble with the content text, if the entry exists, and hides it three
    // seconds later.
    override fun updateTotalBetsProfitBubbleState(isVisible: Boolean) {
        if (isVisible) {
            totalBetsProfitTimerDisposable.clear()
        } else {
            // The content entry is looked up by alias and class name. If it is missing, the
            // payload is null and Show is posted with no text.
            val infoMessageContentEntry = contentRepository.getPreparedEntryByAlias(
                alias = "totalNetBalanceText",
                className = "Content.Setting"
            )
            val infoMessagePayload = infoMessageContentEntry
                ?.getOptionalString()
                ?.asVO()

            // Hide is posted on every exit path: when the timer completes, when it fails, or when
            // it is disposed by clear().
            Single.timer(3, TimeUnit.SECONDS)
                .doOnSubscribe {
                    showTotalBetsProfitBubbleEvent.postValue(
                        DrawerTotalBetsProfitBubbleEvent.Show(infoMessagePayload)
                    )
                }.doOnDispose {
                    showTotalBetsProfitBubbleEvent.postValue(DrawerTotalBetsProfitBubbleEvent.Hide)
                }.subscribe(
                    {
                        showTotalBetsProfitBubbleEvent.postValue(DrawerTotalBetsProfitBubbleEvent.Hide)
                    },
                    {
                        showTotalBetsProfitBubbleEvent.postValue(DrawerTotalBetsProfitBubbleEvent.Hide)
                    }
                ).addTo(totalBetsProfitTimerDisposable)
        }
    }

    // Only the session is ended here. The rxIsSignedIn emission that follows switches the header
    // to Unauthorized and closes the profile section.
    override fun logout() {
        sessionController.updater
            .signOut()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Picks the first link whose URL contains "rules" and uses its URL twice, with its caption
    // between. If no link matches, the result is None, so rulesData goes back to None after a
    // locale change.
    private fun getAboutSection(clearCacheBefore: Boolean = false) = aboutRepository
        .getAboutSectionLinks(clearCacheBefore)
        .map { aboutSectionList ->
            val rulesLink = aboutSectionList.firstOrNull { aboutSectionItem ->
                aboutSectionItem.url.contains("rules")
            }

            rulesLink?.let { link ->
                RulesData(link.url, IStringVO.Plain(link.caption), link.url)
            }.toOptional()
        }

    // Fire-and-forget. The call is kept until the view model is cleared, so it is not cut short
    // when the screen stops.
    override fun markPromoAsRead(noticeId: String) {
        loyaltyMenuItemsUC.markAsRead(noticeId)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun setNewBetSellChangeOption(option: BetSellChangeOption?) {
        // Without a chosen option the setting stays as it is.
        option ?: return
        // Fire-and-forget, like markPromoAsRead. Any result or error from the toggle is not passed
        // back to the UI here.
        betSellUC.couponSellChangeToggle(option)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
}
