/*
 * Drives the coupon screen's bet-place widget. Coupon, bet-settings and event-subscription
 * behaviour is delegated to objects built from the injected use cases, and the class adds two
 * flags that the view pushes in. Visibility and emptiness arrive through the two accept methods,
 * and each feeds a BehaviorRelay. Emptiness is also exposed back as LiveData.
 * shouldShowBetPlaceWidget combines those relays with the coupon bet process, the sign-in state
 * and the betting restriction, so it emits nothing until emptiness has been reported at least once
 * and every other source has emitted.
 */
package com.meldalor.cart.ui.viewmodel.child

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.utils.toLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.rxkotlin.Observables

/**
 * Each delegate is created once, when the view model is built, so all presentation and interaction
 * members of the interface resolve to those instances. Only the coupon interaction receives the Rx
 * environment, and only the event-subscription interaction receives the scopes provider.
 */
class CouponViewModel(
    rx: RxEnvironment,
    private val couponUC: ICouponUC,
    private val betSettingsUC: IBetSettingsUC,
    private val eventSubscriptionUC: IEventSubscriptionUC,
    private val couponSubscriptionUC: ICouponSubscriptionUC,
    sessionWatcher: ISessionController.Watcher,
    restrictionAgent: IRestrictionAgent,
    scopesProvider: IScopesProvider
) : BaseViewModelOld(rx), ICouponViewModel,
    ICouponUC.Presentation by couponUC.createPresentation(),
    ICouponUC.Interaction by couponUC.createInteraction(rxEnvironment = rx),
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction(),
    IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(scopesProvider = scopesProvider) {

    /**
     * Starts as false, so the widget stays hidden until the view reports the coupon as visible.
     */
    private val rxIsCouponVisibleToUser: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * The relay passes on repeated equal values, but distinctUntilChanged stops them from
     * re-emitting an unchanged widget flag.
     */
    override fun acceptCouponVisibleToUser(isCouponVisibleToUser: Boolean) {
        rxIsCouponVisibleToUser.accept(isCouponVisibleToUser)
    }

    /**
     * Has no initial value, and combineLatest waits for every source, so shouldShowBetPlaceWidget
     * stays silent until acceptCouponEmpty is first called.
     */
    private val rxIsCouponEmpty: Relay<Boolean> = BehaviorRelay.create()

    /**
     * The view reads back the same value it pushed through acceptCouponEmpty.
     */
    override val isCouponEmpty: LiveData<Boolean> = rxIsCouponEmpty.toLiveData()

    /**
     * Example: with the coupon visible, the user signed in and betting not restricted, passing
     * true here still shows the widget while the bet process holds Success, and hides it
     * otherwise. For a signed-out user the restriction flag has no effect on the result.
     */
    override fun acceptCouponEmpty(isCouponEmpty: Boolean) {
        rxIsCouponEmpty.accept(isCouponEmpty)
    }

    // Visible coupon, betting not blocked for a signed-in user, and either items present or a bet just succeeded
    override val shouldShowBetPlaceWidget: LiveData<Boolean> = Observables.combineLatest(
        rxIsCouponVisibleToUser,
        rxIsCouponEmpty,
        couponUC.rxBetPlaceProcess,
        sessionWatcher.rxIsSignedIn,
        restrictionAgent.rxIsBettingRestricted
    ) { isCouponVisible, isCouponEmpty, betProcess, isSignedIn, isBettingRestricted ->
        (!isSignedIn || !isBettingRestricted) &&
                isCouponVisible &&
                (!isCouponEmpty || betProcess.toNullable() is BetInputStateVO.BetProcess.Success)
    }.distinctUntilChanged().toLiveData()
}
