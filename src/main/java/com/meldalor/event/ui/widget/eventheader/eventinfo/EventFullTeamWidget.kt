/*
 * Shows a two-team event header with names, colour strips, icons, up to three score rows, serving,
 * blocked and paused markers, a start date or live timer with a period progress bar, a comment and
 * the last match-centre event. A caller must pass an IClock through init before acceptState, or
 * ensureInitialization throws. acceptState writes each field of an EventFullTeamVO into its views,
 * restarts the pause blink and the live timer, and ends by calling applyOffset. onScrolled turns
 * scroll deltas into a 0..1 offset, and applyOffset turns that offset into sizes, margins, font
 * sizes and icon alpha, so the header shrinks as content scrolls.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.RoundedRectDrawable
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.core.ui.vo.ImageVO
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.holder.eventheader.EventFullTeamVO
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.utils.normalize
import com.google.android.flexbox.FlexboxLayout

import de.hdodenhof.circleimageview.CircleImageView

class EventFullTeamWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    IOrdinateDeltaScrollListener {
    // Internal, not private: its EnsureInitializationClosure reads and sets it.
    internal lateinit var clock: IClock
    /**
     * A new handler is made by acceptState for live events, and the field is set to null for
     * upcoming or empty ones. It is cancelled before each rebuild, in releaseResources, and
     * whenever the view stops being visible.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    init {
        // The layout must be inflated before the views below are looked up
        LayoutInflater.from(context).inflate(R.layout.v_event_full_team_widget, this, true)
    }

    private val fontSize20 = context.sp(20)
    private val fontSize16 = context.sp(16)
    private val fontSize12 = context.sp(12)
    private val size40 = context.dip(40)
    private val size32 = context.dip(32)
    private val size16 = context.dip(16)
    private val size12 = context.dip(12)
    private val size8 = context.dip(8)
    private val size6 = context.dip(6)
    private val size4 = context.dip(4)
    private val size2 = context.dip(2)
    /**
     * This is the scroll distance over which the header goes from fully expanded to fully
     * collapsed. currentSlideSize is how much of it remains and starts at the full amount.
     */
    private val maxSlideSize = context.dip(150).toFloat()
    private var currentSlideSize = maxSlideSize

    /**
     * These lookups run during construction after the inflate in the init block above, because
     * Kotlin runs property initializers and init blocks in declaration order. Placed above that
     * block, they would find no children.
     */
    private val topBarrier = findViewById<Barrier>(R.id.top_barrier)
    private val eventProgress = findViewById<ProgressBar>(R.id.event_info_progress)
    private val additionalInfo = findViewById<TextView>(R.id.additional_info)
    private val colorIndicatorTeam1 = findViewById<ImageView>(R.id.color_indicator_team1)
    private val colorIndicatorTeam2 = findViewById<ImageView>(R.id.color_indicator_team2)
    private val iconTeam1 = findViewById<CircleImageView>(R.id.icon_team_1)
    private val iconTeam2 = findViewById<CircleImageView>(R.id.icon_team_2)
    private val nameTeam1 = findViewById<TextView>(R.id.team1)
    private val nameTeam2 = findViewById<TextView>(R.id.team2)
    private val team1ScoreContainer =
        findViewById<LinearLayout>(R.id.team_1_score_container)
    private val team2ScoreContainer =
        findViewById<LinearLayout>(R.id.team_2_score_container)
    private val mainScoreTeam1 =
        team1ScoreContainer.findViewById<TextView>(R.id.main_score_team1)
    private val mainScoreTeam2 =
        team2ScoreContainer.findViewById<TextView>(R.id.main_score_team2)
    private val score2Team1 = team1ScoreContainer.findViewById<TextView>(R.id.score_2_team1)
    private val score2Team2 = team2ScoreContainer.findViewById<TextView>(R.id.score_2_team2)
    private val score3Team1 = team1ScoreContainer.findViewById<TextView>(R.id.score_3_team1)
    private val score3Team2 = team2ScoreContainer.findViewById<TextView>(R.id.score_3_team2)
    private val servingTeam1Indicator =
        findViewById<FrameLayout>(R.id.serving_team_1_indicator)
    private val servingTeam2Indicator =
        findViewById<FrameLayout>(R.id.serving_team_2_indicator)
    /**
     * All six score views are listed so that applyOffset can give them one shared font size.
     */
    private val scores = listOf(
        mainScoreTeam1, mainScoreTeam2,
        score2Team1, score2Team2,
        score3Team1, score3Team2
    )
    private val bottomContainer = findViewById<FlexboxLayout>(R.id.bottom_container)
    private val iconEventPaused = bottomContainer.findViewById<AppCompatImageView>(R.id.icon_event_paused)
    private val blockedIndicator = bottomContainer.findViewById<AppCompatImageView>(R.id.blocked_indicator)
    private val eventTime = bottomContainer.findViewById<TextView>(R.id.time)
    private val comment = bottomContainer.findViewById<TextView>(R.id.comment)
    private val matchCenterLastEvent =
        bottomContainer.findViewById<MatchCenterLastEventWidget>(R.id.match_center_event_widget)

    /**
     * The same set is reused across acceptState calls. Its blink animator is added only on the
     * first paused state, and later calls just cancel and restart it.
     */
    private val pauseAnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Each team needs its own drawable instance because setTeamInfo sets a colour filter on the
     * drawable itself. One shared instance would show the same colour in both strips.
     */
    private val team1RoundedRectDrawable = RoundedRectDrawable.Builder()
        .height(ViewGroup.LayoutParams.MATCH_PARENT)
        .topRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
        .bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
        .build()
    private val team2RoundedRectDrawable = RoundedRectDrawable.Builder()
        .height(ViewGroup.LayoutParams.MATCH_PARENT)
        .topRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
        .bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
        .build()
    private val servingDrawable = RoundedRectDrawable.Builder()
        .color(ColorVO.Attribute(R.attr.color_toolbar_tablo_primary).get(context))
        .height(ViewGroup.LayoutParams.MATCH_PARENT)
        .topLeftTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
        .bottomLeftTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
        .build()

    /**
     * A value of 1 means fully expanded and 0 means fully collapsed. It always equals
     * currentSlideSize / maxSlideSize.
     */
    private var currentOffset: Float = 1f

    init {
        colorIndicatorTeam1.setImageDrawable(team1RoundedRectDrawable)
        colorIndicatorTeam2.setImageDrawable(team2RoundedRectDrawable)
        // This runs during construction so the views start at their expanded sizes before any
        // state arrives.
        applyOffset()
    }

    /**
     * A re-attached widget starts expanded again, whatever offset it had when it was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentSlideSize = maxSlideSize
        currentOffset = 1f
        applyOffset()
    }

    /**
     * A positive dy uses up the remaining slide and a negative dy gives it back. The result is
     * clamped so the offset stays within 0..1. For example, if maxSlideSize is 450 px, a remaining
     * 450 with dy 90 gives 360 and an offset of 0.8, while dy 500 clamps to 0.
     */
    override fun onScrolled(dy: Int) {
        currentSlideSize = (currentSlideSize - dy).coerceIn(0f, maxSlideSize)

        currentOffset = if (currentSlideSize == 0f) 0f
        else currentSlideSize / maxSlideSize

        applyOffset()
    }

    /**
     * Each value is its full size times currentOffset, then clamped to a floor so the collapsed
     * header keeps a minimum size. For example, if size8 is 24 px and size6 is 18 px, offset 0.5
     * gives 12, which clamps to 18. Values with a 0 floor (barrierTopMargin,
     * bottomContainerBottomMargin, teamMarginStart) shrink away completely.
     */
    private fun applyOffset() {
        val eventProgressSize =
            (size4 * currentOffset).toInt().coerceIn(size2, size4)
        val topMargin = (size8 * currentOffset).toInt().coerceIn(size6, size8)
        val turnarounds =
            (size8 * currentOffset).toInt().coerceIn(size4, size8)
        // This value is not used as a margin. It becomes the team names' minimum height and the
        // blocked indicator's minimum width, and it falls to 0 when collapsed.
        val barrierTopMargin =
            (size32 * currentOffset).toInt().coerceIn(0, size32)
        val bottomContainerTopMargin =
            (size16 * currentOffset).toInt().coerceIn(size8, size16)

        val bottomContainerBottomMargin =
            (size12 * currentOffset).toInt().coerceIn(0, size12)

        // Font sizes stay in pixels, matching the COMPLEX_UNIT_PX used below. For example, if
        // fontSize16 is 48 px and fontSize12 is 36 px, offset 0.5 gives 24, which clamps to 36.
        val teamFontSize =
            (fontSize16 * currentOffset).coerceIn(fontSize12, fontSize16)

        val mainTeamFontSize =
            (fontSize20 * currentOffset).coerceIn(fontSize16, fontSize20)

        eventProgress.updateLayoutParams<LayoutParams> {
            height = eventProgressSize
        }
        additionalInfo.updateLayoutParams<MarginLayoutParams> {
            this.topMargin = turnarounds
        }
        // Moving the barrier's margin shifts every view constrained to it.
        topBarrier.setMargin(topMargin)
        val teamMarginStart = (size40 * currentOffset).toInt().coerceIn(0, size40)
        nameTeam1.setTextSize(TypedValue.COMPLEX_UNIT_PX, teamFontSize)
        // TextView keeps its own minimum height separate from View's minimumHeight, so both are
        // set.
        nameTeam1.minHeight = barrierTopMargin
        nameTeam1.minimumHeight = barrierTopMargin
        nameTeam1.updateLayoutParams<LayoutParams> {
            setMarginStart(teamMarginStart)
        }

        nameTeam2.setTextSize(TypedValue.COMPLEX_UNIT_PX, teamFontSize)
        nameTeam2.minHeight = barrierTopMargin
        nameTeam2.minimumHeight = barrierTopMargin
        nameTeam2.updateLayoutParams<LayoutParams> {
            setMarginStart(teamMarginStart)
        }

        val imageAlpha = normalize(currentOffset, 0.5f..1.0f, 0f..1f)
        iconTeam1.alpha = imageAlpha
        iconTeam2.alpha = imageAlpha

        scores.forEach { scoreTextView ->
            scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTeamFontSize)
        }

        blockedIndicator.minimumWidth = barrierTopMargin
        // The pause icon's start margin scales only when the icon is shown without the blocked
        // indicator. This is the same case in which acceptState gives it dip(12), and
        // bottomContainerBottomMargin likewise runs from 0 up to size12.
        if (blockedIndicator.isVisible.not() && iconEventPaused.isVisible) {
            iconEventPaused.updateLayoutParams<MarginLayoutParams> {
                marginStart = bottomContainerBottomMargin
            }
        }

        // The bottom container shares the turnarounds top margin with additionalInfo, and its
        // bottom margin takes the 8..16 value.
        bottomContainer.updateLayoutParams<MarginLayoutParams> {
            this.topMargin = turnarounds
            bottomMargin = bottomContainerTopMargin
        }
    }

    /**
     * Every call re-applies the whole state, and each section writes a visibility only when it
     * differs from the current one. A clock must already be set, because live events read it here
     * and inside the timer listener.
     */
    fun acceptState(viewObject: EventFullTeamVO) {
        ensureInitialization()

        viewObject.additionalInfo?.let { additionalInfo ->
            this.additionalInfo.text = additionalInfo.get(context)
            if (this.additionalInfo.isVisible.not()) this.additionalInfo.visibility = View.VISIBLE
        } ?: run {
            if (this.additionalInfo.isGone.not()) this.additionalInfo.visibility = View.GONE
        }

        // The colour comes from matchCenterData, so when that data is null both colour strips are
        // hidden.
        setTeamInfo(
            colorIndicatorTeam1,
            team1RoundedRectDrawable,
            iconTeam1,
            nameTeam1,
            viewObject.matchCenterData?.primaryColor1(context),
            viewObject.iconTeam1,
            viewObject.team1
        )
        setTeamInfo(
            colorIndicatorTeam2,
            team2RoundedRectDrawable,
            iconTeam2,
            nameTeam2,
            viewObject.matchCenterData?.primaryColor2(context),
            viewObject.iconTeam2,
            viewObject.team2
        )

        // The three rows read indices 0..2 of each list, and a row shows only when both teams have
        // an entry at that index. For example, scores1 ["2","1"] with scores2 ["3"] shows the
        // first row and hides rows two and three.
        adjustAndShowScore(
            mainScoreTeam1,
            mainScoreTeam2,
            viewObject.scores1?.getOrNull(0),
            viewObject.scores2?.getOrNull(0)
        )
        adjustAndShowScore(
            score2Team1,
            score2Team2,
            viewObject.scores1?.getOrNull(1),
            viewObject.scores2?.getOrNull(1)
        )
        adjustAndShowScore(
            score3Team1,
            score3Team2,
            viewObject.scores1?.getOrNull(2),
            viewObject.scores2?.getOrNull(2)
        )

        // *** Manipulations with "serving indicator"
        viewObject.serving?.let {
            // A value of 1 marks team 1 and any other non-null value marks team 2, while null
            // hides both. INVISIBLE rather than GONE keeps each indicator's space, so the layout
            // does not shift when serving changes.
            when (it) {
                1 -> {
                    if (servingTeam1Indicator.isVisible.not()) servingTeam1Indicator.visibility = View.VISIBLE
                    if (servingTeam2Indicator.isInvisible.not()) servingTeam2Indicator.visibility = View.INVISIBLE
                    servingTeam1Indicator.background = servingDrawable
                }
                else -> {
                    if (servingTeam2Indicator.isVisible.not()) servingTeam2Indicator.visibility = View.VISIBLE
                    if (servingTeam1Indicator.isInvisible.not()) servingTeam1Indicator.visibility = View.INVISIBLE
                    servingTeam2Indicator.background = servingDrawable
                }
            }
        } ?: run {
            if (servingTeam1Indicator.isInvisible.not()) servingTeam1Indicator.visibility = View.INVISIBLE
            if (servingTeam2Indicator.isInvisible.not()) servingTeam2Indicator.visibility = View.INVISIBLE
        }

        if (viewObject.isBlocked) {
            if (blockedIndicator.isVisible.not()) blockedIndicator.visibility = View.VISIBLE
        } else {
            if (blockedIndicator.isGone.not()) blockedIndicator.visibility = View.GONE
        }

        // Only live events can be paused. The type check smart-casts eventTime so its timer can be
        // read.
        val isPaused = viewObject.eventTime is EventTime.Live && viewObject.eventTime.timer.isPaused

        // *** Manipulations with "paused icon"
        if (isPaused) {
            if (iconEventPaused.isVisible.not()) iconEventPaused.visibility = View.VISIBLE
        } else {
            if (iconEventPaused.isGone.not()) iconEventPaused.visibility = View.GONE
        }

        // no extra start margin for the pause icon when the event is blocked
        iconEventPaused.updateLayoutParams<MarginLayoutParams> {
            marginStart = if (isPaused && !viewObject.isBlocked) {
                dip(12)
            } else 0
        }

        // Cancelling first stops a running blink once the event is no longer paused.
        pauseAnimatorSet.cancel()
        if (isPaused) {
            // Alpha goes from 1 to 0.3 over 600 ms, reverses and repeats until cancelled.
            val animator = ObjectAnimator.ofFloat(iconEventPaused, "alpha", 1f, 0.3f).apply {
                duration = 600
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            // Only the first animator created is ever added. Those built on later calls are
            // dropped, and the first one is replayed.
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(animator)
            pauseAnimatorSet.start()
        }

        // *** Manipulations with "comment" property
        viewObject.comment?.let { comment ->
            this.comment.text = comment.get(context)
            if (this.comment.isVisible.not()) this.comment.visibility = View.VISIBLE
        } ?: run {
            if (this.comment.isGone.not()) this.comment.visibility = View.GONE
        }

        // *** Manipulations with "time" property
        eventTimerHandler?.cancel()

        // EventTime values other than the three handled here leave the time text and its
        // visibility unchanged.
        when (val eventTime = viewObject.eventTime) {
            is EventTime.Upcoming -> {
                this.eventTime.text = eventTime.startDate.get(context)
                eventTimerHandler = null
                if (this.eventTime.isVisible.not()) this.eventTime.visibility = View.VISIBLE
            }
            is EventTime.Live -> {
                // The time is shown at once so the text is correct before the handler's first
                // tick.
                this.eventTime.text = eventTime.timer.formattedCurrentTimer(clock.currentTimeMillis)
                if (this.eventTime.isVisible.not()) this.eventTime.visibility = View.VISIBLE

                // On each tick the progress bar shows elapsed timer millis as a percentage of the
                // period's total duration. For example, 1,350,000 ms of 2,700,000 gives 50.
                // Without periodInfo the progress is reset to 0. The listener captures this call's
                // viewObject, so it keeps using that state until a new handler replaces it.
                val listener: (String) -> Unit = listener@ { time: String ->
                    this.eventTime.text = time
                    if (viewObject.periodInfo == null) {
                        eventProgress.progress = 0
                        return@listener
                    }
                    val currentMilli =
                        eventTime.timer.currentTimerMillis(clock.currentTimeMillis)
                    val value =
                        (currentMilli / viewObject.periodInfo.totalDurationMillis.toFloat() * 100).toInt()
                    eventProgress.progress = value
                }
                // The handler starts immediately. After that, onVisibilityChanged cancels and
                // restarts it as the view hides and shows.
                eventTimerHandler = EventTimerHandler(
                    clock,
                    eventTime.timer,
                    listener
                ).apply { start() }
            }
            EventTime.Empty -> {
                eventTimerHandler = null
                if (this.eventTime.isGone.not()) this.eventTime.visibility = View.GONE
            }
            else -> Unit
        }

        // *** Manipulations with "match center data" property
        if (viewObject.matchCenterData?.latestEventName != null) {
            matchCenterLastEvent.acceptState(viewObject.matchCenterData)
            matchCenterLastEvent.alpha = viewObject.matchCenterOpacity
            if (matchCenterLastEvent.isVisible.not()) matchCenterLastEvent.visibility = View.VISIBLE
        } else {
            if (matchCenterLastEvent.isGone.not()) matchCenterLastEvent.visibility = View.GONE
        }

        // the bottom container follows the visibility of its children
        (iconEventPaused.parent as ViewGroup).adjustVisibilityToChildren()

        // Force to apply offset value
        applyOffset()
    }

    /**
     * A null colour hides the strip. Otherwise SRC_IN keeps the drawable's rounded shape and fills
     * it with the team colour. A null icon hides the icon view, while the name is always written.
     */
    private fun setTeamInfo(
        colorIndicatorView: ImageView,
        colorIndicatorDrawable: Drawable,
        iconView: ImageView,
        teamTextView: TextView,
        color: Int?,
        icon: ImageVO?,
        team: StringVO
    ) {
        // *** Manipulations with TeamN "color" property
        if (color == null) {
            if (colorIndicatorView.isGone.not()) colorIndicatorView.visibility = View.GONE
        } else {
            colorIndicatorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            if (colorIndicatorView.isVisible.not()) colorIndicatorView.visibility = View.VISIBLE
        }

        // *** Manipulations with TeamN "icon" property
        if (icon == null) {
            if (iconView.isGone.not()) iconView.visibility = View.GONE
        } else {
            icon.into(iconView)
            if (iconView.isVisible.not()) iconView.visibility = View.VISIBLE
        }

        teamTextView.text = team.get(context)
    }

    /**
     * The two texts are set first and then measured with no constraints, so each measuredWidth is
     * the natural width of its text. Both views then get the larger width, so the two teams'
     * scores line up in one column. Texts of equal length are centred and others are end-aligned.
     * For example, "7" against "12" gives END, and both views take the width of "12". If either
     * score is null, both views in the row are hidden.
     */
    private fun adjustAndShowScore(
        score1: TextView,
        score2: TextView,
        score1VO: StringVO?,
        score2VO: StringVO?
    ) {
        if (score1VO == null || score2VO == null) {
            if (score1.isGone.not()) score1.visibility = View.GONE
            if (score2.isGone.not()) score2.visibility = View.GONE
            return
        }
        val score1Text = score1VO.get(score1.context)
        val score2Text = score2VO.get(score2.context)
        if (score1.isVisible.not()) score1.visibility = View.VISIBLE
        if (score2.isVisible.not()) score2.visibility = View.VISIBLE
        score1.text = score1Text
        score2.text = score2Text
        val alignment =
            if (score1Text.length == score2Text.length) Gravity.CENTER
            else Gravity.END
        score1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        score2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val exposeWidth = maxOf(score1.measuredWidth, score2.measuredWidth)
        score1.gravity = alignment
        score1.updateLayoutParams<LinearLayout.LayoutParams> {
            width = exposeWidth
        }
        score2.gravity = alignment
        score2.updateLayoutParams<LinearLayout.LayoutParams> {
            width = exposeWidth
        }
    }

    /**
     * This stops and drops the timer and stops the pause animator.
     */
    fun releaseResources() {
        pauseAnimatorSet.cancel()
        eventTimerHandler?.cancel()
        // Setting the field to null stops onVisibilityChanged from restarting the cancelled
        // handler. A later acceptState creates a fresh one.
        eventTimerHandler = null
    }

    /**
     * This fires for changes to this view or to any ancestor, so a live timer pauses while hidden
     * and resumes ticking when visible again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    /**
     * This must be called before acceptState. A handler that is already running keeps the clock it
     * was built with until the next acceptState.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        // Without a clock, this throws an IllegalStateException carrying the message below.
        check(::clock.isInitialized) { "Clock must be initialized" }
    }

    // Exact width from the parent, unconstrained height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mwWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        // With an UNSPECIFIED height, the header's height follows its content rather than any
        // limit set by the parent.
        val mwHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        super.onMeasure(mwWidth, mwHeight)
    }
}
