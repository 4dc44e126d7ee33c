/*
 * A horizontal row that inflates its own layout and shows a number of outcomes as plain text.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout

class SuperexpressOutcomesCountWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val outcomesCountTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_outcomes_count_widget, this, true)
        orientation = HORIZONTAL

        outcomesCountTv = findViewById(R.id.outcomes_count_tv)
    }

    /**
     * Uses toString with no formatting, so 1500 shows as 1500 without grouping and a negative
     * count keeps its minus sign.
     */
    fun acceptOutcomesCount(outcomesCount: Int) {
        outcomesCountTv.text = outcomesCount.toString()
    }

}
