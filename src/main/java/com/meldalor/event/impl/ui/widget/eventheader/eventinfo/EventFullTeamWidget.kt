/*
 * Renders an event header with two teams, their scores, a serving marker, red cards, a timer,
 * comments, penalty widgets and a match-center last-event strip, and shrinks it as vertical scroll
 * deltas arrive. Callers must pass a clock to init before acceptState, which binds an
 * EventFullTeamVO into every child view, replaces the running timer handler, restarts the pause
 * blink and may start a Glide icon load for the match-center strip. onScrolled turns scroll deltas
 * into an offset from 0 (collapsed) to 1 (expanded), and applyOffset rescales the views from it.
 * The score rows are then re-measured so that both teams' scores in a row keep equal widths. The
 * timer handler, pause animator and icon target are the state that each new acceptState cancels or
 * replaces, and releaseResources stops the timer and the animation.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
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

import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.solrerix.core.common.normalize
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.sp
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.drawable.RoundedRectDrawable
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.core.sportbook.commons.ui.view.penalty.EventPenaltyWidget
import com.meldalor.core.sportbook.commons.ui.view.penalty.EventTeamPenaltyWidget
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.statistics.TeamEventsResultWidget
import kotlin.math.max

/**
 * ConstraintLayout header that also listens for vertical scroll deltas; all of its sizing depends
 * on currentOffset, and its content depends on the last EventFullTeamVO passed to acceptState.
 */
class EventFullTeamWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IOrdinateDeltaScrollListener {

    /**
     * Text sizes are kept in pixels because applyOffset sets them with COMPLEX_UNIT_PX after
     * multiplying by the offset.
     */
    private val fontSize20 = context.sp(20).toFloat()
    private val fontSize16 = context.sp(16).toFloat()
    private val fontSize12 = context.sp(12).toFloat()
    private val fontSize10 = context.sp(10).toFloat()
    private val fontSize8 = context.sp(8).toFloat()

    /**
     * Pixel sizes used as the expanded and collapsed bounds of the clamped values in applyOffset,
     * for example icons between size44 and size58.
     */
    private val size58 = context.dip(58)
    private val size44 = context.dip(44)
    private val size36 = context.dip(36)
    private val size24 = context.dip(24)
    private val size12 = context.dip(12)
    private val size11 = context.dip(11)
    private val size8 = context.dip(8)
    private val size6 = context.dip(6)
    private val size5 = context.dip(5)
    private val size4 = context.dip(4)
    private val size2 = context.dip(2)

    /**
     * Scroll distance in pixels over which the header goes from fully expanded to fully collapsed;
     * currentSlideSize is the part of it still left, from 0 to maxSlideSize.
     */
    private val maxSlideSize = context.dip(150).toFloat()
    private var currentSlideSize = this.maxSlideSize

    private val topBarrier: Barrier
    private val eventProgress: ProgressBar
    private val extraEventTitleTv: TextView
    private val additionalInfoTv: TextView
    private val periodCommentTv: TextView

    private val iconTeam1: ImageView

    private val iconTeam2: ImageView

    private val nameTeam1Tv: TextView
    private val nameTeam2Tv: TextView

    private val team1ScoreContainer: LinearLayout
    private val team2ScoreContainer: LinearLayout

    private val mainScoreTeam1Tv: TextView
    private val mainScoreTeam2Tv: TextView
    private val score2Team1Tv: TextView
    private val score2Team2Tv: TextView
    private val score3Team1Tv: TextView
    private val score3Team2Tv: TextView
    private val redCardTeam1Tv: TextView
    private val redCardTeam2Tv: TextView

    private val servingTeam1Indicator: FrameLayout
    private val servingTeam2Indicator: FrameLayout

    private val team1FixedPenaltyWidget: EventTeamPenaltyWidget
    private val team2FixedPenaltyWidget: EventTeamPenaltyWidget
    private val eventPenaltyContainer: FrameLayout
    private val eventPenaltyWidget: EventPenaltyWidget

    /**
     * The six score views in team-1/team-2 pairs per row, so that a single text size or reset can
     * be applied to all of them at once.
     */
    private val scores: List<TextView>

    private val bottomContainer: LinearLayout
    private val basicInfoContainer: ViewGroup
    private val iconEventPaused: AppCompatImageView
    private val eventTimeTv: TextView
    private val additionalTimeTv: TextView
    private val additionalInfoCommentTv: TextView
    private val scoreCommentTv: TextView
    private val infoCommentTv: TextView
    internal val matchCenterLastEvent: MatchCenterLastEventWidget
    internal val matchCenterLastEventIconsWidget: MatchCenterLastEventIconsWidget
    internal val team1containerView: View
    internal val team2containerView: View
    internal val team1containerPenaltyView: View
    internal val team2containerPenaltyView: View
    private val subscoreCommentTv: TextView

    private val team1Results: TeamEventsResultWidget
    private val team2Results: TeamEventsResultWidget

    /**
     * Ticks the live timer text; it is replaced on every acceptState, paused while the view is not
     * visible and dropped by releaseResources.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * Pending Glide target for the match-center icon, kept so the next acceptState can clear it.
     */
    private var matchCenterIconTarget: CustomTarget<Bitmap>? = null

    /**
     * One white rounded drawable shared by both serving indicators; acceptState assigns it to
     * whichever side is serving.
     */
    private val servingDrawable: RoundedRectDrawable
    /**
     * Set only through init; ensureInitialization makes acceptState fail until it is set.
     */
    private lateinit var clock: IClock

    /**
     * Header expansion from 0 (collapsed) to 1 (expanded), read by applyOffset and
     * showPenaltyWidget.
     */
    private var currentOffset: Float

    /**
     * Stored by savePenaltyWidgetBackgroundColor and passed on only when showPenaltyWidget next
     * binds the scrollable penalty widget.
     */
    private var penaltyWidgetBackgroundColor: IColorVO? = null

    /**
     * Handed to the scrollable penalty widget each time it is bound, so a new callback takes
     * effect on the next acceptState.
     */
    var onPenaltyScroll: PenaltyScrollCallback? = null

    /**
     * Holds the blinking animation of the pause icon; acceptState cancels it every time and
     * restarts it only while the live timer is paused.
     */
    private val pauseAnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Inflates the layout into this view and looks up every child once; the score and comment
     * views are looked up inside their own containers.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_event_full_team_widget, this, true)
        topBarrier = findViewById(R.id.top_barrier)
        eventProgress = findViewById(R.id.event_info_progress)
        extraEventTitleTv = findViewById(R.id.extra_event_title_tv)
        additionalInfoTv = findViewById(R.id.additional_info)
        periodCommentTv = findViewById(R.id.period_comment_tv)
        iconTeam1 = findViewById(R.id.icon_team_1)
        iconTeam2 = findViewById(R.id.icon_team_2)
        nameTeam1Tv = findViewById(R.id.team1)
        nameTeam2Tv = findViewById(R.id.team2)
        team1ScoreContainer = findViewById(R.id.team_1_score_container)
        team2ScoreContainer = findViewById(R.id.team_2_score_container)
        mainScoreTeam1Tv = team1ScoreContainer.findViewById(R.id.main_score_team1)
        mainScoreTeam2Tv = team2ScoreContainer.findViewById(R.id.main_score_team2)
        score2Team1Tv = team1ScoreContainer.findViewById(R.id.score_2_team1)
        score2Team2Tv = team2ScoreContainer.findViewById(R.id.score_2_team2)
        score3Team1Tv = team1ScoreContainer.findViewById(R.id.score_3_team1)
        score3Team2Tv = team2ScoreContainer.findViewById(R.id.score_3_team2)
        redCardTeam1Tv = team1ScoreContainer.findViewById(R.id.red_card_team1)
        redCardTeam2Tv = team2ScoreContainer.findViewById(R.id.red_card_team2)
        servingTeam1Indicator = findViewById(R.id.serving_team_1_indicator)
        servingTeam2Indicator = findViewById(R.id.serving_team_2_indicator)
        team1FixedPenaltyWidget = findViewById(R.id.team_1_fixed_penalty_widget)
        team2FixedPenaltyWidget = findViewById(R.id.team_2_fixed_penalty_widget)
        eventPenaltyContainer = findViewById(R.id.event_penalty_container)
        eventPenaltyWidget = findViewById(R.id.event_penalty_widget)
        scores = listOf(
            mainScoreTeam1Tv, mainScoreTeam2Tv,
            score2Team1Tv, score2Team2Tv,
            score3Team1Tv, score3Team2Tv
        )

        bottomContainer = findViewById(R.id.bottom_container)

        basicInfoContainer = findViewById(R.id.basic_info_container)
        iconEventPaused = basicInfoContainer.findViewById(R.id.icon_event_paused)
        eventTimeTv = basicInfoContainer.findViewById(R.id.time)
        additionalTimeTv = bottomContainer.findViewById(R.id.additional_time)
        additionalInfoCommentTv = bottomContainer.findViewById(R.id.additional_info_comment_tv)
        scoreCommentTv = bottomContainer.findViewById(R.id.score_comment)
        infoCommentTv = bottomContainer.findViewById(R.id.info_comment)
        matchCenterLastEvent = bottomContainer.findViewById(R.id.match_center_event_widget)
        matchCenterLastEventIconsWidget = findViewById(R.id.match_center_event_icon_widget)
        team1containerView = findViewById(R.id.team_1_container_icon)
        team2containerView = findViewById(R.id.team_2_container_icon)
        team1containerPenaltyView = findViewById(R.id.team_1_container_icon_penalty)
        team2containerPenaltyView = findViewById(R.id.team_2_container_icon_penalty)
        subscoreCommentTv = findViewById(R.id.subscore_comment_tv)
        team1Results = findViewById(R.id.team_1_results_widget)
        team2Results = findViewById(R.id.team_2_results_widget)

        servingDrawable = RoundedRectDrawable.Builder()
            .color(IColorVO.Attribute(R.attr.color_white_100).get(context))
            .height(-1)
            .topLeftTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
            .bottomLeftTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
            .build()

        // The widget starts fully expanded, and applyOffset sizes every child to match before any
        // state is bound.
        currentOffset = 1f

        applyOffset()
    }

    /**
     * Each attach resets the header to fully expanded, dropping any collapse left from an earlier
     * scroll.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentSlideSize = maxSlideSize
        currentOffset = 1f
        applyOffset()
    }

    /**
     * Positive dy shrinks the remaining slide and negative dy grows it. For example, with
     * maxSlideSize at 300 px, a remaining 300 and dy = 60 give 240, so the offset is 0.8; any
     * further dy beyond 240 clamps it to 0.
     */
    override fun onScrolled(dy: Int) {
        currentSlideSize = (currentSlideSize - dy).coerceIn(0f, maxSlideSize)
        currentOffset = when (currentSlideSize) {
            0f -> 0f
            else -> currentSlideSize / maxSlideSize
        }
        applyOffset()
        // Runs after applyOffset because the score text size has just changed, and the row widths
        // must be measured again at the new size.
        recalculateWidthAndSetGravity()
    }

    /**
     * Passing null values leaves the displayed texts as they are, so each row is only re-measured
     * and re-aligned; rows that show no text are hidden.
     */
    private fun recalculateWidthAndSetGravity() {
        adjustAndShowScore(mainScoreTeam1Tv, mainScoreTeam2Tv, null, null)
        adjustAndShowScore(score2Team1Tv, score2Team2Tv, null, null)
        adjustAndShowScore(score3Team1Tv, score3Team2Tv, null, null)
    }

    // Scales the header elements between their collapsed and expanded sizes by the current offset
    private fun applyOffset() {
        // Every value is the expanded size times the offset, clamped to a collapsed minimum. At
        // offset 0.5 the icon size is half of size58, which is below size44, so it clamps to
        // size44; at offset 0 every value sits at its lower bound.
        val progressHeight = (size4 * currentOffset).toInt().coerceIn(size2, size4)
        val penaltyPeriodTextSize = (size5 * currentOffset).toInt().coerceIn(size2, size5)
        val nameTeamMinHeight = (size24 * currentOffset).toInt().coerceIn(0, size24)
        val servingTopMargin = (size12 * currentOffset).toInt().coerceIn(size6, size12)
        val eventPenaltyWidgetHeight = (size11 * currentOffset).toInt().coerceIn(size8, size11)
        val iconTeamSize = (size58 * currentOffset).toInt().coerceIn(size44, size58)
        val textSizeTeam = (currentOffset * fontSize16).coerceIn(fontSize12, fontSize16)
        val textSizeScore = (currentOffset * fontSize20).coerceIn(fontSize16, fontSize20)
        val penaltyPeriodSize = (currentOffset * fontSize10).coerceIn(fontSize8, fontSize10)

        eventProgress.layoutParams = (eventProgress.layoutParams as LayoutParams).apply {
            height = progressHeight
        }

        // The barrier margin follows the offset between size6 and size12, which moves the views
        // constrained to the barrier.
        topBarrier.setMargin(servingTopMargin)

        // The start margin is scaled only while team 1's icon is visible, and both team names use
        // that same margin; with the icon gone the names start at 0.
        var iconStartMargin = 0
        if (iconTeam1.visibility == View.VISIBLE) {
            iconStartMargin = (size36 * currentOffset).toInt().coerceIn(0, size36)
        }

        nameTeam1Tv.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTeam)
            minHeight = nameTeamMinHeight
            minimumHeight = nameTeamMinHeight
            layoutParams = (layoutParams as LayoutParams).apply {
                marginStart = iconStartMargin
            }
        }

        nameTeam2Tv.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTeam)
            minHeight = nameTeamMinHeight
            minimumHeight = nameTeamMinHeight
            layoutParams = (layoutParams as LayoutParams).apply {
                marginStart = iconStartMargin
            }
        }

        // The icon alpha comes from normalize applied to the offset with the ranges 0.5..1 and
        // 0..1, so the icons fade as the header collapses.
        val selfIconAlpha = normalize(
            currentOffset,
            0.5f..1f,
            0f..1f
        )
        iconTeam1.alpha = selfIconAlpha
        iconTeam2.alpha = selfIconAlpha

        scores.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeScore) }

        team1FixedPenaltyWidget.changeSinglePenaltySize(eventPenaltyWidgetHeight)
        team2FixedPenaltyWidget.changeSinglePenaltySize(eventPenaltyWidgetHeight)

        // The scrollable penalty widget takes the team icon size as its layout height, so it
        // shrinks together with the icons.
        eventPenaltyWidget.changeSize(
            layoutHeight = iconTeamSize,
            penaltySize = eventPenaltyWidgetHeight,
            penaltyMargin = penaltyPeriodTextSize,
            textSize = penaltyPeriodSize
        )
    }

    /**
     * Only stores the color; nothing is redrawn until the next acceptState that shows the
     * scrollable penalty widget.
     */
    fun savePenaltyWidgetBackgroundColor(color: IColorVO?) {
        penaltyWidgetBackgroundColor = color
    }

    /**
     * Binds a whole view object. It throws if init has not been called, replaces the timer handler
     * and icon load, and ends with applyOffset so that sizes depending on the newly set
     * visibility, such as the icon margin, are applied again.
     */
    fun acceptState(viewObject: EventFullTeamVO) {
        ensureInitialization()

        extraEventTitleTv.setTextOrMakeGone(viewObject.extraEventTitle)
        additionalInfoTv.setTextOrMakeGone(viewObject.additionalInfo)

        setTeamInfo(iconTeam1, nameTeam1Tv, viewObject.iconTeam1, viewObject.team1)
        setTeamInfo(iconTeam2, nameTeam2Tv, viewObject.iconTeam2, viewObject.team2)

        // Texts are cleared first, so adjustAndShowScore hides any row where either team's value
        // is missing. For example, scores1 with three entries and scores2 with two leave the third
        // row gone.
        scores.forEach { it.text = null }
        adjustAndShowScore(mainScoreTeam1Tv, mainScoreTeam2Tv, viewObject.scores1?.getOrNull(0), viewObject.scores2?.getOrNull(0))
        adjustAndShowScore(score2Team1Tv, score2Team2Tv, viewObject.scores1?.getOrNull(1), viewObject.scores2?.getOrNull(1))
        adjustAndShowScore(score3Team1Tv, score3Team2Tv, viewObject.scores1?.getOrNull(2), viewObject.scores2?.getOrNull(2))

        when {
            // In this method visibility is written only when it differs from the target, and each
            // results widget is shown and bound only when its list is not empty.
            viewObject.team1Results.isEmpty() -> if(!team1Results.isGone) {
                team1Results.visibility = View.GONE
            }
            else -> {
                if(!team1Results.isVisible) {
                    team1Results.visibility = View.VISIBLE
                }
                team1Results.setViewObject(viewObject.team1Results)
            }
        }
        when {
            viewObject.team2Results.isEmpty() -> if(!team2Results.isGone) {
                team2Results.visibility = View.GONE
            }
            else -> {
                if(!team2Results.isVisible) {
                    team2Results.visibility = View.VISIBLE
                }
                team2Results.setViewObject(viewObject.team2Results)
            }
        }

        // Red cards are summed over every overtime extractor, skipping nulls, plus the main
        // extractor. For example, overtime counts 1, null and 2 plus a main count of 1 give 4; a
        // total of 0 becomes null.
        val team1RedCards =
            viewObject.overtimeEventCommentsExtractor.mapNotNull { it.team1RedCardCount }.sum() +
                    (viewObject.commentExtractor?.team1RedCardCount ?: 0)
        val team2RedCards =
            viewObject.overtimeEventCommentsExtractor.mapNotNull { it.team2RedCardCount }.sum() +
                    (viewObject.commentExtractor?.team2RedCardCount ?: 0)

        val team1RedCardCountStr = team1RedCards.takeIf { it > 0 }?.toString()
        val team2RedCardCountStr = team2RedCards.takeIf { it > 0 }?.toString()
        redCardTeam1Tv.setTextOrMakeGone(team1RedCardCountStr)
        redCardTeam2Tv.setTextOrMakeGone(team2RedCardCountStr)

        // A null serving value hides both markers, 1 marks team 1, and every other value, such as
        // 2, marks team 2.
        when (viewObject.serving) {
            null -> {
                if(!servingTeam1Indicator.isInvisible) {
                    servingTeam1Indicator.visibility = View.INVISIBLE
                }
                if(!servingTeam2Indicator.isInvisible) {
                    servingTeam2Indicator.visibility = View.INVISIBLE
                }
            }
            1 -> {
                if(!servingTeam1Indicator.isVisible) {
                    servingTeam1Indicator.visibility = View.VISIBLE
                }
                if(!servingTeam2Indicator.isInvisible) {
                    servingTeam2Indicator.visibility = View.INVISIBLE
                }
                servingTeam1Indicator.background = servingDrawable
            }
            else -> {
                if(!servingTeam2Indicator.isVisible) {
                    servingTeam2Indicator.visibility = View.VISIBLE
                }
                if(!servingTeam1Indicator.isInvisible) {
                    servingTeam1Indicator.visibility = View.INVISIBLE
                }
                servingTeam2Indicator.background = servingDrawable
            }
        }

        // Only a live timer can be paused; upcoming, not-started, finished and empty states always
        // hide the pause icon.
        val eventIsPaused = (viewObject.eventTime as? EventTimeState.Live)?.timer?.isPaused() == true
        if(eventIsPaused) {
            if(!iconEventPaused.isVisible) {
                iconEventPaused.visibility = View.VISIBLE
            }
        } else {
            if(!iconEventPaused.isGone) {
                iconEventPaused.visibility = View.GONE
            }
        }
        // Any earlier blink is cancelled on each call. Only the first animator ever created is
        // added to the set, and later ones are discarded, so starting the set restarts that same
        // alpha loop between 1 and 0.3 every 600 ms, reversing forever.
        pauseAnimatorSet.cancel()
        if(eventIsPaused) {
            val animator = ObjectAnimator.ofFloat(iconEventPaused, "alpha", 1f, .3f).apply {
                duration = 600
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(animator)
            pauseAnimatorSet.start()
        }

        val commentExtractor = viewObject.commentExtractor

        additionalTimeTv.setTextOrMakeGone(commentExtractor?.additionalTimeComment)
        // The extra comment text excludes the types that other views show or that are not
        // displayed here, such as period, scores and red cards.
        additionalInfoCommentTv.setTextOrMakeGone(commentExtractor?.getCommentWithout(listOf(
                EventCommentType.PERIOD, EventCommentType.EXTERNAL_URL, EventCommentType.OVERTIME, EventCommentType.SETS,
                EventCommentType.SCORES, EventCommentType.EVENT_FINISHED, EventCommentType.EVENT_NOT_STARTED, EventCommentType.TIMEOUT,
                EventCommentType.RED_CARDS
        )))
        // The score comment is shown only when the view object asks for it, even if the extractor
        // has one.
        scoreCommentTv.setTextOrMakeGone(if(viewObject.shouldShowScoreComment) commentExtractor?.scores else null)
        periodCommentTv.setTextOrMakeGone(commentExtractor?.periodComment)
        infoCommentTv.setTextOrMakeGone(commentExtractor?.infoComment)

        // The previous handler is stopped before any branch replaces it, so at most one handler
        // updates eventTimeTv.
        eventTimerHandler?.cancel()
        when (val state = viewObject.eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null
                eventTimeTv.setText(state.startDate)
                if(!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            is EventTimeState.Live -> {
                // The time is written at once from the clock, before the handler's first tick.
                eventTimeTv.setText(state.timer.formattedCurrentTimer(clock.currentTimeMillis))
                eventTimerHandler = EventTimerHandler(clock, state.timer) { formattedTimer ->
                        eventTimeTv.setText(formattedTimer)
                        val totalPeriodsDuration = viewObject.totalPeriodsDuration
                        eventProgress.run {
                            // Progress is the timer's share of all periods in percent. For
                            // example, 2,700,000 ms out of 5,400,000 gives 50; without a total
                            // duration it stays 0.
                            progress = if(totalPeriodsDuration == null) {
                                0
                            } else {
                                (100 * state.timer.timerMillis / totalPeriodsDuration).toInt()
                            }
                        }
                    }.apply {
                    start()
                }
                if(!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            is EventTimeState.NotStarted -> {
                eventTimerHandler = null
                eventTimeTv.setText(state.comment)
                if(!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            is EventTimeState.Finished -> {
                eventTimerHandler = null
                eventTimeTv.setText(state.comment)
                if(!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = View.VISIBLE
                }
            }
            // Empty is the only state that hides the time view; every other state shows it.
            EventTimeState.Empty -> {
                eventTimerHandler = null
                if(!eventTimeTv.isGone) {
                    eventTimeTv.visibility = View.GONE
                }
            }
        }

        val eventPenaltyVO = viewObject.eventPenaltyVO
        val matchCenterData = viewObject.matchCenterData
        // An icon load still running for an earlier state is cleared, so it cannot show that
        // state's event later.
        matchCenterIconTarget?.let { Glide.with(context).clear(it) }
        matchCenterIconTarget = null

        // The match-center strip is shown only when a latest event name exists. The penalty layout
        // of the icons is chosen only when both teams have penalties and the scrollable penalty
        // widget, not the fixed one, will be shown.
        if(matchCenterData?.latestEventName != null) {
            if (shouldShowPenaltyWidgets(viewObject) && eventPenaltyVO != null && !isFixedPenaltyWidget(eventPenaltyVO)) {
                acceptStatesForMatchCenter(matchCenterData, viewObject.matchCenterOpacity, true)
            } else {
                acceptStatesForMatchCenter(matchCenterData, viewObject.matchCenterOpacity, false)
            }
        } else {
            if (!matchCenterLastEvent.isGone) {
                matchCenterLastEvent.visibility = View.GONE
            }
            if (!matchCenterLastEventIconsWidget.isGone) {
                matchCenterLastEventIconsWidget.visibility = View.GONE
            }
        }

        // The fixed or scrollable penalty widgets are bound only when both teams have penalty
        // data; otherwise only the scrollable widget's listener is removed.
        if (shouldShowPenaltyWidgets(viewObject) && eventPenaltyVO != null) {
            showPenaltyWidget(eventPenaltyVO)
        } else {
            eventPenaltyWidget.removeListener()
        }

        basicInfoContainer.adjustVisibilityToChildren()

        when {
            viewObject.showProgress -> if(!eventProgress.isVisible) {
                eventProgress.visibility = View.VISIBLE
            }
            else -> if(!eventProgress.isGone) {
                eventProgress.visibility = View.GONE
            }
        }

        subscoreCommentTv.setTextOrMakeGone(viewObject.subscoreComment)
        applyOffset()
    }

    /**
     * A null icon hides the icon view; otherwise the icon is loaded into it and shown. The team
     * name is always set.
     */
    private fun setTeamInfo(iconView: ImageView, teamTextView: TextView, icon: IImageVO?, team: IStringVO) {
        when (icon) {
            null -> {
                if(!iconView.isGone) {
                    iconView.visibility = View.GONE
                }
            }
            else -> {
                icon.into(iconView)
                if(!iconView.isVisible) {
                    iconView.visibility = View.VISIBLE
                }
            }
        }
        teamTextView.text = team.get(context)
    }

    /**
     * Shows one score row and gives both views the same width. With either value missing, the row
     * is hidden only if both views already show no text; otherwise whichever value exists is
     * written and the other view keeps its current text.
     */
    private fun adjustAndShowScore(
        score1: TextView,
        score2: TextView,
        score1VO: IStringVO?,
        score2VO: IStringVO?
    ) {
        if(score1VO == null || score2VO == null) {
            if(score1.text.isNullOrEmpty() && score2.text.isNullOrEmpty()) {
                if(!score1.isGone) {
                    score1.visibility = View.GONE
                }
                if(!score2.isGone) {
                    score2.visibility = View.GONE
                }
                return
            }
        }

        val score1Text = score1VO?.get(score1.context)
        val score2Text = score2VO?.get(score2.context)

        if(!score1.isVisible) {
            score1.visibility = View.VISIBLE
        }
        if(!score2.isVisible) {
            score2.visibility = View.VISIBLE
        }
        score1Text?.let { score1.text = it }
        score2Text?.let { score2.text = it }

        // Both the incoming lengths and the displayed lengths must differ to use END; with no
        // incoming values only the displayed lengths count. For example,
        // "10" against "5" aligns to the end, while "3" against "4" stays centred.
        val gravity = if ((score1Text == null && score2Text == null || score1Text?.length != score2Text?.length) && score1.text.length != score2.text.length) {
            Gravity.END
        } else {
            Gravity.CENTER
        }

        // The views are measured without limits, so measuredWidth reflects the current text at the
        // text size applyOffset last set.
        score1.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        score2.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        // Both scores of a row share the widest measured width
        val maxWidth = max(score1.measuredWidth, score2.measuredWidth);

        // The views take a fixed width and the measured height through LinearLayout params, so
        // these views must stay direct children of the LinearLayout score containers.
        score1.run {
            this.gravity = gravity
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = maxWidth
                height = measuredHeight
            }
        }
        score2.run {
            this.gravity = gravity
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = maxWidth
                height = measuredHeight
            }
        }
    }

    /**
     * True only when both teams have penalty data; a missing eventPenaltyVO counts as false.
     */
    private fun shouldShowPenaltyWidgets(viewObject: EventFullTeamVO?): Boolean {
        return viewObject?.eventPenaltyVO?.team1PenaltyVO != null
                && viewObject?.eventPenaltyVO?.team2PenaltyVO != null
    }

    /**
     * The fixed layout applies when both teams have exactly the default number of penalty entries.
     * For example, with a default of 5, counts of 5 and 5 are fixed, while 6 and 5 use the
     * scrollable widget.
     */
    private fun isFixedPenaltyWidget(eventPenaltyVO: EventPenaltyVO): Boolean {
        val team1PenaltyCount = eventPenaltyVO.team1PenaltyVO.teamPenaltyStateList.size
        val team2PenaltyCount = eventPenaltyVO.team2PenaltyVO.teamPenaltyStateList.size
        return team1PenaltyCount == eventPenaltyVO.defaultPenaltyAmount
                && team2PenaltyCount == eventPenaltyVO.defaultPenaltyAmount
    }

    private fun showPenaltyWidget(
        eventPenaltyVO: EventPenaltyVO
    ) {
        // These sizes are the current offset times the expanded sizes, with no clamping, and are
        // passed to the penalty widgets when they are bound.
        val eventPenaltyWidgetHeight = (size11 * currentOffset).toInt()
        val eventPenaltyWidgetWidth = (size58 * currentOffset).toInt()
        val penaltyPeriodSize = fontSize10 * currentOffset
        val penaltyPeriodTextSize = (size5 * currentOffset).toInt()

        // Exactly one form is filled in: the fixed per-team widgets or the scrollable shared
        // widget, and the other is set to its empty state.
        if (isFixedPenaltyWidget(eventPenaltyVO)) {
            eventPenaltyWidget.acceptEmptyState()
            eventPenaltyWidget.removeListener()

            team1FixedPenaltyWidget.acceptState(eventPenaltyVO.team1PenaltyVO, eventPenaltyWidgetHeight)
            team2FixedPenaltyWidget.acceptState(eventPenaltyVO.team2PenaltyVO, eventPenaltyWidgetHeight)
        } else {
            team1FixedPenaltyWidget.acceptEmptyState()
            team2FixedPenaltyWidget.acceptEmptyState()

            eventPenaltyWidget.acceptState(
                eventPenaltyVO,
                backgroundColor = penaltyWidgetBackgroundColor,
                currentLayoutHeight = eventPenaltyWidgetWidth,
                currentPenaltySize = eventPenaltyWidgetHeight,
                currentPenaltyMargin = penaltyPeriodTextSize,
                currentTextSize = penaltyPeriodSize,
                onPenaltyScrollCallback = onPenaltyScroll
            )
            // The match-center icons are shown while penalties are visible in the scrollable
            // widget and hidden otherwise.
            eventPenaltyWidget.addListener { isPenaltyVisible ->
                when {
                    isPenaltyVisible -> matchCenterLastEventIconsWidget.showWidget()
                    else -> matchCenterLastEventIconsWidget.hideWidget()
                }
            }

            // Both the container and the widget are raised so that they draw above the other
            // children of their parents.
            eventPenaltyContainer.bringToFront()
            eventPenaltyWidget.bringToFront()
        }
    }

    /**
     * Stops the pause blink and the timer. A pending match-center icon load is cleared only by the
     * next acceptState.
     */
    fun releaseResources() {
        pauseAnimatorSet.cancel()
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }

    /**
     * The same handler is restarted once this view becomes visible again and is stopped otherwise;
     * with no handler nothing happens.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if(visibility == View.VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    /**
     * Must be called before the first acceptState, which reads the clock for live timers.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        if(!::clock.isInitialized) {
            throw IllegalStateException("Clock must be initialized")
        }
    }

    // Exact width from the parent, height is left unbounded
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        MeasureSpec.getSize(widthMeasureSpec),
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * Shows the match-center strip and its team icons. Without an icon URL both are bound at once
     * with no bitmap and with the plain team containers. With a URL nothing is bound until Glide
     * delivers the bitmap, and the alpha is applied each time.
     */
    private fun acceptStatesForMatchCenter(
        matchCenterDataLocal: MatchCenterData,
        @FloatRange(from = 0.0, to = 1.0) alpha: Float,
        isPenaltyVisible: Boolean = false
    ) {

        if(matchCenterDataLocal.latestEventIconUrl == null) {
            matchCenterLastEvent.acceptState(matchCenterDataLocal, iconBitmap = null)
            matchCenterLastEvent.setAlpha(alpha)
            if (!matchCenterLastEvent.isVisible) {
                matchCenterLastEvent.visibility = View.VISIBLE
            }
            matchCenterLastEventIconsWidget.acceptState(matchCenterDataLocal, team1containerView, team2containerView, iconBitmap = null)
        } else {
            // The icon is requested as a 16 dp square bitmap through a CustomTarget of that size.
            val iconHeight = dip(16)
            val iconWidth = dip(16)
            matchCenterIconTarget = Glide.with(context)
                .asBitmap()
                .load(GlideUrl(matchCenterDataLocal.latestEventIconUrl))
                .into(
                    object : CustomTarget<Bitmap>(iconWidth, iconHeight) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            matchCenterLastEvent.acceptState(matchCenterDataLocal, iconBitmap = resource)
                            matchCenterLastEvent.setAlpha(alpha)
                            if (!matchCenterLastEvent.isVisible) {
                                matchCenterLastEvent.visibility = View.VISIBLE
                            }
                            // While the penalty widget is shown the icons are anchored to the penalty containers
                            val team1Container = if (isPenaltyVisible) team1containerPenaltyView else team1containerView
                            val team2Container = if (isPenaltyVisible) team2containerPenaltyView else team2containerView
                            matchCenterLastEventIconsWidget.acceptState(
                                matchCenterDataLocal,
                                team1Container,
                                team2Container,
                                isPenaltyVisible,
                                resource
                            )
                        }

                        // Nothing is done when Glide clears the load, so no placeholder is set on
                        // either widget.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    }
                )
        }
    }
}
