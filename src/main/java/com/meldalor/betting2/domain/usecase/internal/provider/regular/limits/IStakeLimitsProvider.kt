/*
 * Publishes stake limits as an Rx stream, where an empty Optional means no limits are available.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.limits

import com.meldalor.betting2.domain.data.StakeLimits
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IStakeLimitsProvider {

    val rxStakeLimits: Observable<Optional<StakeLimits>>
}
