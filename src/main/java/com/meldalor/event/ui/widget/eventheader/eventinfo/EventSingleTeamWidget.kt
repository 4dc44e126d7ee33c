/*
 * Draws a collapsible event header for a single team: the team icon and name, up to three scores,
 * a progress bar, extra info, a comment, the event time and the last match-center event. Callers
 * must call init with a clock before acceptState, which fills the views from an EventSingleTeamVO
 * and starts a live timer when needed. Scroll deltas from onScrolled shrink or grow a slide budget
 * that becomes an offset from 0 to 1. applyOffset turns that offset into sizes, margins, text
 * sizes, alpha and score color. Both acceptState and attaching to a window re-run applyOffset.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.sp
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.core.ui.vo.ImageVO
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamVO
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.utils.normalize
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.animation.ArgbEvaluatorCompat

import de.hdodenhof.circleimageview.CircleImageView

class EventSingleTeamWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IOrdinateDeltaScrollListener {

    // Internal, not private: its EnsureInitializationClosure reads and sets it.
    internal lateinit var clock: IClock

    /**
     * Ticks only for live events. It is cancelled before each acceptState and replaced or cleared
     * there. onVisibilityChanged starts and stops it.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * These are passed to setTextSize with COMPLEX_UNIT_PX, so they are used as pixel sizes.
     */
    private val fontSize20 = context.sp(20)
    private val fontSize16 = context.sp(16)
    private val fontSize12 = context.sp(12)

    private val size42 = context.dip(42).toInt()
    private val size40 = context.dip(40).toInt()
    private val size32 = context.dip(32).toInt()
    private val size16 = context.dip(16).toInt()
    private val size12 = context.dip(12).toInt()
    private val size8 = context.dip(8).toInt()
    private val size6 = context.dip(6).toInt()
    private val size4 = context.dip(4).toInt()
    private val size2 = context.dip(2).toInt()

    private val maxSlideSize = context.dip(80).toFloat()
    /**
     * Stays within 0..maxSlideSize. It starts full, so the header starts expanded.
     */
    private var currentSlideSize = maxSlideSize

    private val scoreColorStart = ColorVO.Attribute(R.attr.color_red).get(context)
    private val scoreColorEnd = ColorVO.Attribute(com.meldalor.R.attr.color_toolbar_tablo_primary).get(context)

    private val topBarrier: Barrier
    private val eventProgress: ProgressBar
    private val additionalInfo: TextView

    private val iconTeam1: CircleImageView
    private val nameTeam1: TextView

    private val mainScoreTeam1: TextView
    private val score2Team1: TextView
    private val score3Team1: TextView
    private val scores: List<TextView>

    private val bottomContainer: FlexboxLayout

    private val iconEventPaused: AppCompatImageView
    private val blockedIndicator: AppCompatImageView
    private val eventTime: TextView
    private val comment: TextView
    private val matchCenterLastEvent: MatchCenterLastEventWidget

    /**
     * Holds at most one child animation. acceptState adds one only while the set is empty, and
     * after that only cancels and restarts it.
     */
    private val pauseAnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * 1 means fully expanded and 0 means fully collapsed. It is derived from currentSlideSize and
     * read only by applyOffset.
     */
    private var currentOffset = 1f

    init {
        inflate(context, R.layout.v_event_single_team_widget, this)

        topBarrier = findViewById(R.id.top_barrier)
        eventProgress = findViewById(R.id.event_info_progress)
        additionalInfo = findViewById(R.id.additional_info)

        iconTeam1 = findViewById(R.id.icon_team_1)
        nameTeam1 = findViewById(R.id.team1)

        mainScoreTeam1 = findViewById(R.id.main_score_team1)
        score2Team1 = findViewById(R.id.score_2_team1)
        score3Team1 = findViewById(R.id.score_3_team1)

        scores = listOf(mainScoreTeam1, score2Team1, score3Team1)

        bottomContainer = findViewById(R.id.bottom_container)

        iconEventPaused = bottomContainer.findViewById(R.id.icon_event_paused)
        blockedIndicator = bottomContainer.findViewById(R.id.blocked_indicator)
        eventTime = bottomContainer.findViewById(R.id.time)
        comment = bottomContainer.findViewById(R.id.comment)
        matchCenterLastEvent = bottomContainer.findViewById(R.id.match_center_event_widget)

        // Applies the expanded layout before any state arrives.
        applyOffset()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each attach resets to expanded, whatever scrolling happened before.
        currentSlideSize = maxSlideSize
        currentOffset = 1f
        applyOffset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the parent's width exactly but measures height as UNSPECIFIED, so the content sets
        // the height.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    override fun onScrolled(dy: Int) {
        // A positive dy collapses and a negative dy expands. For example, with an 80 px budget at
        // 60, dy = 20 leaves 40 and an offset of 0.5. dy = -100 from 60 clamps to 80, giving an
        // offset of 1.
        currentSlideSize = (currentSlideSize - dy).coerceIn(0f, maxSlideSize)
        currentOffset = if (currentSlideSize == 0f) 0f else currentSlideSize / maxSlideSize
        applyOffset()
    }

    // Scales sizes, margins, text sizes and colors according to the current collapse offset
    private fun applyOffset() {
        // Each value scales with the offset and is clamped to a floor. At offset 0.5 with size4 =
        // 4 and size2 = 2, the height is 2. topMargin is 0.5 × 8 = 4, which clamps up to size6.
        val eventProgressHeight = (currentOffset * size4).toInt().coerceIn(size2, size4)
        val topMargin = (currentOffset * size8).toInt().coerceIn(size6, size8)
        val bottomMargin = (currentOffset * size8).toInt().coerceIn(size4, size8)

        val minEventDataHeight = (currentOffset * size32).toInt().coerceIn(0, size32)
        val teamMarginStart = (currentOffset * size16).toInt().coerceIn(size8, size16)
        val pausedMarginStart = (currentOffset * size12).toInt().coerceIn(0, size12)
        val additionalInfoMarginStart = ((1 - currentOffset) * size16).toInt().coerceIn(size6, size16)
        val bottomMarginStart = ((1 - currentOffset) * size16).toInt().coerceIn(0, size16)

        val teamTextSize = (currentOffset * fontSize16).coerceIn(fontSize12, fontSize16)
        val scoreTextSize = (currentOffset * fontSize20).coerceIn(fontSize16, fontSize20)

        val eventProgressLayoutParams = eventProgress.layoutParams as LayoutParams
        eventProgressLayoutParams.height = eventProgressHeight
        eventProgress.layoutParams = eventProgressLayoutParams

        val additionalInfoLayoutParams = additionalInfo.layoutParams as MarginLayoutParams
        additionalInfoLayoutParams.topMargin = bottomMargin
        additionalInfo.layoutParams = additionalInfoLayoutParams

        topBarrier.setMargin(topMargin)

        // Gives 0 when collapsed, so the name moves to the start edge as the icon fades out.
        val iconTeamMarginStart = (currentOffset * size40).toInt().coerceIn(0, size40)
        nameTeam1.setTextSize(TypedValue.COMPLEX_UNIT_PX, teamTextSize)
        nameTeam1.setMinHeight(minEventDataHeight)
        nameTeam1.setMinimumHeight(minEventDataHeight)
        val nameTeamNameLayoutParams = nameTeam1.layoutParams as LayoutParams
        nameTeamNameLayoutParams.marginStart = iconTeamMarginStart
        nameTeam1.layoutParams = nameTeamNameLayoutParams
        // The icon's alpha comes from normalize over the upper half of the offset range.
        val iconTeamAlpha = normalize(currentOffset, 0.5f..1f, 0f..1f)
        iconTeam1.alpha = iconTeamAlpha

        for (scoreTextView in scores) {
            scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreTextSize)
        }
        // ArgbEvaluatorCompat returns scoreColorEnd at fraction 0 and scoreColorStart at fraction
        // 1. Only the main score changes color; the other scores change size only.
        val netColorValue = ArgbEvaluatorCompat.getInstance().evaluate(normalize(currentOffset, 0.7f..1f, 0f..1f),
            scoreColorEnd, scoreColorStart)
        mainScoreTeam1.setTextColor(netColorValue)

        blockedIndicator.setMinimumWidth(minEventDataHeight)
        // The scaled start margin is used only in the case where acceptState set 12 dp, when the
        // icon is paused and not blocked. Otherwise the 0 set there is kept.
        if (!blockedIndicator.isVisible && iconEventPaused.isVisible) {
            val pausedLayoutParams = iconEventPaused.layoutParams as MarginLayoutParams
            pausedLayoutParams.marginStart = pausedMarginStart
            iconEventPaused.layoutParams = pausedLayoutParams
        }

        val timeLayoutParams = bottomContainer.layoutParams as MarginLayoutParams
        timeLayoutParams.topMargin = bottomMargin
        // The bottom margin takes teamMarginStart, so it ranges from size8 to size16.
        timeLayoutParams.bottomMargin = teamMarginStart
        bottomContainer.layoutParams = timeLayoutParams
    }

    fun acceptState(viewObject: EventSingleTeamVO) {
        // Throws IllegalStateException if init has not supplied a clock. The Live branch below
        // reads the clock.
        ensureInitialization()

        val eventTime = viewObject.eventTime

        if (viewObject.additionalInfo != null) {
            additionalInfo.text = viewObject.additionalInfo.get(context)
            // Here and below, visibility is written only when it differs from the target.
            if (!additionalInfo.isVisible) additionalInfo.visibility = VISIBLE
        } else if (!additionalInfo.isGone) additionalInfo.visibility = GONE

        setTeamInfo(iconTeam1, nameTeam1, viewObject.iconTeam, viewObject.team)
        setScore(mainScoreTeam1, score2Team1, score3Team1, viewObject.scores)

        if (viewObject.isBlocked) {
            if (!blockedIndicator.isVisible) blockedIndicator.visibility = VISIBLE
        } else if (!blockedIndicator.isGone) blockedIndicator.visibility = GONE

        val isEventPaused = eventTime is EventTime.Live && eventTime.timer.isPaused

        if (isEventPaused) {
            if (!iconEventPaused.isVisible) iconEventPaused.visibility = VISIBLE
        } else if (!iconEventPaused.isGone) iconEventPaused.visibility = GONE

        // Gives 12 dp only when the icon is paused and has no blocked indicator before it.
        // applyOffset then scales this margin.
        iconEventPaused.updateLayoutParams<MarginLayoutParams> {
            marginStart = if (isEventPaused && !viewObject.isBlocked) dip(12) else 0
        }

        // Stops any earlier blink before deciding again, so a state that is no longer paused
        // leaves the icon static.
        pauseAnimatorSet.cancel()

        if (isEventPaused) {
            // Blinks alpha between 1 and 0.3, taking 600 ms each way with endless reverse repeats.
            // Once the set has a child, the new animator is discarded and the first one is
            // restarted.
            val emulateLeftToRightAnim = ObjectAnimator.ofFloat(iconEventPaused, "alpha", 1f, 0.3f).apply {
                duration = 600L
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(emulateLeftToRightAnim)
            pauseAnimatorSet.start()
        }

        if (viewObject.comment != null) {
            comment.text = viewObject.comment.get(context)
            if (!comment.isVisible) comment.visibility = VISIBLE
        } else if (!comment.isGone) comment.visibility = GONE

        // Cancels the previous ticker so that only one timer at a time writes to eventTime and
        // eventProgress.
        eventTimerHandler?.cancel()

        if (eventTime is EventTime.Upcoming) {
            this.eventTime.text = eventTime.startDate.get(context)
            this.eventTimerHandler = null
            if (!this.eventTime.isVisible) this.eventTime.visibility = VISIBLE

        } else if (eventTime is EventTime.Live) {
            // Shows the current time at once, before the first tick.
            this.eventTime.text = eventTime.timer.formattedCurrentTimer(clock.currentTimeMillis)
            if (!this.eventTime.isVisible) this.eventTime.visibility = VISIBLE

            // The callback keeps this viewObject and timer until the next acceptState replaces the
            // handler.
            this.eventTimerHandler = EventTimerHandler(clock, eventTime.timer) {
                this.eventTime.text = it

                val periodInfo = viewObject.periodInfo

                // Progress is a percentage of the period. For example, 2,700,000 ms elapsed of
                // 5,400,000 ms gives 50. With no periodInfo it stays at 0.
                eventProgress.progress = if (periodInfo == null) 0
                else (100 * (eventTime.timer.currentTimerMillis(clock.currentTimeMillis).toFloat() /
                        periodInfo.totalDurationMillis)).toInt()

            }.also { it.start() }

        } else if (eventTime == EventTime.Empty) {
            this.eventTimerHandler = null
            if (!this.eventTime.isGone) this.eventTime.visibility = GONE
        }

        val matchCenterDataData = viewObject.matchCenterData
        // The widget is shown only when there is a latest event name. Match data without one hides
        // it.
        if (matchCenterDataData?.latestEventName != null) {
            matchCenterLastEvent.acceptState(matchCenterDataData)
            matchCenterLastEvent.alpha = viewObject.matchCenterOpacity
            if (!matchCenterLastEvent.isVisible) matchCenterLastEvent.visibility = VISIBLE
        } else if (!matchCenterLastEvent.isGone) matchCenterLastEvent.visibility = GONE

        (iconEventPaused.parent as ViewGroup).adjustVisibilityToChildren()

        // Runs again because the paused-icon margin in applyOffset depends on the visibilities and
        // margin set above.
        applyOffset()
    }

    private fun setTeamInfo(iconView: ImageView, teamTextView: TextView, icon: ImageVO?, team: StringVO) {
        // A null icon hides the view instead of keeping the old image.
        if (icon == null) {
            if (!iconView.isGone) iconView.visibility = GONE
        } else {
            icon.into(iconView)
            if (!iconView.isVisible) iconView.visibility = VISIBLE
        }
        teamTextView.text = team.get(context)
    }

    private fun setScore(score1View: TextView, score2View: TextView, score3View: TextView, scores: List<StringVO>?) {
        // Fills the views in order and stops at the first missing score, hiding that view and
        // every later one. For example, a two-item list hides the third view, and a null list
        // hides all three.
        val score1 = scores?.getOrNull(0) ?: run {
            if (!score1View.isGone) score1View.visibility = GONE
            if (!score2View.isGone) score2View.visibility = GONE
            if (!score3View.isGone) score3View.visibility = GONE
            return
        }
        if (!score1View.isVisible) score1View.visibility = VISIBLE
        score1View.text = score1.get(context)

        val score2 = scores.getOrNull(1) ?: run {
            if (!score2View.isGone) score2View.visibility = GONE
            if (!score3View.isGone) score3View.visibility = GONE
            return
        }
        if (!score2View.isVisible) score2View.visibility = VISIBLE
        score2View.text = score2.get(context)

        val score3 = scores.getOrNull(2) ?: run {
            if (!score3View.isGone) score3View.visibility = GONE
            return
        }
        if (!score3View.isVisible) score3View.visibility = VISIBLE
        score3View.text = score3.get(context)
    }

    /**
     * Stops the ticker and the blink. With the handler cleared, a later visibility change cannot
     * restart the timer, but the next acceptState can.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        pauseAnimatorSet.cancel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only the timer follows visibility; the pause blink is neither restarted nor stopped
        // here.
        if (visibility == VISIBLE) eventTimerHandler?.start() else eventTimerHandler?.cancel()
    }

    /**
     * Must run before acceptState, which otherwise throws.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        if (!::clock.isInitialized) throw IllegalStateException("Clock must be initialized")
    }
}
