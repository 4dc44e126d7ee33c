/*
 * Shows a live event's score, team title, comment and a running timer in one horizontal row,
 * filled from an EventLiveMetaHeaderState. The host must call init with a clock before
 * acceptState, or acceptState fails its check. Each acceptState replaces the EventTimerHandler
 * that writes formatted time into the timer view. Visibility changes pause and resume that same
 * handler, and releaseResources drops it.
 */
package com.meldalor.event.impl.ui.widget.eventheader.metainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.event.api.ui.state.EventLiveMetaHeaderState
import com.meldalor.event.impl.R

class EventLiveMetaHeaderLandscapeWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scoreTv: TextView
    private val titleTv: TextView
    private val commentTv: TextView
    private val timerTv: TextView

    /**
     * Set only through init; setupTimer passes it to every new timer handler.
     */
    private lateinit var clock: IClock
    /**
     * Null when the state has no timer or after releaseResources; only one handler is kept, so
     * only one writes into timerTv.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP

        // The space drawable is drawn only between children, giving gaps between views but none at
        // the row's edges.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_8)

        LayoutInflater.from(context).inflate(R.layout.v_event_live_meta_header_landscape_widget, this, true)

        scoreTv = findViewById(R.id.event_score)
        titleTv = findViewById(R.id.event_title)
        commentTv = findViewById(R.id.event_comment)
        timerTv = findViewById(R.id.event_timer)
    }

    fun init(clock: IClock) {
        this.clock = clock
    }

    /**
     * Also fires when an ancestor's visibility changes, so hiding the screen cancels the ticking
     * handler and showing it again starts the same handler without rebuilding it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    fun acceptState(state: EventLiveMetaHeaderState) {
        ensureInitialization()
        scoreTv.setTextOrMakeGone(state.score)
        // A blocked event dims the title and the comment to 40% opacity; otherwise both are fully
        // opaque.
        titleTv.alpha = if (state.isBlocked) 0.4f else 1f
        titleTv.setText(state.teamsTitle)
        commentTv.alpha = if (!state.isBlocked) 1f else 0.4f
        // Made visible first, then setTextOrMakeInvisible applies state.comment, so the final
        // visibility comes from the current state and not from an earlier call.
        commentTv.makeVisible()
        commentTv.setTextOrMakeInvisible(state.comment)

        setupTimer(state.timer)
    }

    private fun ensureInitialization() {
        // Throws IllegalStateException when init was not called, since setupTimer needs the clock.
        check(::clock.isInitialized) { "Clock must be initialized" }
    }

    private fun setupTimer(timer: LiveTimer?) {
        // The previous handler is cancelled before it is replaced, so an old timer cannot keep
        // writing into timerTv.
        eventTimerHandler?.cancel()
        if (timer != null) {
            timerTv.makeVisible()
            eventTimerHandler = EventTimerHandler(clock, timer) { formattedTime: String? ->
                timerTv.text = formattedTime
            }.apply { start() }
        } else {
            eventTimerHandler = null
            timerTv.makeGone()
        }
    }

    /**
     * Cancels and forgets the handler; a later acceptState with a timer builds a new one.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }
}
