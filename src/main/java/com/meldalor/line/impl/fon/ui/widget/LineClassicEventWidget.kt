/*
 * Binds one LineClassicEventVO into an inflated event row: titles, team names and logos, up to
 * three score columns, red cards, a serving indicator, a styled comment line, the event time,
 * status icons, a sub-events button and penalty widgets. acceptState is the only entry point; it
 * needs init(clock) first, stores the VO for the row click, and rewrites every view on each call
 * so that a recycled row carries nothing over. The widths that adjustAndShowScore returns feed
 * adjustAndShowPenaltyCount, which places the penalty count between the two team rows. The widget
 * owns a live EventTimerHandler and an endless pause animation. Both are cancelled on rebind, the
 * timer follows visibility changes, and releaseResources stops both.
 */
package com.meldalor.line.impl.fon.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams

import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeInvisible
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.core.sportbook.commons.ui.view.penalty.TeamPenaltyWidget
import com.meldalor.core.sportbook.commons.ui.view.scorechange.ScoreChangeWidget
import com.meldalor.line.commons.ui.data.SubEventsState
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO
import com.google.android.flexbox.FlexboxLayout

class LineClassicEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through init; acceptState refuses to run until it is set, because a live event
     * builds its timer from it.
     */
    private lateinit var clock: IClock

    /**
     * One set is reused for the life of the view; its single pulse animator is added on the first
     * paused bind and then kept, so later binds only cancel and start it.
     */
    private val pauseAnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Colors and backgrounds for the three sub-event states are resolved once from theme
     * attributes, so a bind only swaps references on subEventTv.
     */
    private val textColorEmptySubEvents = IColorVO.Attribute(R.attr.color_grey_900_40).get(context)
    private val bgEmptySubEvents = GradientDrawable().apply {
        setColor(IColorVO.Attribute(R.attr.color_bg_grey_500_05).get(context))
        cornerRadius = dip(4).toFloat()
    }
    private val textColorExistSubEvents = IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
    /**
     * Only the Exist state draws a 1dp border around the rounded background.
     */
    private val bgExistSubEvents = GradientDrawable().apply {
        setColor(IColorVO.Attribute(R.attr.color_bg_grey_700_05).get(context))
        setStroke(dip(1), IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))
        cornerRadius = dip(4).toFloat()
    }
    private val textColorOpenedSubEvents = IColorVO.Attribute(R.attr.color_bg_content_100).get(context)
    private val bgOpenedSubEvents = GradientDrawable().apply {
        setColor(IColorVO.Attribute(R.attr.color_grey_900_80).get(context))
        cornerRadius = dip(4).toFloat()
    }

    private val extraEventTitleTv: TextView
    private val team1Iv: ImageView
    private val team1Tv: TextView
    private val team2Container: LinearLayout
    private val team2Iv: ImageView
    private val team2Tv: TextView
    private val eventTimeContainer: LinearLayout
    private val iconEventBlockedIv: AppCompatImageView
    private val iconEventPausedIv: AppCompatImageView
    private val eventTimeTv: TextView
    private val iconTranslationsContainer: LinearLayout
    private val iconTranslationIv: AppCompatImageView
    private val iconMatchCenterIv: AppCompatImageView
    private val iconAudioTranslationIv: AppCompatImageView
    private val iconStatisticsIv: AppCompatImageView
    private val flexboxContainer: FlexboxLayout
    private val additionalTimeTv: TextView
    private val periodCommentTv: TextView
    private val matchOfTheDayLabelTv: TextView
    private val namePrefixTv: TextView
    private val commentTv: TextView
    private val servingTeam1Indicator: FrameLayout
    private val servingTeam2Indicator: FrameLayout
    private val subEventTv: TextView
    private val redCardTeam1Tv: TextView
    private val team1Score1Tv: TextView
    private val team1Score2Tv: TextView
    private val team1Score3Tv: TextView
    private val redCardTeam2Tv: TextView
    private val team2Score1Tv: TextView
    private val team2Score2Tv: TextView
    private val team2Score3Tv: TextView
    private val team1PenaltyWidget: TeamPenaltyWidget
    private val team2PenaltyWidget: TeamPenaltyWidget
    private val penaltyCountTv: TextView
    private val space: Space
    private val teamsFrame: FrameLayout
    private val scoreChangeWidget: ScoreChangeWidget
    /**
     * Captured in init right after inflation, before any bind changes them;
     * adjustAndShowPenaltyCount restores them when there is no count to show.
     */
    private val defaultSpaceWidth: Int
    /**
     * This is the inflated params object itself; the count path assigns a fresh object instead of
     * editing it, so this saved copy stays unchanged.
     */
    private val defaultPenaltyCountLayoutParams: ViewGroup.LayoutParams

    /**
     * Non-null only while the bound event is live; every bind cancels it first.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * Scratch rectangle reused for the penalty widgets' bounds on each bind.
     */
    private val offsetViewBounds = Rect()

    /**
     * Null until the first acceptState, so a tap before binding does nothing.
     */
    private var viewObject: LineClassicEventVO? = null

    var onWidgetClickListener: (LineClassicEventVO) -> Unit = {}
    /**
     * Must be assigned before a sub-event tap in the Exist or Opened state, or Kotlin throws
     * UninitializedPropertyAccessException; it receives tournamentID, eventId and the requested
     * expanded state.
     */
    lateinit var onSubEventsClickListener: (Int, Int, Boolean) -> Unit

    init {
        // attachToRoot is true, so the layout's children become children of this LinearLayout, and
        // the lookups below can run right after.
        LayoutInflater.from(context).inflate(R.layout.v_line_classic_event_widget, this, true)

        // The listener reads viewObject at tap time, so it always reports the most recent bind.
        setOnClickListener {
            viewObject?.let {
                onWidgetClickListener(it)
            }
        }

        extraEventTitleTv = findViewById(R.id.extra_event_title_tv)
        team1Iv = findViewById(R.id.team1_logo)
        team1Tv = findViewById(R.id.team1)
        team2Container = findViewById(R.id.team2_container)
        // Team 2 views are looked up inside team2Container, which the team-name branches show or
        // hide as one unit.
        team2Iv = team2Container.findViewById(R.id.team2_logo)
        team2Tv = team2Container.findViewById(R.id.team2)
        eventTimeContainer = findViewById(R.id.event_time_container)
        iconEventBlockedIv = findViewById(R.id.icon_event_blocked)
        iconEventPausedIv = findViewById(R.id.icon_event_paused)
        eventTimeTv = findViewById(R.id.event_time_tv)
        iconTranslationsContainer = findViewById(R.id.icon_translations_container)
        iconTranslationIv = findViewById(R.id.icon_translation)
        iconMatchCenterIv = findViewById(R.id.icon_match_center)
        iconAudioTranslationIv = findViewById(R.id.icon_audio_translation)
        iconStatisticsIv = findViewById(R.id.icon_statistics)
        flexboxContainer = findViewById(R.id.flexbox_container)
        additionalTimeTv = findViewById(R.id.additional_time)
        periodCommentTv = findViewById(R.id.period_comment_tv)
        matchOfTheDayLabelTv = findViewById(R.id.match_of_the_day_label_tv)
        namePrefixTv = findViewById(R.id.name_prefix_tv)
        commentTv = findViewById(R.id.comment_tv)
        servingTeam1Indicator = findViewById(R.id.serving_team_1_indicator)
        servingTeam2Indicator = findViewById(R.id.serving_team_2_indicator)
        subEventTv = findViewById(R.id.sub_event)
        redCardTeam1Tv = findViewById(R.id.red_card_team1)
        team1Score1Tv = findViewById(R.id.score1_team1)
        team1Score2Tv = findViewById(R.id.score2_team1)
        team1Score3Tv = findViewById(R.id.score3_team1)
        redCardTeam2Tv = team2Container.findViewById(R.id.red_card_team2)
        team2Score1Tv = team2Container.findViewById(R.id.score1_team2)
        team2Score2Tv = team2Container.findViewById(R.id.score2_team2)
        team2Score3Tv = team2Container.findViewById(R.id.score3_team2)
        team1PenaltyWidget = findViewById(R.id.penalty_team1)
        team2PenaltyWidget = findViewById(R.id.penalty_team2)
        penaltyCountTv = findViewById(R.id.penalty_count_tv)
        space = findViewById(R.id.space)
        // The width is read as an Int and the params object is held by reference, both before any
        // bind touches them.
        defaultSpaceWidth = space.layoutParams.width
        defaultPenaltyCountLayoutParams = penaltyCountTv.layoutParams
        teamsFrame = findViewById(R.id.teams_frame)
        scoreChangeWidget = findViewById(R.id.score_change_widget)
    }

    /**
     * Rebinding the same instance with a new VO is expected; onOnAnimationEndCallback is handed
     * only to the score-change widget, and only when the score has changed.
     */
    fun acceptState(
        viewObject: LineClassicEventVO,
        onOnAnimationEndCallback:
        ScoreChangeOnAnimationEndCallback? = null,
    ) {
        // Throws IllegalStateException when init was not called first.
        ensureInitialization()

        // Must come before adjustAndShowPenaltyCount, which reads the penalty data from this field
        // rather than from the parameter.
        this.viewObject = viewObject

        extraEventTitleTv.setTextOrMakeGone(viewObject.extraEventTitle)

        if (viewObject.isMatchOfTheDay) {
            matchOfTheDayLabelTv.makeVisible()
        } else {
            matchOfTheDayLabelTv.makeGone()
        }

        namePrefixTv.setTextOrMakeGone(viewObject.namePrefix)

        val eventScoreChangeVO = viewObject.eventScoreChangeVO

        // A null score-change VO counts as unchanged: the widget is hidden and not bound.
        if (eventScoreChangeVO?.hasChanged == true) {
            scoreChangeWidget.makeVisible()
        } else {
            scoreChangeWidget.makeGone()
        }

        if (eventScoreChangeVO != null && eventScoreChangeVO.hasChanged) {
            scoreChangeWidget.acceptState(eventScoreChangeVO, onOnAnimationEndCallback)
        }

        val eventScore = viewObject.eventScore

        // The first three score entries map to the three columns; later entries are ignored and
        // missing ones hide their column. With two entries, column3Width is null and the penalty
        // count follows column2Width.
        val column1Width = adjustAndShowScore(
            team1score = team1Score1Tv,
            team2score = team2Score1Tv,
            eventScore = eventScore?.getOrNull(0)
        )
        val column2Width = adjustAndShowScore(
            team1score = team1Score2Tv,
            team2score = team2Score2Tv,
            eventScore = eventScore?.getOrNull(1)
        )
        val column3Width = adjustAndShowScore(
            team1score = team1Score3Tv,
            team2score = team2Score3Tv,
            eventScore = eventScore?.getOrNull(2)
        )
        // The penalty count and the spacer follow the last shown score column; a row without
        // scores uses width 0, which also resets a count left from an earlier bind.
        adjustAndShowPenaltyCount(penaltyCountTv, column3Width ?: column2Width ?: column1Width ?: 0)

        // Red cards come only from the first score entry; a missing entry or a count of 0 or less
        // passes null.
        val team1RedCardCount = viewObject.eventScore?.firstOrNull()?.team1RedCardCount ?: 0
        val team2RedCardCount = viewObject.eventScore?.firstOrNull()?.team2RedCardCount ?: 0

        redCardTeam1Tv.setTextOrMakeGone(if (team1RedCardCount > 0) team1RedCardCount.toString() else null)
        redCardTeam2Tv.setTextOrMakeGone(if (team2RedCardCount > 0) team2RedCardCount.toString() else null)

        val teamNames = viewObject.teamNames

        // SingleNameWithTeam2Score keeps the team 2 row shown for its scores while making its name
        // and logo invisible; SingleNameWithoutTeam2Score hides the whole row.
        if (teamNames is TeamNames.SingleNameWithTeam2Score) {
            team1Tv.setTextOrMakeGone(teamNames.name)
            team2Container.makeVisible()
            team2Iv.makeInvisible()
            team2Tv.makeInvisible()
        } else if (teamNames is TeamNames.SingleNameWithoutTeam2Score) {
            team1Tv.setTextOrMakeGone(teamNames.name)
            team2Container.makeGone()
        } else if (teamNames is TeamNames.MultipleName) {
            team1Tv.setTextOrMakeGone(teamNames.teamName1)
            team2Container.makeVisible()
            team2Tv.setTextOrMakeGone(teamNames.teamName2)
            val logoTeam2 = viewObject.logoTeam2

            if (logoTeam2 != null) {
                logoTeam2.into(team2Iv)
                team2Iv.makeVisible()
            } else {
                team2Iv.makeGone()
            }
        }


        // The team 1 logo is set in every team-name case, after the branch above.
        val logoTeam1 = viewObject.logoTeam1

        if (logoTeam1 != null) {
            logoTeam1.into(team1Iv)
            team1Iv.makeVisible()
        } else {
            team1Iv.makeGone()
        }

        // The serving side's indicator gets a circle chosen by discipline. The other side is made
        // invisible rather than gone, while no serving team hides both.
        when (viewObject.serving) {
            ServingTeam.TEAM_1 -> {
                servingTeam1Indicator.makeVisible()
                servingTeam2Indicator.makeInvisible()
                servingTeam1Indicator.background = DisciplineUtils.getCircleDrawableByDiscipline(
                    disciplineId = viewObject.disciplineId,
                    context = context
                )
            }
            ServingTeam.TEAM_2 -> {
                servingTeam2Indicator.makeVisible()
                servingTeam1Indicator.makeInvisible()
                servingTeam2Indicator.background = DisciplineUtils.getCircleDrawableByDiscipline(
                    disciplineId = viewObject.disciplineId,
                    context = context
                )
            }
            null -> {
                servingTeam1Indicator.makeGone()
                servingTeam2Indicator.makeGone()
            }
        }

        // The four parts are joined, each in its own text style, with two spaces after every
        // non-empty part. For example, with "1:0", "", "2:2" and "" the text is "1:0  2:2  ",
        // which ends in the separator.
        val scoreComment = viewObject.scoreComment
        val extraEventScoreComment = viewObject.extraEventScoreComment.get(context)
        val previousMatchScoreComment = viewObject.previousMatchScoreComment
        val additionalInfoComment = viewObject.additionalInfoComment

        additionalTimeTv.setTextOrMakeGone(viewObject.extraTime)
        periodCommentTv.setTextOrMakeGone(viewObject.period)

        commentTv.setTextOrMakeGone(
            SpannableStringBuilder()
                .append(
                    scoreComment.style(
                        R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100,
                        context
                    )
                )
                .append(if (scoreComment.isNotEmpty()) "  " else "")
                .append(
                    extraEventScoreComment.style(
                        R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100,
                        context
                    )
                )
                .append(if (extraEventScoreComment.isNotEmpty()) "  " else "")
                .append(
                    previousMatchScoreComment.style(
                        R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100,
                        context
                    )
                )
                .append(if (previousMatchScoreComment.isNotEmpty()) "  " else "")
                .append(
                    additionalInfoComment.style(
                        R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60,
                        context
                    )
                )
                .append(if (additionalInfoComment.isEmpty()) "" else "  ")
        )

        // Cancelled before the new state is chosen, so a recycled row stops writing the old
        // event's time into eventTimeTv.
        eventTimerHandler?.cancel()

        when (viewObject.eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null
                eventTimeTv.setText((viewObject.eventTime as EventTimeState.Upcoming).startDate)
                eventTimeTv.makeVisible()
            }
            is EventTimeState.Live -> {
                // Only a live event gets a handler; it uses the clock from init, writes each tick
                // into eventTimeTv and starts at once.
                eventTimerHandler = EventTimerHandler(
                    clock = clock,
                    vo = (viewObject.eventTime as EventTimeState.Live).timer,
                    onTick = { eventTimeTv.setText(it) }
                ).also {
                    it.start()
                }
                eventTimeTv.makeVisible()
            }
            is EventTimeState.NotStarted -> {
                eventTimerHandler = null
                eventTimeTv.setText((viewObject.eventTime as EventTimeState.NotStarted).comment)
                eventTimeTv.makeVisible()
            }
            is EventTimeState.Finished -> {
                eventTimerHandler = null
                eventTimeTv.setText((viewObject.eventTime as EventTimeState.Finished).comment)
                eventTimeTv.makeVisible()
            }
            // The handler is cleared here and in every other non-live branch, after being
            // cancelled above.
            EventTimeState.Empty -> {
                eventTimerHandler = null
                eventTimeTv.makeGone()
            }
        }

        if (viewObject.isBlocked) {
            iconEventBlockedIv.makeVisible()
        } else {
            iconEventBlockedIv.makeGone()
        }

        if (viewObject.isTranslationExist) {
            iconTranslationIv.makeVisible()
        } else {
            iconTranslationIv.makeGone()
        }

        if (viewObject.isMatchCenterExist) {
            iconMatchCenterIv.makeVisible()
        } else {
            iconMatchCenterIv.makeGone()
        }

        if (viewObject.isAudioTranslationExist) {
            iconAudioTranslationIv.makeVisible()
        } else {
            iconAudioTranslationIv.makeGone()
        }

        if (viewObject.hasStatistics) {
            iconStatisticsIv.makeVisible()
        } else {
            iconStatisticsIv.makeGone()
        }

        // Paused means live with a timer that reports pause; any other state shows no pause icon.
        val eventTimeIsPaused =
            viewObject.eventTime is EventTimeState.Live &&
                    (viewObject.eventTime as EventTimeState.Live).timer.isPaused()

        if (eventTimeIsPaused) {
            iconEventPausedIv.makeVisible()
        } else {
            iconEventPausedIv.makeGone()
        }

        // Cancelled on every bind, so the pulse stops once the event is no longer paused.
        pauseAnimatorSet.cancel()
        if (eventTimeIsPaused) {
            // The pulse is added to the AnimatorSet only once; it runs from alpha 1 to 0.3
            // over 600ms, reverses, and repeats without end until the next cancel.
            if (pauseAnimatorSet.childAnimations.isEmpty()) {
                pauseAnimatorSet.play(
                    ObjectAnimator.ofFloat(iconEventPausedIv, "alpha", 1f, 0.3f).apply {
                        duration = 600L
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                    }
                )
            }
            pauseAnimatorSet.start()
        }

        // isActivated mirrors the expanded flag. The click lambdas capture this bind's VO, so the
        // value sent is fixed as !isExpanded until the owner rebinds with a new state.
        if (viewObject.subEvents != null) {
            subEventTv.makeVisible()
            subEventTv.isActivated = viewObject.isExpanded
            subEventTv.setText(viewObject.subEvents.text.get(context))

            if (viewObject.subEvents is SubEventsState.Exist) {
                subEventTv.background = bgExistSubEvents
                subEventTv.setTextColor(textColorExistSubEvents)
                subEventTv.setOnClickListener {
                    onSubEventsClickListener(viewObject.tournamentID, viewObject.eventId, !viewObject.isExpanded)
                }
            } else if (viewObject.subEvents is SubEventsState.Empty) {
                subEventTv.background = bgEmptySubEvents
                subEventTv.setTextColor(textColorEmptySubEvents)
                // In the Empty state taps no longer reach onSubEventsClickListener.
                subEventTv.setOnClickListener(null)
            } else if (viewObject.subEvents is SubEventsState.Opened) {
                subEventTv.background = bgOpenedSubEvents
                subEventTv.setTextColor(textColorOpenedSubEvents)
                subEventTv.setOnClickListener {
                    onSubEventsClickListener(viewObject.tournamentID, viewObject.eventId, !viewObject.isExpanded)
                }
            }
        } else {
            subEventTv.makeGone()
        }

        // A missing penalty VO passes null to both team widgets.
        team1PenaltyWidget.acceptState(state = viewObject.eventPenaltyVO?.team1PenaltyVO)
        team2PenaltyWidget.acceptState(state = viewObject.eventPenaltyVO?.team2PenaltyVO)

        // Container visibility is recomputed last, after every child's visibility has been set
        // above.
        eventTimeContainer.adjustVisibilityToChildren()
        iconTranslationsContainer.adjustVisibilityToChildren()
        flexboxContainer.adjustVisibilityToChildren()
    }

    /**
     * Returns the width given to both score views, or null when the column is hidden.
     */
    private fun adjustAndShowScore(team1score: TextView, team2score: TextView, eventScore: EventScore?): Int? {
        // Both views are hidden and null tells acceptState that this column is absent.
        if (eventScore == null) {
            team1score.makeGone()
            team2score.makeGone()

            return null
        }

        // A special score, when present, is shown in place of the current score.
        val score1 = eventScore.team1Score.currentSpecialScore ?: eventScore.team1Score.currentScore
        val score2 = eventScore.team2Score.currentSpecialScore ?: eventScore.team2Score.currentScore

        team1score.setTextOrMakeGone(score1)
        team2score.setTextOrMakeGone(score2)

        // Show scores centered if both length is equal to each other, otherwise align scores to end.
        val gravity = if (score1.length == score2.length) {
            Gravity.CENTER
        } else {
            Gravity.END
        }

        // Adjust score TV`s to same width and gravity
        team1score.measure(0, 0)
        // measure(0, 0) passes an UNSPECIFIED spec, so each view reports its natural text width
        // whatever width it was given before.
        team2score.measure(0, 0)
        // Both cells get the wider width so columns line up across the two rows; for example,
        // natural widths of 30 and 18 px set both to 30.
        val adjustmentWidth = Math.max(team1score.measuredWidth, team2score.measuredWidth)
        team1score.gravity = gravity
        team1score.updateLayoutParams<LinearLayout.LayoutParams> {
            width = adjustmentWidth
        }
        team2score.gravity = gravity
        team2score.updateLayoutParams<LinearLayout.LayoutParams> {
            width = adjustmentWidth
        }

        return adjustmentWidth
    }

    /**
     * Method for adjust and show penalty count.
     *
     * @param penaltyCountTv - TextView for showing penalty count
     * @param adjustmentWidth - width for adjustment views by team 1/2 score views
     */
    private fun adjustAndShowPenaltyCount(penaltyCountTv: TextView, adjustmentWidth: Int) {
        // Reads the stored viewObject, so it depends on acceptState assigning it first.
        val penaltiesCount = viewObject?.eventPenaltyVO?.penaltiesCount?.get(context)

        // With no count text the text, spacer width and margins are reset to their inflated values.
        if (penaltiesCount.isNullOrEmpty()) {
            penaltyCountTv.text = null
            space.updateLayoutParams { width = defaultSpaceWidth }
            penaltyCountTv.layoutParams = defaultPenaltyCountLayoutParams
        } else {
            penaltyCountTv.text = penaltiesCount

            // Unspecified measure gives the count's natural width and height for the math below.
            penaltyCountTv.measure(0, 0)

            val penaltyCountWidth = penaltyCountTv.measuredWidth
            val penaltyCountHeight = penaltyCountTv.measuredHeight
            // Negative once the count is wider than 6dp; half of it is added to the spacer. For
            // example, with dip(6) = 18 px and a 24 px count this gives -6, and the spacer becomes
            // adjustmentWidth + dip(4) - 3.
            val penaltyCountMarginEnd = dip(6) - penaltyCountWidth

            // getDrawingRect gives the widget's bounds in its own coordinates, and
            // offsetDescendantRectToMyCoords moves them into teamsFrame's coordinates. This uses
            // positions from the latest layout pass, and the call throws IllegalArgumentException
            // if the widget is not a descendant of teamsFrame.
            team1PenaltyWidget
                .getDrawingRect(offsetViewBounds)
                .also { teamsFrame.offsetDescendantRectToMyCoords(team1PenaltyWidget, offsetViewBounds) }
            val team1IconsHeight = offsetViewBounds.bottom

            offsetViewBounds.setEmpty()
            team2PenaltyWidget
                .getDrawingRect(offsetViewBounds)
                .also { teamsFrame.offsetDescendantRectToMyCoords(team2PenaltyWidget, offsetViewBounds) }
            val team2IconsTop = offsetViewBounds.top

            // Centers the count in the gap between team 1's penalty widget and team 2's. For
            // example, with a bottom of 40, a top of 60 and a height of 14 the margin is (60 - 40)
            // / 2 + 40 - 7 = 43.
            val penaltyCountMarginTop = (team2IconsTop - team1IconsHeight) / 2 + team1IconsHeight -
                penaltyCountHeight / 2

            space.updateLayoutParams {
                width = adjustmentWidth + dip(4) + penaltyCountMarginEnd / 2
            }

            // A fresh params object with only a top margin, so the saved default params are never
            // edited.
            penaltyCountTv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, penaltyCountMarginTop, 0, 0)
            }
        }
    }

    /**
     * Stops and drops the live timer and stops the pause pulse; the owner should call this when
     * the row is recycled or detached.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        // Cancel leaves the pulse animator in the set, so a later paused bind restarts it without
        // adding another.
        pauseAnimatorSet.cancel()
    }

    /**
     * Runs when this view or an ancestor changes visibility. It restarts or stops only the live
     * timer; with a non-live event the handler is null and nothing happens, and the pause pulse is
     * not touched.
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
     * Must be called before acceptState; calling it again affects only timers built by later
     * binds.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    /**
     * Guards acceptState through the lateinit check, so a missing init fails with a clear message
     * rather than at timer creation.
     */
    private fun ensureInitialization() {
        if (!::clock.isInitialized) throw IllegalStateException("Clock must be initialized")
    }
}
