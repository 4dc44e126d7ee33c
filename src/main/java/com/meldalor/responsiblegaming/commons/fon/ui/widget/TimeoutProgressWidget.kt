/*
 * Shows timeout progress from TimeoutProgressVO as an optional time-left label, a formatted
 * percent text and a seek bar. The layout is inflated in init before the view properties are
 * looked up, so that declaration order must be kept.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.responsiblegaming.commons.fon.R

class TimeoutProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_timeout_progress, this)
    }

    private val percentTv: TextView = findViewById(R.id.percent_tv)
    private val timeLeftTv: TextView = findViewById(R.id.time_left_tv)
    private val progressBar: AppCompatSeekBar = findViewById(R.id.progress)

    fun acceptState(state: TimeoutProgressVO) {
        timeLeftTv.setTextOrMakeGone(state.timeLeft)
        // The same percent feeds both views. With 40, the string resource is formatted with 40 and
        // the bar is set to 40, which ProgressBar clamps to its 0..max range.
        percentTv.setText(IStringVO.Resource(R.string.general_percent, state.percent).get(context))
        progressBar.progress = state.percent
    }
}
