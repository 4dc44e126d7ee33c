/*
 * A compact row that shows a top event's live marker, its start time or running timer, a pulsing
 * pause icon, a blocked marker and two stream icons. init(clock, schedulerProvider) must be called
 * before updateTopEvent, which otherwise throws IllegalStateException and then sets every
 * indicator from one TopEventVO. The timer handler and the pause animator set carry state from one
 * update to the next. Each update cancels the previous timer and pulse before it may start new
 * ones. onVisibilityChanged starts or cancels the current handler, and releaseResources cancels
 * both and drops the handler.
 */
package com.meldalor.top.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.data.controller.contract.IClock
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.ui.holder.TopEventVO

class TopEventMiscView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One AnimatorSet is reused across updates. Its alpha animator is added only the first time
     * the pause icon is shown, so later updates just cancel and restart it.
     */
    private val pauseAnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    private val blockIndicator: View
    private val liveIndicator: View
    private val eventPausedIv: AppCompatImageView
    private val dateTextView: TextView

    private val streamIconsContainer: View
    private val streamVideoIv: View
    private val streamMcIv: View

    private lateinit var schedulerProvider: ISchedulerProvider
    private lateinit var clock: IClock

    private var eventTimerHandler: EventTimerHandler? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_top_event_misc, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        liveIndicator = findViewById(R.id.vh_top_event_misc_live_indicator)
        blockIndicator = findViewById(R.id.vh_top_event_misc_blocked_iv)
        eventPausedIv = findViewById(R.id.icon_event_paused)
        dateTextView = findViewById(R.id.vh_top_event_misc_time)

        streamIconsContainer = findViewById(R.id.vh_top_event_misc_icons_container)
        streamVideoIv = findViewById(R.id.vh_top_event_misc_icon_video)
        streamMcIv = findViewById(R.id.vh_top_event_misc_icon_mc)
    }

    /**
     * Fails fast when init has not run. The timer is updated before the pause indicator, and both
     * branch on the same vo.eventTime.
     */
    fun updateTopEvent(vo: TopEventVO) {
        ensureInitialization()

        liveIndicator.apply {
            if (vo.lineType == LineType.LIVE) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }

        updateTimer(vo.eventTime)
        updatePauseIndicator(vo)
        updateBlockIndicator(vo)
        updateStreamIndicators(vo)
    }

    /**
     * Must run before the first updateTopEvent. Calling it again replaces both fields, but a timer
     * that already exists keeps the clock it was built with.
     */
    fun init(clock: IClock, schedulerProvider: ISchedulerProvider) {
        this.schedulerProvider = schedulerProvider
        this.clock = clock
    }

    /**
     * Nulling the handler means a later visibility change cannot restart the old timer. The pause
     * animator is cancelled but stays in the set for reuse.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        pauseAnimatorSet.cancel()
    }

    /**
     * The visibility passed in belongs to changedView, which may be an ancestor, so hiding a
     * parent also pauses the timer. For Upcoming or Empty events the handler is null and nothing
     * happens.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    private fun ensureInitialization() {
        if (!::schedulerProvider.isInitialized) throw IllegalStateException("Scheduler provider must be initialized")
        if (!::clock.isInitialized) throw IllegalStateException("Clock must be initialized")
    }

    private fun updateTimer(eventTime: EventTime) {
        // The previous handler is cancelled first so that only the latest event's timer writes
        // into dateTextView.
        eventTimerHandler?.cancel()
        when (eventTime) {
            is EventTime.Upcoming -> {
                eventTimerHandler = null
                dateTextView.apply {
                    text = eventTime.startDate.get(context)
                    if (!isVisible) isVisible = true
                }
            }
            is EventTime.Live -> {
                // The handler gets the clock and the event's timer, and its callback writes every
                // string it produces into dateTextView. It is started immediately, before the view
                // is made visible.
                eventTimerHandler = EventTimerHandler(clock, eventTime.timer) {
                    dateTextView.text = it
                }.also { it.start() }

                dateTextView.apply {
                    if (!isVisible) isVisible = true
                }
            }
            EventTime.Empty -> {
                eventTimerHandler = null
                dateTextView.apply {
                    if (!isGone) isGone = true
                }
            }
        }

    }

    private fun updatePauseIndicator(vo: TopEventVO) {
        // Stops any pulse left from a previous bind. It is restarted below only if the icon ends
        // up visible.
        pauseAnimatorSet.cancel()

        eventPausedIv.apply {
            val eventTime = vo.eventTime
            // The icon appears only for a live event whose timer reports paused. Upcoming and
            // Empty events always hide it.
            val shouldShow = eventTime is EventTime.Live && eventTime.timer.isPaused()

            if (shouldShow) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }

        if (eventPausedIv.visibility == View.VISIBLE) {
            // Alpha runs from 1.0 to 0.3 in 600 ms and then reverses, repeating forever, so one
            // full pulse takes 1200 ms.
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(ObjectAnimator.ofFloat(eventPausedIv, "alpha", 1.0f, 0.3f).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            })
            pauseAnimatorSet.start()
        }
    }

    private fun updateBlockIndicator(vo: TopEventVO) {
        blockIndicator.apply {
            if (vo.isBlocked) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }
    }

    private fun updateStreamIndicators(vo: TopEventVO) {
        streamVideoIv.apply {
            if (vo.hasVideoStream) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }
        streamMcIv.apply {
            if (vo.hasMcStream) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }
        // A blocked event dims the stream icons to half opacity while the block indicator is shown
        // separately.
        streamIconsContainer.alpha = if (vo.isBlocked) 0.5f else 1f
    }
}
