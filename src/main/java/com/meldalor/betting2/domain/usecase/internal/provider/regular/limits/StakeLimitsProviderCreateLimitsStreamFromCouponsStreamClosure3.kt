/*
 * Maps each coupon to a stream of optional stake limits. An empty coupon gives a single None,
 * passed through a side-effect step built from this instance. Any other coupon follows the
 * provider's sign-in stream. The shared shouldUseDefaultLimits reference is reachable by both
 * helper closures through this instance.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.limits

import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.atomic.AtomicReference

internal class StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3(
        internal val provider: StakeLimitsProvider,
        internal val shouldUseDefaultLimits: AtomicReference<Boolean?>
) : Function<Coupon, Observable<out Optional<StakeLimits>>> {

    /**
     * switchMap drops the inner stream of the previous sign-in value, so only the latest sign-in
     * state, combined with this coupon, drives the emitted limits.
     */
    override fun apply(coupon: Coupon): Observable<out Optional<StakeLimits>> = when {
        coupon.items.isEmpty() -> Observable.just(None)
                .doOnNext(StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3x1(this))
        else -> provider.sessionWatcher.rxIsSignedIn
                .switchMap(StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3x2(this, coupon))
    }
}
