/*
 * Shows a horizontal row inflated from a layout, whose text view holds the outcome count. Only
 * acceptState writes that count, and each call overwrites the previous value.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R

class SuperexpressBetInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val outcomesCountTv: TextView

    init {
        LinearLayout.inflate(context, R.layout.v_superexpress_bet_info, this)
        orientation = HORIZONTAL
        outcomesCountTv = findViewById(R.id.outcomes_count_tv)
    }

    fun acceptState(state: SuperexpressBetInfoStateVO) {
        // The count is shown as plain decimal digits, for example 3 becomes "3".
        outcomesCountTv.text = state.outcomesCount.toString()
    }

}
