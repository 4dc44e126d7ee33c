/*
 * Wraps each count from the injected successful-outcomes stream into a SuperexpressBetInfoState.
 * Each input count gives one output, with no throttling or filtering.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate

import com.meldalor.betting2.domain.data.SuperexpressBetInfoState

import io.reactivex.Observable

internal class SuperexpressBetInfoStateProvider(
    rxSuccessfulOutcomesCount: Observable<Int>,
) : ISuperexpressBetInfoStateProvider {

    override val rxSuperexpressBetInfoState: Observable<SuperexpressBetInfoState> =
        rxSuccessfulOutcomesCount.map { successfulOutcomesCount ->
            SuperexpressBetInfoState(
                outcomesCount = successfulOutcomesCount
            )
        }
}
