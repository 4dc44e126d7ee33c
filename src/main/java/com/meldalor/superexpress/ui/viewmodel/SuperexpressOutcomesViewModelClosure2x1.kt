/*
 * Maps a timer percentage to a TimerIndicatorInfo with a false flag, keeping the percentage
 * unchanged.
 */
package com.meldalor.superexpress.ui.viewmodel

import com.meldalor.core.data.TimerIndicatorInfo

import io.reactivex.functions.Function

internal object SuperexpressOutcomesViewModelClosure2x1 : Function<Float, TimerIndicatorInfo> {
    override fun apply(timerPercent: Float): TimerIndicatorInfo = TimerIndicatorInfo(
        false,
        timerPercent
    )
}
