/*
 * Resets the shared flag to true when None arrives, so the next signed-in lookup without a cache
 * entry begins with default limits.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.limits

import com.gojuno.koptional.None
import io.reactivex.functions.Consumer

internal class StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3x1(
    private val closure: StakeLimitsProviderCreateLimitsStreamFromCouponsStreamClosure3,
) : Consumer<None> {

    override fun accept(none: None) {
        closure.shouldUseDefaultLimits.set(true)
    }
}
