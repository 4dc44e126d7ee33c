/*
 * Draws one horizontal row of details for a top event: a start date or live clock, a pulsing pause
 * icon, a blocked marker, stream and statistics icons, an extra-time or period label, and a
 * match-of-the-day title or icon. Callers must call init before updateTopEvent, which otherwise
 * throws IllegalStateException. Each updateTopEvent call rebinds every part from the TopEventVO.
 * The live-clock handler it creates is started and cancelled as the view's visibility changes, and
 * releaseResources stops both that handler and the pause animation. The match-of-the-day choice
 * depends on measured widths, so it runs again just before the next draw.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.measureTextWidth
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopEventVO

/**
 * Row view whose fields are bound to children of the inflated v_top_event_misc layout.
 */
class TopEventMiscView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by init and checked by ensureInitialization; the live timer handler reads time from it.
     */
    private lateinit var clock: IClock
    /**
     * Set by init; ensureInitialization requires it to be non-null.
     */
    private var schedulerProvider: ISchedulerProvider? = null

    /**
     * Non-null only while a Live time state is bound; every other state clears it so that a
     * visibility change has nothing to restart.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * A single set shared across binds, so each bind can cancel whatever pulse the previous bind
     * started.
     */
    private val pauseAnimatorSet = AnimatorSet()

    init {
        pauseAnimatorSet.interpolator = AccelerateDecelerateInterpolator()

        // Attaching to this view puts the layout's children inside the row, and the property
        // initializers below run after this block, so their findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.v_top_event_misc, this, true)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val blockIndicator: View = findViewById(R.id.vh_top_event_misc_blocked_iv)
    private val eventPausedIv: AppCompatImageView = findViewById(R.id.icon_event_paused)
    private val eventTimeTv: TextView = findViewById(R.id.vh_top_event_misc_time)
    private val additionalTimeTv: TextView = findViewById(R.id.vh_top_event_misc_additional_time)

    private val streamIconsContainer: ViewGroup = findViewById(R.id.vh_top_event_misc_icons_container)
    private val streamVideoIv: View = findViewById(R.id.vh_top_event_misc_icon_video)
    private val streamMcIv: View = findViewById(R.id.vh_top_event_misc_icon_mc)
    private val streamAudioIv: View = findViewById(R.id.vh_top_event_misc_icon_audio)
    private val statisticsIv: View = findViewById(R.id.vh_top_event_misc_icon_statistics)

    private val matchOfTheDayTv: TextView = findViewById(R.id.vh_top_event_match_of_the_day_tv)
    private val matchOfTheDayIcon: View = findViewById(R.id.vh_top_event_match_of_the_day_icon)

    /**
     * Call on the main thread after init; every indicator is recomputed from scratch, so the
     * previous event's state never carries over.
     */
    fun updateTopEvent(vo: TopEventVO) {
        ensureInitialization()

        updateEventTime(vo.eventTime)
        updatePauseIndicator(vo)
        updateBlockIndicator(vo)
        updateStreamIndicators(vo)
        updateAdditionalTime(vo)
        updateMatchOfTheDay(vo.lineType == LineType.UPCOMING && vo.isMatchOfTheDay)

        // At the first call the row may not be laid out yet, so measuredWidth can still be 0. That
        // gives a negative free width and shows the icon; the pre-draw pass repeats the check with
        // real widths and may switch to the text title.
        doOnPreDraw {
            updateMatchOfTheDay(vo.lineType == LineType.UPCOMING && vo.isMatchOfTheDay)
        }
    }

    /** Manually releases the created resources. */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        pauseAnimatorSet.cancel()
    }

    /**
     * Runs when this view or an ancestor changes visibility, so a live clock only ticks while it
     * can be seen.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    private fun updateEventTime(eventTime: EventTimeState) {
        // Cancel before replacing the handler, so an old live timer cannot keep writing into
        // eventTimeTv after a rebind.
        eventTimerHandler?.cancel()

        when (eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null

                eventTimeTv.text = eventTime.startDate.get(context)
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            is EventTimeState.Live -> {
                // The handler pushes each formatted tick into the text view and is started at
                // once; onVisibilityChanged later pauses and resumes this same instance.
                eventTimerHandler = EventTimerHandler(clock, eventTime.timer) { text ->
                    eventTimeTv.text = text
                }.also(EventTimerHandler::start)

                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            is EventTimeState.NotStarted -> {
                // NotStarted and Finished drop the cancelled handler too, so becoming visible
                // again cannot restart it.
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.comment)
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            is EventTimeState.Finished -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.comment)
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            // With no time to show, the field is removed from the layout instead of being left
            // empty.
            EventTimeState.Empty -> {
                eventTimerHandler = null

                if (!eventTimeTv.isGone) {
                    eventTimeTv.visibility = View.GONE
                }
            }
        }
    }

    private fun updatePauseIndicator(topEvent: TopEventVO) {
        // Stop any running pulse first; if the icon ends up hidden, nothing restarts it.
        pauseAnimatorSet.cancel()

        val eventTime = topEvent.eventTime
        if (eventTime is EventTimeState.Live && eventTime.timer.isPaused()) {
            if (!eventPausedIv.isVisible) {
                eventPausedIv.visibility = View.VISIBLE
            }
        } else {
            if (!eventPausedIv.isGone) {
                eventPausedIv.visibility = View.GONE
            }
        }

        // Tests the resulting visibility, which is VISIBLE only for a paused Live timer.
        if (eventPausedIv.visibility == View.VISIBLE) {
            // The icon pulses between alpha 1 and 0.3 for 600 ms each way, forever, until the next
            // bind cancels it. The animator is added to the set only once.
            val alphaAnimator = ObjectAnimator.ofFloat(eventPausedIv, "alpha", 1f, 0.3f).apply {
                duration = 600
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            // The first animator ever built stays in the set and targets this same icon; those
            // built by later calls are dropped, and start() replays the first.
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(alphaAnimator)
            pauseAnimatorSet.start()
        }

    }

    private fun updateBlockIndicator(topEvent: TopEventVO) {
        if (topEvent.isBlocked) {
            if (!blockIndicator.isVisible) {
                blockIndicator.visibility = View.VISIBLE
            }
        } else {
            if (!blockIndicator.isGone) {
                blockIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Each icon is shown or hidden independently; the visibility checks avoid setting a value the
     * view already has.
     */
    private fun updateStreamIndicators(topEvent: TopEventVO) {
        if (topEvent.hasVideoStream) {
            if (!streamVideoIv.isVisible) {
                streamVideoIv.visibility = View.VISIBLE
            }
        } else {
            if (!streamVideoIv.isGone) {
                streamVideoIv.visibility = View.GONE
            }
        }

        if (topEvent.hasMcStream) {
            if (!streamMcIv.isVisible) {
                streamMcIv.visibility = View.VISIBLE
            }
        } else {
            if (!streamMcIv.isGone) {
                streamMcIv.visibility = View.GONE
            }
        }

        if (topEvent.hasAudioStream) {
            if (!streamAudioIv.isVisible) {
                streamAudioIv.visibility = View.VISIBLE
            }
        } else {
            if (!streamAudioIv.isGone) {
                streamAudioIv.visibility = View.GONE
            }
        }

        if (topEvent.hasStatistics) {
            if (!statisticsIv.isVisible) {
                statisticsIv.visibility = View.VISIBLE
            }
        } else {
            if (!statisticsIv.isGone) {
                statisticsIv.visibility = View.GONE
            }
        }

        // Called only after all four icons have their final visibility.
        streamIconsContainer.adjustVisibilityToChildren()

        // A blocked event dims the whole icon group rather than hiding it.
        streamIconsContainer.alpha = when {
            topEvent.isBlocked -> 0.5f
            else -> 1.0f
        }
    }

    private fun updateAdditionalTime(topEvent: TopEventVO) {
        // The first non-null of extraTime, timeout and period wins; for example, with extraTime
        // null and timeout set, the timeout is shown.
        val timeout =
                (topEvent.extraTime ?: topEvent.timeout ?: topEvent.period)

        additionalTimeTv.setTextOrMakeGone(timeout)
        // With a label next to it the time keeps a 2dp gap, otherwise 8dp; each branch sets the
        // margin, so reused views never keep a stale value.
        if (additionalTimeTv.visibility == View.VISIBLE) {
            eventTimeTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = dip(2)
            }
        } else {
            eventTimeTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = dip(8)
            }
        }
    }

    private fun updateMatchOfTheDay(isMatchOfTheDay: Boolean) {
        // Both title and icon are hidden first, so they are never counted in the width sum and a
        // non-featured event leaves neither one shown.
        if (!matchOfTheDayTv.isGone) {
            matchOfTheDayTv.visibility = View.GONE
        }

        if (!matchOfTheDayIcon.isGone) {
            matchOfTheDayIcon.visibility = View.GONE
        }

        if (isMatchOfTheDay) {
            var widthOfVisibleEvents = 0

            // Icon groups are summed child by child, since the group's own measured width can be
            // stale. Every visible child of such a group must be an ImageView, because its
            // drawable is read through a cast.
            fun View.resolveWidth(): Int {
                fun View.calculateBaseWidth() = measuredWidth + marginStart + marginEnd

                return when (this) {
                    is ViewGroup -> {
                        var w = 0
                        for (i in 0 until childCount) {
                            with(getChildAt(i)) {
                                if (visibility == View.VISIBLE) {
                                    // Each visible icon is measured through a wrap_content copy of its drawable.
                                    w += ImageView(this@TopEventMiscView.context).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        setImageDrawable((this@with as ImageView).drawable)
                                        // Measuring with unspecified specs (0) gives the
                                        // drawable's natural width, independent of the current
                                        // layout.
                                        measure(0, 0)
                                    }.measuredWidth + marginStart + marginEnd
                                }
                            }
                        }
                        // The loop added each child's own margins; the group's margins are added
                        // here.
                        w + marginStart + marginEnd
                    }
                    else -> calculateBaseWidth()
                }
            }

            // Identity comparison excludes the title itself; the icon is already GONE, so the
            // visibility filter drops it.
            children.filter { it !== matchOfTheDayTv && it.visibility == View.VISIBLE }.forEach { view ->
                widthOfVisibleEvents += view.resolveWidth()
            }

            // Example: with a row 300px wide and 220px of other visible children, 80px is free; a
            // 95px title does not fit, so the icon is shown.
            val freeSpaceWidth =
                    // Width left for the title after the other visible children.
                    measuredWidth - widthOfVisibleEvents

            val specifiedTitle = context.getString(R.string.match_of_the_day)

            /** Width the title needs, margins included */
            val titleWidth = matchOfTheDayTv.paint.measureTextWidth(specifiedTitle) +
                    matchOfTheDayTv.marginStart + matchOfTheDayTv.marginEnd

            // Text is preferred whenever it fits exactly or with room to spare.
            if (freeSpaceWidth < titleWidth) {
                if (!matchOfTheDayTv.isGone) {
                    matchOfTheDayTv.visibility = View.GONE
                }

                if (!matchOfTheDayIcon.isVisible) {
                    matchOfTheDayIcon.visibility = View.VISIBLE
                }
            } else {
                if (!matchOfTheDayIcon.isGone) {
                    matchOfTheDayIcon.visibility = View.GONE
                }

                if (!matchOfTheDayTv.isVisible) {
                    matchOfTheDayTv.visibility = View.VISIBLE
                }

                matchOfTheDayTv.text = specifiedTitle
            }
        }
    }

    /**
     * Must run before the first updateTopEvent; calling it again replaces both dependencies.
     */
    fun init(clock: IClock, schedulerProvider: ISchedulerProvider) {
        this.schedulerProvider = schedulerProvider
        this.clock = clock
    }

    /**
     * Fails fast with a message naming the missing dependency, checking the scheduler provider
     * before the clock.
     */
    private fun ensureInitialization() {
        if (schedulerProvider == null) {
            throw IllegalStateException("Scheduler provider must be initialized")
        }

        if (!::clock.isInitialized) {
            throw IllegalStateException("Clock must be initialized")
        }
    }
}
