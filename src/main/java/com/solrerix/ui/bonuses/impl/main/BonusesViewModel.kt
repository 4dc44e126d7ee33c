/*
 * ViewModel for a screen with two pages, a rewards list and promotions, chosen by a page type that
 * starts from the saved-state payload. onStart shows a loader, then starts three collectors that
 * each switch on `pageType` with `flatMapLatest`. One runs the page's update use case, one maps
 * use-case, filter and footer flows into a `ContentState`, and one builds the kind-filter chips.
 * The content collector writes into the exposed state flows. Promo-code results and web URLs are
 * one-shot events sent through channels. Reward clicks are sent to a bonus-details delegate, a
 * coupon-history delegate or the router, depending on the reward's subtype and status.
 */
package com.solrerix.ui.bonuses.impl.main

import androidx.lifecycle.SavedStateHandle

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Some
import com.solrerix.core.common.ext.retryWithDelay
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.versions.api.IVersionsRepository
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.bonuses.api.IActivatePromoCodeUC
import com.solrerix.domain.bonuses.api.IFindRewardByIDUC
import com.solrerix.domain.bonuses.api.IGetBannersUC
import com.solrerix.domain.bonuses.api.IGetHelpCenterRouteUC
import com.solrerix.domain.bonuses.api.IGetRewardsUC
import com.solrerix.domain.bonuses.api.IUpdateRewardsUC
import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.bonuses.model.FreeBetStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.loyalty.api.IGetAccountBonusBannersUC
import com.solrerix.domain.loyalty.api.IUpdateLoyaltyUC
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate
import com.solrerix.ui.bonuses.api.data.BonusesPageType
import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction
import com.solrerix.ui.bonuses.impl.main.data.ContentState
import com.solrerix.ui.bonuses.impl.main.data.RewardListState
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsKindFilterType
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsStatusFilterType
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState
import com.solrerix.ui.bonuses.impl.main.data.promocode.PromoCodeResult
import com.solrerix.ui.bonuses.impl.main.mapper.PromoCodeResultMapper
import com.solrerix.ui.bonuses.impl.main.mapper.PromotionsMapper
import com.solrerix.ui.bonuses.impl.main.mapper.RewardFiltersMapper
import com.solrerix.ui.bonuses.impl.main.mapper.RewardsMapper
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.core.mvvm.BaseViewModelV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.uikit.widgets.loader.AnimatedLoaderVO
import com.meldalor.core.uikit.widgets.loader.SponsorLoaderVO
import com.meldalor.core.uikit.widgets.loader.StyledLoaderVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.top.api.ui.data.TopPayload

import javax.inject.Inject

import kotlin.UninitializedPropertyAccessException

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

import timber.log.Timber

/**
 * Implements the three delegate interfaces by forwarding to the injected delegates, so their
 * members (for example `footerState`, used below) become members of this ViewModel. `openDetails`
 * also calls two of those delegates directly.
 */
internal class BonusesViewModel @Inject constructor(
    internal val getRewardsUC: IGetRewardsUC,
    internal val updateRewardsUC: IUpdateRewardsUC,
    private val getBannersUC: IGetBannersUC,
    private val getAccountBonusBannersUC: IGetAccountBonusBannersUC,
    private val activatePromoCodeUC: IActivatePromoCodeUC,
    private val findRewardByIDUC: IFindRewardByIDUC,
    private val getHelpCenterRouteUC: IGetHelpCenterRouteUC,
    internal val getAppConfigUC: IGetAppConfigUC,
    internal val updateLoyaltyUC: IUpdateLoyaltyUC,
    internal val localeRepository: ILocaleRepository,
    internal val versionsRepository: IVersionsRepository,
    internal val sessionWatcher: ISessionController.Watcher,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteFlagsLoaderProvider: IFavoriteFlagLoaderProvider,
    internal val rewardsMapper: RewardsMapper,
    internal val promotionsMapper: PromotionsMapper,
    private val promoCodeResultMapper: PromoCodeResultMapper,
    internal val rewardFiltersMapper: RewardFiltersMapper,
    private val historyCouponDetailsVMDelegate: IHistoryCouponDetailsVMDelegate,
    private val bonusDetailsVMDelegate: IBonusDetailsVMDelegate,
    private val footerVMDelegate: IFooterVMDelegate,
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
) : BaseViewModelV2(
    savedStateHandle,
    router,
    scopes,
    sendScreenViewEventUC,
), IBonusesViewModel,
    IHistoryCouponDetailsVMDelegate by historyCouponDetailsVMDelegate,
    IBonusDetailsVMDelegate by bonusDetailsVMDelegate,
    IFooterVMDelegate by footerVMDelegate {

    // Read once at construction under the key "payload"; if it is absent, construction throws, so
    // this screen cannot be created without a `BonusesPayloadV2`.
    internal val payload: BonusesPayloadV2 = savedStateHandle.get<BonusesPayloadV2>("payload")
        ?: throw UninitializedPropertyAccessException("${BonusesPayloadV2::class.java.canonicalName} missing")

    // Each `Unit` received here reruns the update for the current page type in
    // `subscribeToAutoUpdates`. Being a default `Channel`, a `send` suspends until that collector
    // takes the value.
    internal val updateTrigger = Channel<Unit>()
    // Both filters start at fixed defaults (ALL, ACTIVE) and are inputs to `rewardsFlow`. The kind
    // filter also drives the chip list, so a change rebuilds both.
    internal val selectedKindFilter = MutableStateFlow(RewardsKindFilterType.ALL)
    private val selectedStatusFilter = MutableStateFlow(RewardsStatusFilterType.ACTIVE)
    // Plain var passed into both mappers; because it is not a flow, setting it changes the next
    // mapped `ContentState` but does not by itself cause a new emission.
    internal var enterPromoActionWasConsumed = false
    // Fed back into `rewardsMapper` on each mapping, holding the banner groups from the previous
    // `ContentState`; null until the first content arrives.
    internal var existingBannerGroups: List<BonusBanner.Group>? = null
    // Exposed through `receiveAsFlow`, so each result goes to exactly one collector once, and
    // `send` waits for a receiver.
    private val promoCodeResultChannel = Channel<PromoCodeResult>()
    internal val openWebPageEventChannel = Channel<String>()

    // Starts from the payload's page type; every subscription below switches its source when this
    // changes.
    override val pageType = MutableStateFlow(payload.pageType)
    override val rewardKindFilters: MutableStateFlow<List<IViewObjectV2>> = MutableStateFlow(emptyList())
    override val rewardsState = MutableStateFlow(RewardListState.default)
    override val enterPromoCodeState = MutableStateFlow<EnterPromoCodeState>(EnterPromoCodeState.Hidden)
    override val promoCodeResult = promoCodeResultChannel.receiveAsFlow()
    override val openWebPageEvent = openWebPageEventChannel.receiveAsFlow()

    override fun onStart() {
        super.onStart()

        // Pushed before the subscriptions start so the list shows a loader and the promo-code row
        // is hidden until the first `ContentState` replaces them.
        launch { showLoadingState() }

        subscribeToAutoUpdates()

        subscribeToContentState()

        subscribeToKindFilters()
    }

    override fun onPageTypeClicked(type: BonusesPageType) {
        launch {
            if (pageType.value != type) {
                // The loader is shown only on a real page change; re-emitting the same value into
                // a `StateFlow` would not notify collectors, so the content would never replace
                // the loader.
                showLoadingState()
            }
            pageType.emit(type)
        }
    }

    override fun onProblemStateAction(action: BonusesProblemStateAction?) {
        // A null action is ignored; non-null actions are handled by `ProblemStateActionHandler`
        // with this ViewModel passed in.
        action ?: return
        launch { ProblemStateActionHandler.run(this@BonusesViewModel, action) }
    }

    override fun onBannerClicked(rewardID: String, url: String?) {
        launch {
            // A banner with a URL opens that page and never the details; only URL-less banners
            // fall back to `openDetails`.
            if (url != null) {
                openWebPageEventChannel.send(url)
            } else {
                openDetails(rewardID)
            }
        }
    }

    override fun onRewardClicked(rewardID: String) {
        launch { openDetails(rewardID) }
    }

    override fun onKindFilterChanged(kindFilterType: RewardsKindFilterType?) {
        // A null filter is logged and dropped, leaving the current selection unchanged.
        kindFilterType ?: let {
            Timber.i("RewardsKindFilterType expected but was \"null\"")
            return
        }
        launch {
            selectedKindFilter.emit(kindFilterType)
        }
    }

    override fun onStatusFilterChanged(statusFilterType: RewardsStatusFilterType?) {
        statusFilterType ?: let {
            Timber.i("RewardsStatusFilterType expected but was \"null\"")
            return
        }
        launch {
            selectedStatusFilter.emit(statusFilterType)
        }
    }

    override fun onEnterPromoCodeClicked(promoCode: String) {
        launch {
            // The use-case result is mapped for display and sent as a one-shot event; this
            // coroutine stays suspended on `send` until the UI collects it.
            val result = promoCodeResultMapper
                .map(activatePromoCodeUC(promoCode))
            promoCodeResultChannel.send(result)
        }
    }

    override fun onPromoCodeActionConsumed() {
        launch {
            // Setting the flag keeps later mappings from reapplying the payload's promo-code
            // action. Clearing `requestFocus` on the current state stops the focus request from
            // firing again. `Hidden` is re-emitted unchanged.
            enterPromoActionWasConsumed = true
            val updatedState = when (val state = enterPromoCodeState.value) {
                is EnterPromoCodeState.Input -> state.copy(requestFocus = false)
                is EnterPromoCodeState.Button -> state.copy(requestFocus = false)
                is EnterPromoCodeState.Hidden -> state
            }
            enterPromoCodeState.emit(updatedState)
        }
    }

    internal suspend fun openDetails(rewardID: String) {
        // Lookup by ID: a found `Bonus` opens bonus details. A found `FreeBet` that is ACTIVE or
        // PROCESSING opens the `TopPayload` screen with its ID selected. A USED free bet, or an ID
        // that is not found at all, opens history details for the same ID. EXPIRED or null-status
        // free bets and `FreeSpin` do nothing.
        when (val result = findRewardByIDUC(rewardID)) {
            is Some -> when (val reward = result.value) {
                is Reward.Bonus -> {
                    bonusDetailsVMDelegate.openBonusDetails(reward = reward)
                }

                is Reward.FreeBet -> {
                    when (reward.status) {
                        FreeBetStatus.ACTIVE,
                        FreeBetStatus.PROCESSING -> router.openScreen(
                            TopPayload(
                                selectedFreeBetId = reward.id,
                            )
                        )

                        FreeBetStatus.USED -> historyCouponDetailsVMDelegate.openHistoryDetails(rewardID)

                        // Expired free bets have no details to open
                        FreeBetStatus.EXPIRED,
                        null -> Unit
                    }
                }

                is Reward.FreeSpin -> Unit
            }

            is None -> historyCouponDetailsVMDelegate.openHistoryDetails(rewardID)
        }
    }

    // The target route is fetched from the use case on every call, and the screen config is passed
    // through unchanged.
    internal suspend fun openHelpCenter() {
        router.openScreen(
            payload = HelpCenterPayload(
                targetRoute = getHelpCenterRouteUC(),
            ),
            config = { config: ScreenConfig -> config },
        )
    }

    private fun subscribeToKindFilters() {
        // When the page type changes, `flatMapLatest` cancels the previous inner flow, so a stale
        // page never writes chips. On BONUSES the mapper gets whether any rewards exist, the
        // casino flag and the selected kind. PROMOTION always yields an empty list.
        // `collect(rewardKindFilters)` emits straight into the state flow, which acts as the
        // collector.
        launch(CancelWhen.ON_STOP) {
            pageType
                .flatMapLatest { type ->
                    when (type) {
                        // The casino flag is read on each rebuild; promotions show no kind filters.
                        BonusesPageType.BONUSES -> combine(getRewardsUC(), selectedKindFilter) { rewards, kindFilter ->
                            rewardFiltersMapper.mapRewardKindFilters(rewards.isNotEmpty(), getAppConfigUC().casino.isEnabled, kindFilter)
                        }
                        BonusesPageType.PROMOTION -> flowOf(emptyList<IViewObjectV2>())
                    }
                }
                .collect(rewardKindFilters)
        }
    }

    private fun subscribeToContentState() {
        launch(CancelWhen.ON_STOP) {
            pageType
                .flatMapLatest { type ->
                    when (type) {
                        BonusesPageType.BONUSES -> rewardsFlow
                        BonusesPageType.PROMOTION -> promotionsFlow
                    }
                }
                .collect { contentState ->
                    existingBannerGroups = contentState.existingBannerGroups
                    rewardsState.emit(contentState.itemsState)
                    enterPromoCodeState.emit(contentState.promoCodeState)
                }
        }
    }

    // A getter, so every access builds a new `combine` and calls `getRewardsUC()` and
    // `getBannersUC()` again. `combine` waits until all five inputs have emitted once, then remaps
    // on any change; for example, switching the status filter remaps with the latest rewards,
    // banners and footer. The app config is read at each mapping.
    internal val rewardsFlow: Flow<ContentState>
        get() = combine(
            getRewardsUC(),
            getBannersUC(),
            selectedKindFilter,
            selectedStatusFilter,
            footerState,
        ) { rewards, banners, kindFilter, statusFilter, footerState ->
            rewardsMapper.mapContentState(
                rewards = rewards,
                banners = banners,
                selectedKindFilterType = kindFilter,
                selectedStatusFilterType = statusFilter,
                footerState = footerState,
                isEnterPromoCodeAction = payload.isEnterPromoCodeAction(),
                promocode = payload.promocode,
                enterPromoActionWasConsumed = enterPromoActionWasConsumed,
                existingBannerGroups = existingBannerGroups,
                appConfig = getAppConfigUC(),
            )
        }.retryWithDelay(3000L)

    // Rebuilt only when the locale's language changes; `distinctUntilChanged` skips locale
    // emissions that keep the same language. Sign-in state and app config are read at each mapping
    // rather than observed, so on their own they cause no new emission.
    internal val promotionsFlow: Flow<ContentState>
        get() = localeRepository.locale
            .map { locale -> locale.language }
            .distinctUntilChanged()
            .flatMapLatest { language ->
                combine(getAccountBonusBannersUC(), footerState) { banners, footerState ->
                    promotionsMapper.mapContentState(
                        accountBonusBanners = banners,
                        isSignedIn = sessionWatcher.isSignedIn,
                        lang = language,
                        footerState = footerState,
                        isEnterPromoCodeAction = payload.isEnterPromoCodeAction(),
                        enterPromoActionWasConsumed = enterPromoActionWasConsumed,
                        appConfig = getAppConfigUC(),
                        promocode = payload.promocode,
                    )
                }
            }

    private fun subscribeToAutoUpdates() {
        launch(CancelWhen.ON_STOP) {
            // `combine` emits the page type each time either the page changes or a trigger
            // arrives; without the `onStart` value it would wait for a first trigger.
            combine(
                pageType,
                // Emits once so the first update runs without waiting for a trigger
                updateTrigger.receiveAsFlow().onStart { emit(Unit) },
            ) { type, _ -> type }
                .flatMapLatest { type ->
                    flow {
                        // The BONUSES update takes the current language from the first locale
                        // value. `flatMapLatest` cancels an update still running when the page
                        // type changes or another trigger arrives.
                        when (type) {
                            BonusesPageType.BONUSES -> updateRewardsUC(localeRepository.locale.first().language)
                            BonusesPageType.PROMOTION -> updateLoyaltyUC()
                        }
                        // The emission only marks completion; the empty `collect` exists to keep
                        // the chain running, and failures go to `retryWithDelay` with a 3000 ms
                        // delay.
                        emit(type)
                    }
                }
                .retryWithDelay(delayMillis = 3000L)
                .collect { }
        }
    }

    private suspend fun showLoadingState() {
        // Replaces the list with a single loader item and hides the promo-code entry.
        rewardsState.emit(mapLoadingState())
        enterPromoCodeState.emit(EnterPromoCodeState.Hidden)
    }

    // Builds one sponsor loader; the animated favourite-team part is present only when the
    // provider returns a loader, otherwise null. Each call asks both providers for their next
    // item, and `scrollToTop` stays false so showing the loader does not move the list.
    private fun mapLoadingState() = RewardListState(
        items = listOf(
            SponsorLoaderVO(
                favouriteTeamLoaderVO = favouriteFlagsLoaderProvider.getNextFlagLoaderVO()?.let {
                    AnimatedLoaderVO(
                        startLogo = it.startLogo,
                        endLogo = it.endLogo,
                        startText = it.startText,
                        endText = it.endText,
                    )
                },
                styledLoaderVO = StyledLoaderVO(
                    styleResId = R.style.Widget_Betting_StyledLoaderWidget_Default,
                ),
                sponsorLogo = sponsorLogoProvider.nextLogo,
            ),
        ),
        scrollToTop = false,
    )

}
