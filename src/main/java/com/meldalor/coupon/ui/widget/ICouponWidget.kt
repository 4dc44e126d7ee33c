/*
 * Contract for the coupon list view: the current item list goes in, and user-interaction events
 * come out as an Observable.
 */
package com.meldalor.coupon.ui.widget

import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO

import io.reactivex.Observable

interface ICouponWidget {
    fun acceptCoupon(coupon: List<CouponWidgetItemVO>)
    fun getCouponUiEvent(): Observable<CouponUIEvent>
}
