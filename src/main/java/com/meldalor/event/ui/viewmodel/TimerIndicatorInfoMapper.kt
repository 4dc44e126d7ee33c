/*
 * Wraps each timer percentage in a TimerIndicatorInfo that shows progress without requesting a
 * data update.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.core.data.TimerIndicatorInfo

import io.reactivex.functions.Function

internal object TimerIndicatorInfoMapper
    : Function<Float, TimerIndicatorInfo> {
    override fun apply(timerPercent: Float)
        = TimerIndicatorInfo(
            requiresDataUpdate = false,
            percent = timerPercent
        )
}
