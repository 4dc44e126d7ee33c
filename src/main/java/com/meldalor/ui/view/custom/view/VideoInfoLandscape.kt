/*
 * Shows the teams, score and a running match timer for an event in a vertical layout. Setting
 * eventInfoVO with a Success fills in the teams and score and stores the event's TimerVO. Later
 * currentTimeMillis assignments use that TimerVO to format the timer text.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.TimerVO
import com.meldalor.utils.fadeIn
import com.meldalor.utils.fadeOut
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

class VideoInfoLandscape @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractVideoInfoView(context, attrs, defStyleAttr) {

    override var eventInfoVO: Resource<EventInfoVO> = Resource.Loading()
        set(eventVO) {
            // Stored before the type check, so the getter also returns Loading or error states,
            // even though only Success changes the views.
            field = eventVO
            if (eventVO is Resource.Success) {
                val vo = eventVO.data
                timerVO = vo.timerVO
                teamsTv.text = String.format("%s — %s", vo.team1Name, vo.team2Name)
                // Both scores must be present. For example, 2 and 1 give "2:1", while a single
                // null hides the score view.
                if (vo.team1Score != null && vo.team2Score != null) {
                    scoreTv.text = String.format("%d:%d", vo.team1Score, vo.team2Score)
                    scoreTv.visible()
                } else {
                    scoreTv.gone()
                }
            }
        }

    override var currentTimeMillis: Long = 0L
        set(value) {
            // A null timerVO, or a null or empty formatted string, fades the timer out. Otherwise
            // the timer shows the new text and fades in.
            showTextOrMakeInvisible(timerTv, timerVO?.formattedCurrentTimer(value))
        }

    private var timerVO: TimerVO? = null

    private fun showTextOrMakeInvisible(textView: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            // View.INVISIBLE keeps the timer's space in the layout, so the neighbouring views do
            // not shift when it hides.
            textView.fadeOut(FADE_DURATION_MS, View.INVISIBLE)
        } else {
            textView.text = text
            textView.fadeIn(FADE_DURATION_MS)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_video_info_landscape, this, true)
        orientation = LinearLayout.VERTICAL
    }

    // view controls
    private val scoreTv: TextView = findViewById(R.id.v_video_stream_score)
    private val teamsTv: TextView = findViewById(R.id.v_video_stream_teams)
    private val timerTv: TextView = findViewById(R.id.v_event_info_timer)

    companion object {
        private const val FADE_DURATION_MS = 300L
    }
}
