/*
 * RxJava mapper that turns each emitted Float into a TimerIndicatorDTO, passing false as its first
 * argument.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.TimerIndicatorDTO

import io.reactivex.functions.Function

internal object LineEventsPagerViewModelUpdateTimerClosure : Function<Float, TimerIndicatorDTO> {

    override fun apply(it: Float): TimerIndicatorDTO = TimerIndicatorDTO(false, it)
}
