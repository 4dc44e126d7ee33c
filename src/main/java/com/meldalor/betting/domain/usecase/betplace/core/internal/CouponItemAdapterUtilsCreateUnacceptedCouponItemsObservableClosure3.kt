/*
 * Emits the given coupon items first, then one list for each AlterCouponItemInfo event. Each
 * alteration is applied to the original list, not to the previously altered one, so successive
 * alterations do not build on each other.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.update.AlterCouponItemInfo
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableClosure3(private val rxAlterCouponItemInfo: Observable<AlterCouponItemInfo>) :
    Function<List<CouponItem>, Observable<List<CouponItem>>> {
    override fun apply(couponItems: List<CouponItem>): Observable<List<CouponItem>> {
        return rxAlterCouponItemInfo
            .map { alterCouponItemInfo -> couponItems.map(alterCouponItemInfo::alterCouponItem) }
            .startWith(couponItems)
    }
}
