/*
 * Builds a shareable coupon Uri from the items the user accepted and the current stake data, and
 * publishes it on a replaying relay. trackCouponChanges pairs the latest value of each source,
 * encodes them, and pushes each result into rxCouponUri, so the relay gets values only while that
 * Completable is subscribed.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import android.net.Uri
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting.commons.domain.usecase.internal.couponshare.CouponUriEncoder
import com.meldalor.betting.commons.domain.usecase.internal.couponshare.ICouponUriEncoder
import com.meldalor.coupon.api.domain.data.CouponItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Все актуальные пути для отправки купона по котировкам из рабочего купона
 * @param rxUserAcceptedCouponItems - пользователь только что принял текущие коэффициенты,
 * соответствующие соответствующим элементам списка
 */
class CouponUriProvider(
    domain: String,
    private val rxUserAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxStakeData: Observable<StakeData>
): ICouponUriProvider {

    /**
     * The domain is parsed once, so the encoder uses one base Uri for every call.
     */
    private val uriEncoder: ICouponUriEncoder = CouponUriEncoder(Uri.parse(domain))
    override val rxCouponUri: Relay<Uri> = BehaviorRelay.create()

    /**
     * Nothing is emitted until both sources have produced a value; after that, a new value from
     * either one re-encodes the Uri.
     */
    override fun trackCouponChanges(): Completable =
        Observable.combineLatest(
            rxUserAcceptedCouponItems,
            rxStakeData,
            BiFunction { couponItems: List<CouponItem>, stakeData: StakeData ->
                uriEncoder.createCouponUri(couponItems, stakeData)
            })

            .doOnNext(rxCouponUri::accept)
            .ignoreElements()
}
