/*
 * Contract for an optional stream of superexpress stake limits; None when neither bound is known.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.limits

import com.meldalor.betting2.domain.data.StakeLimits
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ISuperexpressStakeLimitsProvider {
    val rxStakeLimits: Observable<Optional<StakeLimits>>
}
