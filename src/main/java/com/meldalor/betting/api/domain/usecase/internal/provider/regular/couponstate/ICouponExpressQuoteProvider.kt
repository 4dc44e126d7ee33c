/*
 * Streams the aggregate quote of an express coupon, wrapped in Optional so its absence can be
 * emitted.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.usecase.internal.data.Quote
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ICouponExpressQuoteProvider {

    val rxExpressAggregateQuote: Observable<Optional<Quote>>
}
