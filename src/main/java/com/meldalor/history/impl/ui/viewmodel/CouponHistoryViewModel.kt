/*
 * ViewModel behind the coupon history screens, serving both the single-coupon payload and the
 * full-history payload. The init block wires couponHistoryUC streams into LiveData. Balance and
 * filter info become filtersWithBalance, history state becomes filter panel visibility, and
 * history state with onboarding and footer state becomes the coupons list. Use-case events are
 * forwarded as one-shot events. The use case's updating is switched on at construction and off in
 * onCleared, and all history coupons are marked read once on creation. UI input enters through
 * handleUiEvent, onFilterSelected and hideFilter.
 */
package com.meldalor.history.impl.ui.viewmodel

import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC
import com.meldalor.history.api.ui.data.FullCouponHistoryPayload
import com.meldalor.history.api.ui.data.SingleCouponHistoryPayload
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.commons.ui.CouponHistoryFilterState
import com.meldalor.history.impl.ui.util.FilterUiUtils
import com.meldalor.history.impl.ui.viewmodel.util.CouponHistoryViewModelUtil
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.onboarding.api.domain.data.OnboardingConstraint
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlin.UninitializedPropertyAccessException

/**
 * @see ISingleCouponHistoryViewModel
 */
class CouponHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    profileWatcher: IProfileController.Watcher,
    currencyFormatter: ICurrencyFormatter,
    appMetaInfo: IAppMetaInfo,
    appFeatures: IAppFeatures,
    historyRepository: IHistoryRepositoryRx,
    systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    private val systemAppSettingsUC: ISystemAppSettingsUC,
    private val couponHistoryUC: ICouponHistoryUC,
    private val resultSubscriptionNotificationVMDelegate: IResultSubscriptionNotificationVMDelegateRx,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val onboardingController: IOnboardingController,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider), ISingleCouponHistoryViewModel,
    IResultSubscriptionNotificationVMDelegateRx by resultSubscriptionNotificationVMDelegate,
    ISystemPushSettingsDialogVMDelegate by systemPushSettingsDialogVMDelegate,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * Both payload fields read the same "payload" key, and a missing key throws during
     * construction. A payload of the other type only yields null through as?, so at most one of
     * the two fields is non-null.
     */
    private val singleCouponHistoryPayload =
        (savedStateHandle.get<Any>("payload")
            ?: throw UninitializedPropertyAccessException("${SingleCouponHistoryPayload::class.java.canonicalName} missing"))
            as? SingleCouponHistoryPayload

    private val fullCouponHistoryPayload =
        (savedStateHandle.get<Any>("payload")
            ?: throw UninitializedPropertyAccessException("${FullCouponHistoryPayload::class.java.canonicalName} missing"))
            as? FullCouponHistoryPayload

    /**
     * Starts collapsed (false), and hideFilter pushes false into it.
     */
    private val rxIsFilterExpanded: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val filterState: MutableLiveData<CouponHistoryFilterState> =
        MutableLiveData(CouponHistoryFilterState.GONE)

    override val filtersWithBalance: MutableLiveData<List<IViewObject>> = MutableLiveData()
    /**
     * Begins with a single SponsorLoadingVO placeholder, so a loading item is shown until the
     * first mapped history list replaces it. Its logo falls back to SponsorLogo.Empty when the
     * provider has no next logo.
     */
    override val coupons: MutableLiveData<List<IViewObject>> =
        MutableLiveData(
            listOf(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo ?: SponsorLogo.Empty,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            )
        )
    override val historyUcEvents: SingleLiveEvent<List<CouponHistoryOutgoingUiEvent>> =
        SingleLiveEvent()
    override val createTicketEvent: SingleLiveEvent<String> = SingleLiveEvent()

    init {
        // Screen name precedence is the full-history payload, then the single-coupon payload, then
        // MY_BETS_HISTORY when neither gives a name.
        setScreen(
            fullCouponHistoryPayload?.screenName
                ?: singleCouponHistoryPayload?.screenName
                ?: ScreenKind.MY_BETS_HISTORY
        )
        // Updating stays on for the ViewModel's lifetime and is switched off again in onCleared.
        couponHistoryUC.toggleUpdating(true)

        // Only a single-coupon payload with a non-null marker narrows the use case to that marker,
        // and it does so before any stream below is subscribed.
        singleCouponHistoryPayload?.marker?.let { marker ->
            couponHistoryUC.couponMarkerFilter(marker)
        }

        // combineLatest emits only after both balance and filter info have emitted once, then
        // again on every change of either.
        val rxFiltersWithBalance: Observable<List<IViewObject>> =
            Observables.combineLatest(
                profileWatcher.rxBalance,
                couponHistoryUC.rxFilterInfo,
            )
                .map { (balance, filtersInfo) ->
                    FilterUiUtils.map(
                        balance,
                        filtersInfo,
                        currencyFormatter,
                        appFeatures.payment.isEnabled,
                        appMetaInfo
                    )
                }

        rxFiltersWithBalance.subscribeTo(filtersWithBalance)

        // The panel is visible only for Data and EmptyFilter. With EmptyFilter it stays on screen,
        // so a filter that matched nothing can still be changed.
        val rxFilterState = couponHistoryUC
            .rxCouponHistoryState
            .map { couponHistoryState ->
                when (couponHistoryState) {
                    is CouponHistoryState.NotAuthorize -> CouponHistoryFilterState.GONE
                    is CouponHistoryState.Loading -> CouponHistoryFilterState.GONE
                    is CouponHistoryState.Data -> CouponHistoryFilterState.VISIBLE
                    is CouponHistoryState.Error -> CouponHistoryFilterState.GONE
                    is CouponHistoryState.Empty -> CouponHistoryFilterState.GONE
                    is CouponHistoryState.EmptyFilter -> CouponHistoryFilterState.VISIBLE
                }
            }

        rxFilterState.subscribeTo(filterState)

        // Nothing reaches coupons until all three sources have emitted, so the placeholder stays
        // until then. The onboarding stream is limited to signed-in users and gated by
        // isSmartRequestAvailable. Mapping is moved to the computation scheduler.
        val filteredCouponHistory =
            Observables.combineLatest(
                couponHistoryUC.rxCouponHistoryState,
                onboardingController.getOnboardingInfoAsStream(
                    key = KEY_ONBOARDING_NEW_TICKET,
                    constraint = OnboardingConstraint(
                        signInConstraint = OnboardingConstraint.SignInConstraint.SignedInOnly,
                        appVersionConstraint = OnboardingConstraint.AppVersionConstraint(
                            featureSemanticVersion = 61300,
                        ),
                        isAllowedByConfigConstraint = couponHistoryUC.isSmartRequestAvailable
                    )
                ),
                rxFooterState
            )
                .observeOn(schedulersProvider.computationScheduler)

        // Each combined emission is rebuilt into the full list of view objects, replacing the
        // previous coupons value.
        filteredCouponHistory.subscribeMapTo(coupons) { (couponHistoryState, onboardingInfo, footerState) ->
            CouponHistoryViewModelUtil.map(
                state = couponHistoryState,
                createTicketOnboarding = onboardingInfo,
                sponsorLogoProvider = sponsorLogoProvider,
                favoriteFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                appVariant = appMetaInfo.appVariant,
                footerState = footerState,
                appFeatures = appFeatures
            )
        }

        // Use-case UI events and create-ticket events are delivered through SingleLiveEvent, meant
        // as one-shot signals rather than retained state.
        couponHistoryUC.rxOutgoingUiEvents.subscribeTo(historyUcEvents)

        couponHistoryUC.rxCreateTicketEvent.subscribeTo(createTicketEvent)

        // Fire-and-forget on the io scheduler. The disposable joins onClearDisposables, so an
        // unfinished run is disposed when the ViewModel is cleared.
        historyRepository
            .markAllHistoryCouponsAsRead()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Subscribing to a coupon while system notifications are off shows the push settings dialog
     * instead, and that event never reaches the use case. Every other event, including
     * unsubscribing, goes to couponHistoryUC, and its returned stream is tied to
     * onClearDisposables.
     */
    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent) {
        if (
            event is CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle
            &&
            event.isSubscribed
            &&
            !systemAppSettingsUC.readAreNotificationsEnabled()
        ) sendShowSystemPushSettingsDialogEvent()
        else
            couponHistoryUC.handleUiEvent(event).subscribe()
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Filter toggling is delegated to the use case, which feeds the new result back through
     * rxCouponHistoryState and rxFilterInfo.
     */
    override fun onFilterSelected(payload: CouponHistoryFilterPayload) {
        couponHistoryUC.couponStateFilterToggle(payload)
    }

    override fun hideFilter() {
        rxIsFilterExpanded.accept(false)
    }

    /**
     * The create-ticket onboarding is marked consumed each time the view is destroyed, before base
     * teardown. This subscription is not added to any disposable container.
     */
    override fun onDestroyView() {
        onboardingController
            .markOnboardingAsConsumed(KEY_ONBOARDING_NEW_TICKET)
            .subscribe()

        super.onDestroyView()
    }

    /**
     * Base cleanup runs first, then the use case's updating is switched off, mirroring the init
     * call.
     */
    override fun onCleared() {
        super.onCleared()
        couponHistoryUC.toggleUpdating(false)
    }

    companion object {
        /**
         * The same key drives the onboarding stream in init and the consumption call in
         * onDestroyView.
         */
        private const val KEY_ONBOARDING_NEW_TICKET = "new_ticket_by_coupon_item"
    }
}
