/*
 * Rx mapping function that decides whether the last stake should be the default; an empty Optional
 * and a false setting both give false.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateInitialStakeDataObservableClosure : Function<Optional<out BetSettings>, Boolean> {
    override fun apply(betSettingsOpt: Optional<out BetSettings>): Boolean {
        return betSettingsOpt.toNullable()?.useLastStakeAsDefault() == true
    }
}
