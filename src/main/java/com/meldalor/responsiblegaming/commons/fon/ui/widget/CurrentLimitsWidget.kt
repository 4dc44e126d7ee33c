/*
 * Shows any number of limit rows by building one CurrentLimitProgressWidget per list entry inside
 * a container from its inflated layout.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.responsiblegaming.commons.fon.R

class CurrentLimitsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val limitsContainer: LinearLayout

    init {
        inflate(context, R.layout.v_current_limits, this)
        orientation = VERTICAL

        limitsContainer = findViewById(R.id.limits_container)
    }

    fun acceptState(state: CurrentLimitsVO) {
        // Clearing first makes each call replace the rows instead of appending to them. An empty
        // list leaves the container empty, and new row views are created on every call.
        limitsContainer.removeAllViews()
        state.limits.forEach { progress ->
            val view = CurrentLimitProgressWidget(context)
            view.acceptState(progress)
            limitsContainer.addView(view)
        }
    }
}
