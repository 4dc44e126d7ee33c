/*
 * Maps a timer percentage to a timer indicator with false as its first argument and the percentage
 * passed through unchanged; e.g. 0.4 gives TimerIndicatorDTO(false, 0.4).
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.TimerIndicatorDTO

import io.reactivex.functions.Function

internal object EventViewModelLineupClockObservableClosure2x1 : Function<Float, TimerIndicatorDTO> {

            override fun apply(timerPercent: Float): TimerIndicatorDTO {
                return TimerIndicatorDTO(false, timerPercent)
            }

        }
