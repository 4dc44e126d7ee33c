/*
 * Wraps each float in a timer indicator whose boolean flag is always false.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.TimerIndicatorDTO

import io.reactivex.functions.Function

internal object LineDisciplinesPagerViewModelUpdateTimerClosure : Function<Float, TimerIndicatorDTO> {
    override fun apply(it: Float): TimerIndicatorDTO = TimerIndicatorDTO(false, it)
}
