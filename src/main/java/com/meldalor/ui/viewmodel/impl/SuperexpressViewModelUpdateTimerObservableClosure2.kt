/*
 * Ignores the resource's contents and returns a fresh indicator stream: each RxTimer value is
 * wrapped as an unfinished TimerIndicatorDTO, and once that timer completes, concat emits one
 * finished indicator with value 0f.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import com.meldalor.utils.RxTimer
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SuperexpressViewModelUpdateTimerObservableClosure2 : Function<Resource<SuperexpressInfo>, Observable<TimerIndicatorDTO>> {
    override fun apply(it: Resource<SuperexpressInfo>): Observable<TimerIndicatorDTO> {
        return Observable.concat(
            RxTimer(100, 20_000)
                .map { TimerIndicatorDTO(false, it) },
            Observable.just(TimerIndicatorDTO(true, 0f))
        )
    }
}
