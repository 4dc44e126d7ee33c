/*
 * Shows a live event's score, team title or selected stats period name, and a running timer in one
 * horizontal row, filled from an EventLiveMetaHeaderState. The host must call init with a clock
 * before acceptState, or acceptState fails its check. Each acceptState replaces the
 * EventTimerHandler that writes formatted time into the timer view. Visibility changes pause and
 * resume that handler, and releaseResources drops it.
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
import com.solrerix.ui.core.common.ext.visibleIf
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.event.api.ui.state.EventLiveMetaHeaderState
import com.meldalor.event.impl.R

class EventLiveMetaHeaderWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scoreTv: TextView
    private val titleTv: TextView
    private val timerTv: TextView
    private val statsPeriodName: TextView

    private lateinit var clock: IClock
    /**
     * Null when the state has no timer or after releaseResources; only one handler is kept, so
     * only one writes into timerTv.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP

        showDividers = SHOW_DIVIDER_MIDDLE
        // The space drawable is drawn only between children, so gaps appear between views but not
        // at the edges.
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_8)

        LayoutInflater.from(context).inflate(R.layout.v_event_live_meta_header_widget, this, true)

        scoreTv = findViewById(R.id.event_score)
        titleTv = findViewById(R.id.event_title)
        timerTv = findViewById(R.id.event_timer)
        statsPeriodName = findViewById(R.id.event_stats_period_name)
    }

    fun init(clock: IClock) {
        this.clock = clock
    }

    /**
     * Shows either the teams title or the period name, never both; true shows the period name.
     */
    fun makeStatsPeriodVisible(isVisible: Boolean) {
        titleTv.visibleIf(isVisible.not())
        statsPeriodName.visibleIf(isVisible)
    }

    /**
     * Also fires for an ancestor's visibility change, so a hidden screen cancels the timer and a
     * shown one starts the same handler again.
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
        titleTv.setText(state.teamsTitle)
        // This can hide the period name when the state has none, regardless of an earlier
        // makeStatsPeriodVisible(true).
        statsPeriodName.setTextOrMakeGone(state.selectedPeriodName)

        setupTimer(state.timer)
    }

    private fun ensureInitialization() {
        // Throws IllegalStateException when init was not called, because setupTimer needs the
        // clock.
        check(::clock.isInitialized) { "Clock must be initialized" }
    }

    private fun setupTimer(timer: LiveTimer?) {
        // Cancelled before replacement so a stale timer cannot keep updating timerTv.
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
     * Cancels and forgets the handler; a later acceptState with a timer creates a new one.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }
}
