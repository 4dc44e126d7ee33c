/*
 * Renders one session limit row from a SessionLimitProgressState passed to acceptState: the limit
 * type, the limit value, and a percentage shown both as text and as the seek bar position.
 */
package com.meldalor.responsiblegaming.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalor.R
import com.meldalor.responsiblegaming.domain.SessionLimitProgressState

class SessionLimitProgressWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ConstraintLayout.inflate(context, R.layout.v_session_limit_progress, this)
    }

    private val limitType: TextView = findViewById(R.id.limit_type)
    private val limit: TextView = findViewById(R.id.limit)
    private val percent: TextView = findViewById(R.id.percent)
    private val progress: AppCompatSeekBar = findViewById(R.id.progress)

    fun acceptState(state: SessionLimitProgressState) {
        limitType.text = state.typeTitle.get(context)
        limit.text = state.limit.get(context)
        percent.text = "${state.percent}%"
        // The same integer drives the label and the bar, so a percent of 42 gives the text "42%"
        // and a bar progress of 42.
        progress.progress = state.percent
    }
}
