/*
 * Declares a single observable stream of SuperexpressCoupon values for consumers.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCoupon

import io.reactivex.Observable

interface ISuperexpressCouponProvider {
    val rxCoupon: Observable<SuperexpressCoupon>
}
