/*
 * Exposes the unread coupon count as an optional stream, so the value can be absent.
 */
package com.meldalor.history.api.domain.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IUnreadCalculatedCouponsCount {
    val rxUnreadHistoryCouponsCount: Observable<Optional<Int>>
}
