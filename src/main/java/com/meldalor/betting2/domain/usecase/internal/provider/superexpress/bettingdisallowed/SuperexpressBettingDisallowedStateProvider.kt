/*
 * Emits a single None and completes, so subscribers of this provider never receive a
 * betting-disallowed state.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.bettingdisallowed

import com.meldalor.betting2.domain.data.SuperexpressBettingDisallowedState
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import io.reactivex.Observable

internal class SuperexpressBettingDisallowedStateProvider() : ISuperexpressBettingDisallowedStateProvider {

    /**
     * Every subscriber gets its own None followed by completion.
     */
    override val rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>> =
        Observable.just(None)

}
