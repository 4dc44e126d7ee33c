/*
 * Renders one limit row: a type title, a limit text and, when a percentage is present, a percent
 * label and a seek bar. The init block inflates the row layout and binds its four child views.
 * acceptState then resolves the IStringVO texts against the context and shows or hides the percent
 * views depending on whether the percent is null.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.responsiblegaming.commons.fon.R

class CurrentLimitProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val limitType: TextView
    private val limit: TextView
    private val percent: TextView
    private val progress: AppCompatSeekBar

    init {
        inflate(context, R.layout.v_current_limit_progress, this)

        limitType = findViewById(R.id.limit_type)
        limit = findViewById(R.id.limit)
        percent = findViewById(R.id.percent)
        progress = findViewById(R.id.progress)
    }

    fun acceptState(state: LimitProgressVO) {
        limitType.text = state.typeTitle.get(context)
        limit.text = state.limit.get(context)
        // Without a percent, the label becomes INVISIBLE and keeps its space in the layout, while
        // the bar below becomes GONE and gives up its space.
        if (state.percent != null) {
            if (!percent.isVisible()) {
                percent.visibility = View.VISIBLE
            }
        } else if (!percent.isInvisible()) {
            percent.visibility = View.INVISIBLE
        }
        if (state.percent != null) {
            if (!progress.isVisible()) {
                progress.visibility = View.VISIBLE
            }
        } else if (!progress.isGone()) {
            progress.visibility = View.GONE
        }
        // For a percent of 40, the label gets the general_percent resource formatted with 40, and
        // the bar's progress is set to 40.
        state.percent?.let { value ->
            percent.text = IStringVO.Resource(R.string.general_percent, value).get(context)
            progress.progress = value
        }
    }
}
