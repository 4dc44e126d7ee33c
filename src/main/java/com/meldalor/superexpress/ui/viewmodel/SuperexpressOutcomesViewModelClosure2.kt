/*
 * Maps each info state to a stream of timer indicator values. A loading state yields a single
 * zero-percent value that asks for no update. Any other state emits the rxTimer(20L, 20000L)
 * values mapped through SuperexpressOutcomesViewModelClosure2x1, then a zero-percent value that
 * requests a data update.
 */
package com.meldalor.superexpress.ui.viewmodel

import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.utils.rxTimer

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SuperexpressOutcomesViewModelClosure2 : Function<SuperexpressInfoState, Observable<TimerIndicatorInfo>> {

    override fun apply(bundle: SuperexpressInfoState): Observable<TimerIndicatorInfo> {
        // Because concat subscribes to its sources in order, the update request comes only after
        // the timer stream completes.
        return when (bundle) {
            is SuperexpressInfoState.Loading -> Observable.just(
                TimerIndicatorInfo(
                    requiresDataUpdate = false,
                    percent = 0f
                )
            )
            else -> Observable.concat(
                rxTimer(20L, 20000L)
                    .map(SuperexpressOutcomesViewModelClosure2x1),
                Observable.just(
                    TimerIndicatorInfo(
                        requiresDataUpdate = true,
                        percent = 0f
                    )
                )
            )
        }
    }
}
