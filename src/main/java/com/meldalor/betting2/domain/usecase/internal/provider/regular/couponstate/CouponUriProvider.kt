/*
 * Keeps a shareable coupon Uri current by encoding the latest accepted items and stake data
 * against the parsed domain, then pushing each result into a relay.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import android.net.Uri

import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.couponshare.CouponUriEncoder
import com.meldalor.betting2.domain.usecase.internal.couponshare.ICouponUriEncoder
import com.meldalor.coupon.domain.data.CouponItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class CouponUriProvider(
    domain: String,
    private val rxUserAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxStakeData: Observable<StakeData>
) : ICouponUriProvider {

    private val uriEncoder: ICouponUriEncoder = CouponUriEncoder(Uri.parse(domain))

    /**
     * BehaviorRelay replays the last Uri to new subscribers and stays empty until both inputs have
     * emitted.
     */
    override val rxCouponUri: Relay<Uri> = BehaviorRelay.create()

    /**
     * Emits no values and only finishes when the inputs do.
     */
    override fun trackCouponChanges(): Completable = Observables
        .combineLatest(rxUserAcceptedCouponItems, rxStakeData, uriEncoder::createCouponUri)
        .doOnNext(rxCouponUri::accept)
        .ignoreElements()
}
