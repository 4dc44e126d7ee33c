/*
 * Turns a network limits resource into optional stake limits.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.limits

import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object StakeLimitsProviderRetrieveLimitsFromNetworkClosure : Function<Resource<LimitsVO>, Optional<StakeLimits>> {

    /**
     * Only Success copies min and max into StakeLimits; every other Resource case becomes None, so
     * downstream cannot tell a failed load from absent limits.
     */
    override fun apply(resource: Resource<LimitsVO>): Optional<StakeLimits> = when (resource) {
        is Resource.Success -> StakeLimits(
                min = resource.data.min,
                max = resource.data.max
        ).toOptional()
        else -> None
    }
}
