/*
 * Declares cart and coupon operations on coupon lists kept per CartInnerPayloadVO.Type. The lists
 * are published as quotes and changed through set, remove, update and save calls that return
 * Completable, so callers can chain them.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.repository.impl.CartRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventVO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit

interface ICartRepository {

    /**
     * Being a BehaviorRelay, it hands each new subscriber the latest accepted CouponUpdateDTO
     * first.
     */
    val couponsRelay: BehaviorRelay<CartRepository.CouponUpdateDTO>

    val quotes: Observable<Resource<List<CouponItemVO>>>

    fun setCoupons(type: CartInnerPayloadVO.Type, data: List<CouponItemVO>): Completable

    fun requestQuotes(type: CartInnerPayloadVO.Type): Completable

    fun update(coupon: CartRepository.CouponUpdateDTO)

    /**
     * keepSelectionState defaults to false when the caller omits it.
     */
    fun removeCouponItem(
        couponItem: CouponItemVO,
        index: Int,
        type: CartInnerPayloadVO.Type,
        keepSelectionState: Boolean = false,
    ): Completable

    fun removeCouponItems(
        couponItems: List<CouponItemVO>,
        index: Int,
        type: CartInnerPayloadVO.Type,
        keepSelectionState: Boolean = false,
    ): Completable

    fun removeCartItem(
        cardItem: CouponItemVO,
    ): Completable

    /**
     * This overload receives the whole list and returns an UpdatePayload. The other overload maps
     * items one at a time with their index and saves unless shouldSave is false.
     */
    fun updateQuotes(
        type: CartInnerPayloadVO.Type,
        action: (List<CouponItemVO>) -> CartRepository.UpdatePayload,
    ): Completable

    fun updateQuotes(
        type: CartInnerPayloadVO.Type,
        action: (index: Int, item: CouponItemVO) -> CouponItemVO,
        shouldSave: Boolean = true,
    ): Completable

    /**
     * Runs synchronously and returns the resulting item. changes may be null, and onHasChanges
     * receives a boolean flag.
     */
    fun applyRemoteChanges(
        oldData: CouponItemVO,
        changes: EventVO?,
        onHasChanges: (valueRedCode: Boolean) -> Unit,
    ): CouponItemVO

    fun saveCouponItemToCart(couponItem: CouponItemVO, type: CartInnerPayloadVO.Type): Completable

    fun saveCouponItemToCoupon(couponItem: CouponItemVO, type: CartInnerPayloadVO.Type): Completable

    /**
     * Answers asynchronously as a Single, given an item and a quote ID.
     */
    fun wasAddedToCoupon(item: CouponItemVO, quoteID: Int): Single<Boolean>

    fun wasAddedToSaved(item: CouponItemVO, quoteID: Int): Single<Boolean>
}
