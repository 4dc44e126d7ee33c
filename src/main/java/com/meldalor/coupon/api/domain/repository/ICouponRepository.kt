package com.meldalor.coupon.api.domain.repository

import com.meldalor.coupon.api.domain.data.AcceptedCouponItem
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Интерфейс репозитория купона.
 * Репозиторий поддерживает методы, предназначенные для добавления, изменения и удаления событий
 * из купона, а также получения количества добавленных событий и общего коэффициента.
 */
interface ICouponRepository {

    /**
     * Adds the item with the given state, or updates it if it is already in the coupon.
     */
    fun addOrUpdateCouponItem(couponItem: CouponItem, state: CouponItemState): Completable

    /**
     * An item is identified by its event id and quote id together, so one event can hold several
     * quotes.
     */
    fun removeCouponItem(eventID: Int, quoteID: Int): Completable

    fun removeCouponItems(couponItems: List<CouponItem>): Completable

    /**
     * By default allowPartialUpdate is true and withoutNotification is false, so callers that omit
     * them get partial updates with notification.
     */
    fun updateCouponItems(couponItems: List<CouponItem>, state: CouponItemState, allowPartialUpdate: Boolean = true, withoutNotification: Boolean = false): Completable

    fun toggleCouponItems(couponItems: List<CouponItem>, state: CouponItemState): Completable

    /**
     * Removes every item from the coupon.
     */
    fun clear(): Completable

    /**
     * Получить список событий купона.
     */
    val acceptedCouponItems: List<AcceptedCouponItem>

    /**
     * Получить общее количество событий купона.
     */
    val acceptedCouponItemsCount: Int

    /**
     * Получить общий коэффициент купона.
     * Может вернуть null.
     */
    val aggregatedQuoteValue: Double?

    /**
     * Подписаться на изменения в списке событий купона.
     */
    val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>

    /**
     * Подписаться на изменения количества событий купона.
     */
    val rxAcceptedCouponItemsCount: Observable<Int>

    /**
     * Подписаться на измение общего коэффициента купона.
     */
    val rxAggregatedQuoteValue: Observable<Optional<Double>>

    /**
     * Подписаться на события изменения списка событий купона.
     */
    val rxItemsChangedSignal: Observable<Unit>
}
