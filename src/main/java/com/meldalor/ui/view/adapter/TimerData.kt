/*
 * Timer label and progress, from 0 to 100, for a live row.
 */
package com.meldalor.ui.view.adapter

import androidx.annotation.IntRange

data class TimerData(
        val timerString: String,
        @IntRange(from = 0, to = 100) val timerProgress: Int
)
