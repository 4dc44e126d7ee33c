/*
 * Shows one upcoming limit as a vertical pair of texts, the limit type and its date, both resolved
 * against the view's context from a NextLimitDateVO.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.responsiblegaming.commons.fon.R

class NextLimitDateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation must run before the findViewById properties below, because Kotlin runs
        // initializers in declaration order; otherwise those non-null TextView fields would fail
        // to bind.
        inflate(context, R.layout.v_next_limit, this)
        orientation = VERTICAL
    }

    private val limitType: TextView = findViewById(R.id.limit_type)
    private val limitDate: TextView = findViewById(R.id.limit_date)

    fun acceptState(state: NextLimitDateVO) {
        limitType.text = state.type.get(context)
        limitDate.setHtmlText(state.date.get(context))
    }
}
