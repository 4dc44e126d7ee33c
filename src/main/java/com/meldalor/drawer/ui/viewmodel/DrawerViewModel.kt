/*
 * Builds the state of the navigation drawer and relays the user's drawer actions to the session,
 * settings, loyalty, bet-sell and restriction services. In init, nine sources (session info, the
 * settings flag, the selected item, user mode, app update, loyalty items, theme, bet-sell option
 * and unread messages) are combined and mapped into a menu state that is posted to LiveData. The
 * sign-in stream drives the header state, and the restriction and verification streams are copied
 * into their own LiveData on the UI scheduler. Action methods either push into the two relays that
 * feed the combined stream or start one-off calls. Every subscription is added to the onClear
 * disposables from scopesProvider, so each one ends with the view model.
 */
package com.meldalor.drawer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.resource.ColorVO
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.appupdate.ui.holder.AppUpdateVO
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.ui.data.DrawerHeaderState
import com.meldalor.drawer.ui.data.DrawerMenuState
import com.meldalor.drawer.ui.holder.DrawerEmailAdvertVO
import com.meldalor.drawer.ui.internal.DrawerViewModelRxUtil
import com.meldalor.drawer.ui.internal.DrawerViewModelUtil
import com.meldalor.drawer.ui.internal.UserModeInfoBundle
import com.meldalor.drawer.ui.vo.HeaderGeneralInfo
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController
import com.meldalor.loyalty.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent
import com.meldalor.sdk.SettingsHandle
import com.meldalor.sdk.free_bets.model.BonusBetDTO
import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.meldalor.utils.filterSuccess
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

/**
 * Lint's unchecked-result warning is suppressed because each subscribe result in this class is
 * added to onClearDisposables rather than kept in a variable.
 */
@Suppress("CheckResult")
class DrawerViewModel constructor(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        internal val currencyFormatter: CurrencyFormatter,
        private val bonusesRepository: IBonusesRepository,
        private val historyRepository: IHistoryRepository,
        internal val profileWatcher: IProfileController.Watcher,
        internal val verificationWatcher: IVerificationController.Watcher,
        private val sessionController: ISessionController,
        private val loyaltyMenuItemsUC: ILoyaltyMenuItemsUC,
        private val inAppMessagingcontroller: IInAppMessagingController,
        private val restrictionUC: IRestrictionUC,
        private val themeManager: IThemeManager,
        private val appFeatures: AppFeatures,
        private val appUpdateUC: IAppUpdateUC,
        private val betSellUC: IBetSellUC,
        private val settingsHandle: SettingsHandle,
        private val dateFormatFactory: DateFormatFactory
) : BaseViewModel(scopesProvider, schedulersProvider),
        IDrawerViewModel, IAppUpdateUC.Interaction by appUpdateUC.createInteraction() {

    /**
     * Created once and passed into every menu mapping, so each rebuild reuses the same transparent
     * 8dp spacer.
     */
    private val spaceDivider = DividerVO.getDivider(
            tag = "spacer",
            height = SizeVO.Dip(8),
            color = ColorVO.Transparent,
            lineMargins = SizeVO.Dip(0)
    )

    /**
     * Starts at false so the combined menu stream has a value for this source right away;
     * toggleSettings and the sign-out check read it synchronously through value.
     */
    internal val rxAreSettingsShown = BehaviorRelay.createDefault(false)
    /**
     * Starts at None so the menu can be built before any item has been picked.
     */
    private val rxSelectedItem = BehaviorRelay.createDefault<Optional<DrawerMenuItem>>(None)

    override val drawerMenuState = MutableLiveData<DrawerMenuState>()
    override val headerState = MutableLiveData<DrawerHeaderState>()
    override val verificationStatus = MutableLiveData<Optional<VerificationStatus>>()
    override val restrictionState = MutableLiveData<Optional<LimitationVO>>()
    override val areSettingsShown = MutableLiveData<Boolean>()
    /**
     * A SingleLiveEvent, so each navigation event reaches the observer once instead of being
     * replayed when it observes again.
     */
    override val restrictionNavigationEvent: MutableLiveData<RestrictionNavigationEvent> = SingleLiveEvent()

    init {
        // Set before the restriction streams below are subscribed.
        restrictionUC.setRestrictionPredicate(DrawerViewModelClosure(LimitationsUtil))

        // startWith an empty list lets the menu render before loyalty items arrive, because
        // combineLatest emits nothing until every source has emitted once.
        val loyaltyMenuItemsStream = DrawerViewModelRxUtil.createLoyaltyMenuItemsStream(
                loyaltyMenuItemsUC = loyaltyMenuItemsUC,
                profileWatcher = profileWatcher,
                schedulersProvider = schedulersProvider,
                appFeatures = appFeatures
        ).startWith(listOf<LoyaltyEntityVO.MenuItem>())

        // Emits on any change once all nine sources have a value. The relays, user mode, app
        // update and loyalty sources are seeded, but session info, theme, bet-sell option and
        // unread messages must emit on their own first. The mapping runs on the computation
        // scheduler, so the result is posted with postValue. The email advert flag is read from
        // the current profile on each run and is not one of the combined sources.
        Observables.combineLatest(
                sessionController.watcher.rxSessionInfo,
                rxAreSettingsShown,
                rxSelectedItem,
                getRxUserModeInfoBundle(),
                getRxAppUpdateVO(),
                loyaltyMenuItemsStream,
                themeManager.rxThemeId,
                betSellUC.getRxBetSellChangeOption(),
                inAppMessagingcontroller.rxHasUnreadMessages
        )
                .observeOn(schedulersProvider.getComputationScheduler())
                .map { (userInfo, areSettingsShown, selectedItem, userModeInfo, appUpdateVO, loyaltyItems, themeId, betSellChangeOption, inAppMessagesState) ->
                    DrawerViewModelUtil.map(
                            userInfo = userInfo.toNullable(),
                            areSettingsShown = areSettingsShown,
                            themeId = themeId,
                            userInfoSelectedItem = selectedItem.toNullable(),
                            spaceDivider = spaceDivider,
                            appFeatures = appFeatures,
                            userModeInfo = userModeInfo.toNullable(),
                            loyaltyItems = loyaltyItems,
                            appUpdateVO = appUpdateVO.toNullable(),
                            emailAdvertState = DrawerEmailAdvertVO((isEmailAdvertAccepted())),
                            betSellChangeOption = betSellChangeOption,
                            inAppMessagesState = inAppMessagesState,
                            dateFormatFactory = dateFormatFactory
                    )
                }
                .subscribe(
                        drawerMenuState::postValue,
                        DrawerViewModelClosure4
                )
                .addTo(scopesProvider.onClearDisposables)

        // switchMap drops the previous header stream whenever the signed-in state changes, so a
        // stale header for the old session cannot be posted.
        sessionController.watcher.rxIsSignedIn
                .doOnNext { isSignedIn ->
                    if (!isSignedIn && rxAreSettingsShown.value) {
                        // The value is checked first so that a sign-out while settings are already
                        // hidden does not emit and trigger a needless menu rebuild.
                        rxAreSettingsShown.accept(false)
                    }
                }
                .switchMap(
                        DrawerViewModelClosure6(this, schedulersProvider)
                )
                .subscribe(
                        headerState::postValue,
                        DrawerViewModelClosure8
                )
                .addTo(scopesProvider.onClearDisposables)

        // LiveData.setValue must run on the main thread, which is why this observes on the UI
        // scheduler.
        rxAreSettingsShown
                .observeOn(schedulersProvider.getUiScheduler())
                .subscribe(areSettingsShown::setValue)
                .addTo(scopesProvider.onClearDisposables)

        restrictionUC.getRxRestrictions()
                .map(DrawerViewModelClosure10)
                .observeOn(schedulersProvider.getUiScheduler())
                .subscribe(restrictionState::setValue)
                .addTo(scopesProvider.onClearDisposables)

        restrictionUC.getRxNavigationEvent()
                .observeOn(schedulersProvider.getUiScheduler())
                .subscribe(restrictionNavigationEvent::setValue)
                .addTo(scopesProvider.onClearDisposables)

        // Keeps only the user status of the current process; no process or a null userStatus
        // becomes an empty Optional.
        verificationWatcher.rxVerificationProcessStatus
                .observeOn(schedulersProvider.getUiScheduler())
                .subscribe { oStatus ->
                    verificationStatus.value = oStatus.toNullable()?.userStatus.toOptional()
                }
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Falls back to false when there is no profile or no marketing settings.
     */
    private fun isEmailAdvertAccepted() = this.profileWatcher.profile?.marketingSettings?.isEmailAdvertAccepted
            ?: false

    override fun toggleSettings() {
        // value is never null here because the relay was created with a default.
        rxAreSettingsShown.accept(rxAreSettingsShown.value.not())
    }

    override fun openIdentLevelDescription() {
        // Does nothing when no verification process status is available yet.
        verificationWatcher.verificationProcessStatus?.let {
            restrictionUC.acceptInternalEvent(
                    InternalRestrictionUIEvent.OnShowInfoPressed(it)
            )
        }
    }

    override fun handleRestrictionEvent(event: InternalRestrictionUIEvent) {
        restrictionUC.acceptInternalEvent(event)
    }

    override fun onNewPolicy(policy: DrawerMenuItemPolicy) {
        // PickNew and Reset push into rxSelectedItem, which rebuilds the menu through the combined
        // stream. Retain leaves the current selection and emits nothing.
        when (policy) {
            is DrawerMenuItemPolicy.Retain -> { /* do nothing */
            }
            is DrawerMenuItemPolicy.PickNew -> rxSelectedItem.accept(policy.item.toOptional())
            is DrawerMenuItemPolicy.Reset -> rxSelectedItem.accept(None)
        }
    }

    override fun markPromoAsRead(promoId: String) {
        loyaltyMenuItemsUC.markAsRead(promoId)
    }

    override fun setNewBetSellChangeOption(option: BetSellChangeOption) {
        // The toggle call is only run here. Its subscription is tied to the view model's lifetime,
        // so it is dropped if the view model is cleared first.
        betSellUC.couponSellChangeToggle(option).subscribe().addTo(scopesProvider.onClearDisposables)
    }

    override fun logout() {
        // Sign-out is subscribed on the IO scheduler and is disposed with the view model.
        sessionController.updater
                .signOut()
                .subscribeOn(schedulersProvider.getIoScheduler())
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun acceptEmailAdvert(isEmailAdvertAccepted: Boolean) {
        // Reads the current marketing settings, copies them with only the email flag changed, and
        // then writes them back. flatMap makes the write wait for the read, so the other settings
        // keep their current values.
        settingsHandle.marketingSettings().flatMap { settings ->
            val marketingSettings = settings.toBuilder().withEmailAdvertAccepted(isEmailAdvertAccepted).build()
            settingsHandle.updateMarketingSettings(marketingSettings)
        }.subscribe().addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Adds up the stake of every in-game coupon from successful results only. For example, coupons
     * of 10.0 and 2.5 give 12.5, which is passed through currencyFormatter. distinctUntilChanged
     * stops an unchanged total from reaching the header again.
     */
    internal fun getRxInGameInfo(): Observable<HeaderGeneralInfo> = historyRepository.rxInGameHistoryCoupons
            .filterSuccess()
            .observeOn(schedulersProvider.getComputationScheduler())
            .map { coupons ->
                val sumStakeInGame = coupons.sumByDouble(ExtendedCouponInfo::sum)
                return@map HeaderGeneralInfo(
                        infoKey = StringVO.Resource(R.string.drawer_funds_in_game),
                        infoValue = StringVO.Plain(currencyFormatter.format(sumStakeInGame))
                )
            }
            .distinctUntilChanged()

    /**
     * Counts only bonus bets in the ACTIVE state. It wraps them in BonusBetsData with the original
     * isNew flag to get totalValue, and converts that to Double for the formatter. With no active
     * bets, the total comes from an empty list.
     */
    internal fun getRxBonusInfo(): Observable<HeaderGeneralInfo> = bonusesRepository.rxBonuses
            .observeOn(schedulersProvider.getComputationScheduler())
            .map { bonuses ->
                val bonusesSum = bonuses
                        .bonusBets
                        .filter {
                            it.state == BonusBetDTO.State.ACTIVE
                        }
                        .let {
                            BonusBetsData(it, bonuses.isNew).totalValue
                        }
                        .toDouble()
                        .let(currencyFormatter::format)
                HeaderGeneralInfo(
                        infoKey = StringVO.Resource(R.string.drawer_bonuses),
                        infoValue = StringVO.Plain(bonusesSum)
                )
            }
            .distinctUntilChanged()

    /**
     * If the profile stream fails, a fallback bundle is emitted and the stream then completes. The
     * fallback has no age or profile type, with privacy mode and the AML error set to true.
     * distinctUntilChanged runs before startWith, so the leading None is not compared against
     * later values.
     */
    private fun getRxUserModeInfoBundle(): Observable<Optional<UserModeInfoBundle>> {
        return profileWatcher.rxProfile
                .map(DrawerViewModelRxUserModeInfoBundleClosure)
                .doOnError(DrawerViewModelRxUserModeInfoBundleClosure2)
                .onErrorReturnItem(UserModeInfoBundle(age = null, profileType = null, isAccountPrivacyMode = true, hasAmlError = true).toOptional())
                .distinctUntilChanged()
                .startWith(None)
    }

    /**
     * Emits a new value when any of the three app update sources changes, once each has emitted.
     * startWith None keeps the drawer menu from waiting on update data.
     */
    private fun getRxAppUpdateVO(): Observable<Optional<AppUpdateVO>> {
        return Observables
                .combineLatest(
                        appUpdateUC.rxAppUpdateStatus,
                        appUpdateUC.rxIsAutomaticDownloadOverWifiEnabled,
                        appUpdateUC.rxDebugInfo
                )
                .map(DrawerViewModelRxAppUpdateVOClosure)
                .distinctUntilChanged()
                .startWith(None)
    }

}
