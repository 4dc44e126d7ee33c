/*
 * A ConstraintLayout indicator that moves one inflated guideline to the fraction of its size given
 * by progress, from 0 to 1.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.util.AttributeSet
import android.view.LayoutInflater
import com.meldalor.R

class TimerIndicator @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val guideline: Guideline

    var progress: Float = 0f
        set(@FloatRange(from = 0.0, to = 1.0) value) {
            field = value
            // Moving the guideline means editing guidePercent and assigning the params back, which
            // requests a new layout. For example, 0.25 places it a quarter of the way along its
            // axis.
            val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guidePercent = value
            guideline.layoutParams = layoutParams
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_timer_indicator, this, true)

        guideline = findViewById(R.id.v_timer_indicator_guideline)
    }

}
