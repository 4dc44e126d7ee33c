package com.meldalor.event.ui.viewmodel

import com.meldalor.UpdateInterval
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.model.LineupData
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.rxTimer

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Drives the update indicator from each lineup resource.
 */
internal object EventViewModelClosure20
    : Function<Resource<LineupData>,
               Observable<TimerIndicatorInfo>> {
    override fun apply(res: Resource<LineupData>)
        = if (res is Resource.Success) {
            // A missing line type falls back to UPCOMING, which picks the update interval.
            val lineType = res.data.lineType ?: LineType.UPCOMING
            val times = UpdateInterval.fromLineType(lineType)

            // Runs the timer ticks first, then one indicator that asks for a data update, with zero progress, once the
            // timer completes.
            Observable.concat(
                rxTimer(20, times)
                    .map(TimerIndicatorInfoMapper),
                Observable.just(
                    TimerIndicatorInfo(
                        requiresDataUpdate = true,
                        percent = 0f
                    )
                )
            )
        } else {
            // Any non-success resource shows the indicator at zero progress without asking for an update.
            Observable.just(
                TimerIndicatorInfo(
                    requiresDataUpdate = false,
                    percent = 0f
                )
            )
        }
}
