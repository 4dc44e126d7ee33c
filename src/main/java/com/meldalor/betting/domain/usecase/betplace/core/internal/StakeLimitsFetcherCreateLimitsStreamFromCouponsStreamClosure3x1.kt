/*
 * Sets the owner's shouldUseDefaultLimits back to true on each Loading value, so default limits
 * can be emitted again as an interim value.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO

import io.reactivex.functions.Consumer

internal class StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3x1(
    private val owner: StakeLimitsFetcherCreateLimitsStreamFromCouponsStreamClosure3
) : Consumer<Resource.Loading<LimitsVO>> {

    override fun accept(loading: Resource.Loading<LimitsVO>) {
        owner.shouldUseDefaultLimits.set(true)
    }

}
