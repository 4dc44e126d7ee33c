/*
 * Declares an observable of optional StakeLimits, where an empty Optional carries no limits.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.StakeLimits
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ISuperexpressStakeLimitsProvider {
    val rxStakeLimits: Observable<Optional<StakeLimits>>
}
