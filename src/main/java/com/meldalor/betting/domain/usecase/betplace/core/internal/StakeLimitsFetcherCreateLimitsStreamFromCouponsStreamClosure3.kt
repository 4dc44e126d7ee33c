/*
 * Turns each coupon into a stream of limits resources for use as an Rx mapping function. An empty
 * coupon gives one Loading resource, and a nested closure runs on it. Otherwise the result follows
 * the fetcher's sign-in stream. Both nested closures receive this instance.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.atomic.AtomicReference

internal class StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3(
    internal val fetcher: StakeLimitsFetcher,
    internal val shouldUseDefaultLimits: AtomicReference<Boolean?>,
) : Function<Coupon, Observable<out Resource<LimitsVO>>> {
    override fun apply(coupon: Coupon): Observable<out Resource<LimitsVO>> {
        // An empty coupon yields a loading state; otherwise limits depend on the sign-in state
        return if (coupon.items.isEmpty()) {
            // The stream emits one Loading value and then completes.
            Observable.just(Resource.Loading<LimitsVO>())
                .doOnNext(StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3x1(this))
        } else {
            // Each new sign-in emission makes switchMap drop the previous inner limits stream for
            // this coupon.
            fetcher.sessionWatcher.rxIsSignedIn
                .switchMap(StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3x2(this, coupon))
        }
    }
}
