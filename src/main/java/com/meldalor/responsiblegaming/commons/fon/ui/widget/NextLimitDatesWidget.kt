/*
 * Renders a vertical list of upcoming limit dates by building one NextLimitDateWidget for each
 * entry of a NextLimitDatesVO inside an inflated container. Each acceptState call rebuilds all
 * rows from scratch.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.responsiblegaming.commons.fon.R

class NextLimitDatesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_next_limits, this)
        orientation = VERTICAL
    }

    private val limitsContainer: LinearLayout = findViewById(R.id.limits_container)

    fun acceptState(state: NextLimitDatesVO) {
        state.limits.also {
            // Clearing first makes a repeat call replace the rows instead of appending to them; an
            // empty list leaves the container empty.
            limitsContainer.removeAllViews()
            it.forEach { vo ->
                NextLimitDateWidget(context)
                    .apply { acceptState(vo) }
                    .also { limitsContainer.addView(it) }
            }
        }
    }
}
