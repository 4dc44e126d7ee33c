/*
 * Streams stake limits, wrapped in Optional so the absence of limits can be emitted.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits

import com.meldalor.betting.api.domain.data.StakeLimits
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IStakeLimitsProvider {
    val rxStakeLimits: Observable<Optional<StakeLimits>>
}
