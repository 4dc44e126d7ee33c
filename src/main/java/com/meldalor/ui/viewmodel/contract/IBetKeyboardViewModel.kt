/*
 * Declares the bet keyboard view model contract. It mixes rxrelay relays, which callers can both
 * subscribe to and push values into, with read-only observables for values such as limits,
 * balance, free bets, system properties and errors. Coupon items are tracked in separate changed,
 * deleted and blocked relays, while CouponItemsStatus holds all three lists and decides whether
 * submission is allowed. Calls such as setMode, acceptLimits, submit and loadData drive the model.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.BetType
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.KeyboardError
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.ui.view.adapter.ActiveFreeBetsAdapter
import com.meldalor.ui.view.custom.view.BetTypeSelector
import com.meldalor.ui.view.fragment.BetKeyboardFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IBetKeyboardViewModel : IViewModel {

    /**
     * Declared as var, so an implementation may swap the whole relay, and subscribers still
     * holding the old instance would then receive none of its later values.
     */
    var coupons: BehaviorRelay<List<CouponItemVO>>
    val couponsNumber: Observable<Int>
    val couponTypeRelay: BehaviorRelay<CouponType>
    val betType: Observable<BetType>
    val stakeRelay: BehaviorRelay<Int>
    val limits: Observable<LimitsVO>
    val balance: Observable<Double>
    val freebets: Observable<List<FreeBetVO.Active>>
    val system: Observable<SystemBetProperties>
    val betStatusRelay: BehaviorRelay<IBetController.Status>
    val favoriteBets: Observable<FavoriteBetsSettings>
    val favoriteBetsRelay: BehaviorRelay<FavoriteBetsSettings>
    /**
     * Maps each BetTypeSelector.BetType to whether that mode is available; a type missing from the
     * map has no entry rather than false.
     */
    val modesAvailabilityRelay: BehaviorRelay<HashMap<BetTypeSelector.BetType, Boolean>>

    val needsLogin: Observable<Boolean>
    val canSubmit: Observable<Boolean>
    val coefficientRelay: BehaviorRelay<Double>
    val selectedIndexRelay: BehaviorRelay<Int>
    /**
     * Unlike the BehaviorRelay fields, a PublishRelay keeps no last value, so each event reaches
     * only the subscribers present when it is emitted.
     */
    val eventsRelay: PublishRelay<Event>
    val resultsRelay: PublishRelay<KeyboardBetDetailsDTO>
    val actionsRelay: PublishRelay<PendingKeyboardEvent>
    val authorizationRelay: BehaviorRelay<Boolean>
    val inputClicksRelay: PublishRelay<Any>

    val changedQuotesRalay: BehaviorRelay<List<CouponItemVO>>
    val deleteQuotesRalay: BehaviorRelay<List<CouponItemVO>>
    val blockedQuotesRelay: BehaviorRelay<List<CouponItemVO>>
    val couponItemsChanges: Observable<CouponItemsStatus>

    val lockRelay: BehaviorRelay<BetKeyboardFragment.LockState>
    val selectedFreeBetRelay: BehaviorRelay<List<FreeBetVO.Active>>

    val errors: Observable<List<KeyboardError>>

    /**
     * Events carried by eventsRelay; StakeValidation wraps a LimitsVO.Validation.
     */
    sealed class Event {
        data class StakeValidation(val validation: LimitsVO.Validation): Event()
    }

    data class CouponItemsStatus(
            val blocked: List<CouponItemVO>,
            val deleted: List<CouponItemVO>,
            val changed: List<CouponItemVO>
    ) {
        /**
         * True only when all three lists are empty; for example, one blocked item with no deleted
         * or changed items gives false.
         */
        val canSubmit: Boolean
            get() = blocked.isEmpty() && deleted.isEmpty() && changed.isEmpty()
    }

    fun setMode(mode: BetKeyboardFragment.Mode)
    fun submit()
    fun acceptBetType(betType: BetType)
    fun acceptLimits(limitsVO: LimitsVO)
    fun acceptSystem(system: SystemBetProperties)
    fun loadData()
    fun selectFreeBet(freeBetEvent: ActiveFreeBetsAdapter.FreeBetsAdapterEvent.ClickEvent)
    fun isLoggedIn(): Boolean
}
