/*
 * Shows the teams, score and match timer of an event in a horizontal, vertically centred row.
 * Setting eventInfoVO with a Success sets the teams and score text and keeps the TimerVO. Each
 * currentTimeMillis assignment formats that timer into the timer view.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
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

class VideoInfoPortrait @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractVideoInfoView(context, attrs, defStyleAttr) {

    override var eventInfoVO: Resource<EventInfoVO> = Resource.Loading()
        set(eventVO) {
            // Kept even for non-Success states, which leave the current text in place.
            field = eventVO

            if (eventVO is Resource.Success) {
                val vo = eventVO.data
                timerVO = vo.timerVO
                teamsTv.text = String.format("%s — %s", vo.team1Name, vo.team2Name)
                // A missing score does not hide the view. It gets empty text instead, so the
                // view's own visibility stays as it was.
                scoreTv.text = if (vo.team1Score != null && vo.team2Score != null) {
                    String.format("%d:%d", vo.team1Score, vo.team2Score)
                } else {
                    ""
                }
            }
        }

    override var currentTimeMillis: Long = 0L
        set(value) {
            // Before any Success, timerVO is null, so every tick passes null and the timer stays
            // faded out.
            showTextOrMakeGone(timerTv, timerVO?.formattedCurrentTimer(value))
        }

    private var timerVO: TimerVO? = null

    private fun showTextOrMakeGone(textView: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            // View.GONE removes the timer from the layout, letting the centred row close up around
            // it.
            textView.fadeOut(FADE_DURATION_MS, View.GONE)
        } else {
            textView.text = text
            textView.fadeIn(FADE_DURATION_MS)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_video_info_portrait, this, true)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    // view controls
    private val scoreTv: TextView = findViewById(R.id.v_video_stream_score)
    private val teamsTv: TextView = findViewById(R.id.v_video_stream_teams)
    private val timerTv: TextView = findViewById(R.id.v_event_info_timer)

    companion object {
        private const val FADE_DURATION_MS = 300L
    }
}
