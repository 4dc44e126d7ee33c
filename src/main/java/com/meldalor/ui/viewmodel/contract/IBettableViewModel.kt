/*
 * Contract for a view model behind a bet coupon. It exposes coupon items, limits, system bet data,
 * the coefficient, the balance and authorization events as Rx streams, and takes selection,
 * confirmation and balance updates through its methods. Several members are relays rather than
 * plain observables, so callers can push values into them directly. The BehaviorRelay members
 * replay their latest value to each new subscriber. Bet placement statuses arrive through a
 * PublishRelay, which keeps no value for late subscribers.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IBettableViewModel : IViewModel {

    /** Список событий в обычном купоне */
    val couponItems: Observable<Resource<List<CouponItemVO>>>

    /** Тип купона */
    val couponType: BehaviorRelay<CouponType>

    /** Список событий удаленных котировок */
    val deleteQuotesRelay: BehaviorRelay<List<CouponItemVO>>

    /** Список событий для купона на ставку */
    val onBetCouponItems: Observable<List<CouponItemVO>>

    /** Список событий с блокированными котировками */
    val blockedQuotesRelay: BehaviorRelay<List<CouponItemVO>>

    /** Список событий для купона после фильтрации */
    val bettableCouponItems: Observable<List<CouponItemVO>>

    /** Индекс выбранного элемента */
    val index: Observable<Int>

    /** Лимиты */
    val limits: Observable<Resource<LimitsVO>>

    /** Данные системной ставки */
    val system: Observable<SystemBetProperties>

    /** Коэффициент */
    val coefficient: Observable<BigDecimal>

    /** Список НЕ подтвержденных ставок */
    val unconfirmedItems: Observable<List<CouponItemVO>>

    /** Эвенты */
    val events: Observable<AuthorizationEvent>

    /** Событие */
    val couponEvents: Observable<ISingleBetViewModel.CouponEvent>

    val betPlacementRelay: PublishRelay<IBetController.Status>

    val balance: Observable<Double>

    val keyboardEvents: BehaviorRelay<PendingKeyboardEvent>

    /**
     * This is the writable relay for coupon events, next to the read-only couponEvents stream of
     * the same type.
     */
    val couponEventsRelay: BehaviorRelay<ISingleBetViewModel.CouponEvent>

    /** Нужно ли изменять подтверждение после обновления */
    var shouldModifyConfirmationAfterUpdate: Boolean

    /**
     * Restriction flag as a stream, of the same shape as in the bet settings contract.
     */
    val isBetRestricted: Observable<Boolean>

    fun selectItem(index: Int)
    fun acceptNewlyConfirmedEvents(items: List<CouponItemVO>)
    fun acceptSystem(system: SystemBetProperties)
    fun acceptTmpBetChangeAllSettings()
    fun removeDeletedEvents()
    fun removeBlockedEvents()
    /**
     * Two overloads: the balance comes either from a successful bet status or from a raw saldo
     * value.
     */
    fun updateBalance(status: IBetController.Status.Success)
    fun updateBalance(saldo: Double)
    /**
     * The eventsConfirmed overloads split in two. The Completable ones take a payload type, and
     * the Single ones take the old item list and emit a resulting item list.
     */
    fun eventsConfirmed(data: List<CouponItemVO>, type: CartInnerPayloadVO.Type): Completable
    fun eventsConfirmed(coupon: IncomingCoupon, type: CartInnerPayloadVO.Type): Completable
    fun eventsConfirmed(coupon: IncomingCoupon, oldData: List<CouponItemVO>): Single<List<CouponItemVO>>
    fun eventsConfirmed(data: List<CouponItemVO>, oldData: List<CouponItemVO>): Single<List<CouponItemVO>>

}
