/*
 * Wraps a timer percentage from an RxJava stream in a TimerIndicatorInfo.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.core.data.TimerIndicatorInfo

import io.reactivex.functions.Function

internal object LineViewModelClosure9x1 : Function<Float, TimerIndicatorInfo> {

    /**
     * The first argument is always false, and the percentage passes through unscaled, so 0.25f
     * stays 0.25f.
     */
    override fun apply(timerPercent: Float): TimerIndicatorInfo = TimerIndicatorInfo(false, timerPercent)

}
