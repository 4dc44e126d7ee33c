/*
 * For one coupon, asks the provider's retrieveLimits for limits using the emitted sign-in state
 * and the shared flag, which counts as set only when it holds exactly true. Each emission then
 * clears the flag, so later coupons skip default limits until it is reset.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.limits

import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3x2(
    private val closure: StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3,
    private val coupon: Coupon,
) : Function<Boolean, Observable<Optional<StakeLimits>>> {

    override fun apply(isSignedIn: Boolean): Observable<Optional<StakeLimits>> {
        return closure.provider
            .retrieveLimits(coupon, closure.shouldUseDefaultLimits.get() == true, isSignedIn)
            .toObservable()
            .doOnNext { closure.shouldUseDefaultLimits.set(false) }
    }
}
