/*
 * Maps a sign-in state to limits for one fixed coupon through the owner's fetcher, passing the
 * owner's shared flag, where a null flag counts as false.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3x2(
    private val owner: StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3,
    private val coupon: Coupon
) : Function<Boolean, Observable<Resource<LimitsVO>>> {

    override fun apply(isSignedIn: Boolean): Observable<Resource<LimitsVO>> = owner.fetcher
        .retrieveLimits(
            coupon = coupon,
            shouldUseDefaultLimits = owner.shouldUseDefaultLimits.get() == true,
            isSignedIn = isSignedIn
        )
        .toObservable()
        .doOnNext { owner.shouldUseDefaultLimits.set(false) }


}
