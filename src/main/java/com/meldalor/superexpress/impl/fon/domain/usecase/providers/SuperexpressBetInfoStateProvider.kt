/*
 * Combines the successful-variants count and the selected-quotes count into SuperexpressBetInfo
 * values. Nothing is emitted until both sources have emitted once. After that, each new value from
 * either source yields a fresh SuperexpressBetInfo holding the latest of both.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetInfo

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal class SuperexpressBetInfoStateProvider(
    rxSuccessfulVariantsCount: Observable<Int>,
    rxSelectedQuotesCount: Observable<Int>,
) : ISuperexpressBetInfoStateProvider {
    override val rxSuperexpressBetInfo: Observable<SuperexpressBetInfo> = Observables.combineLatest(
        rxSuccessfulVariantsCount,
        rxSelectedQuotesCount,
    ).map { (variantsCount, selectedQuotesCount) ->
        SuperexpressBetInfo(
            variantsCount = variantsCount,
            selectedQuotesCount = selectedQuotesCount,
        )
    }
}
