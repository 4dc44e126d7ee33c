/*
 * Renders one subscribed sports event as a row, built from an EventSubscriptionEventVO: team names
 * and logos, up to three score columns, red-card counts, a date or a live ticking timer, a
 * composed comment line, status icons and a subscription button. `init(clock)` must be called
 * before `acceptState`, which checks for the clock and throws if it is missing. Each `acceptState`
 * call rewrites the state of every child view from the VO, cancels the previous timer and pause
 * animation, and stores the VO so both click listeners report the latest one. The live timer
 * follows this view's visibility through `onVisibilityChanged` until `releaseResources` drops it.
 * The two helpers at the end change visibility only when the `isVisible`/`isGone` checks say the
 * view is not already in the target state.
 */
package com.meldalor.subscription.impl.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams

import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.LiveEventInfoScore
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.core.sportbook.commons.ui.view.scorechange.ScoreChangeWidget
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.impl.R

import kotlin.math.max

class EventSubscriptionEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val team1ImageView: ImageView
    private val team1TextView: TextView
    /**
     * The team-2 name, logo, red-card and score views are looked up inside this container, so
     * hiding it hides all of team 2's row.
     */
    private val team2Container: LinearLayout
    private val team2ImageView: ImageView
    private val team2TextView: TextView
    private val iconEventBlocked: AppCompatImageView
    private val iconEventPaused: AppCompatImageView
    private val dateTextView: TextView
    private val namePrefixTextView: TextView
    private val commentTextView: TextView
    private val subscriptionContainer: FrameLayout
    private val subscriptionIcon: AppCompatImageView
    /**
     * Shows the red-card count summed across comments, and is gone when the count is zero.
     */
    private val team1RedCardTextView: TextView
    /**
     * Score columns 1 to 3 show `eventScore` entries 0 to 2; any further entries are not shown.
     */
    private val team1Score1TextView: TextView
    private val team1Score2TextView: TextView
    private val team1Score3TextView: TextView
    private val team2RedCardTextView: TextView
    private val team2Score1TextView: TextView
    private val team2Score2TextView: TextView
    private val team2Score3TextView: TextView
    private val scoreChangeWidget: ScoreChangeWidget
    /**
     * A single set is reused by every bind. It is cancelled before each `acceptState` animates it
     * and in `releaseResources`.
     */
    private val pauseAnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }
    private val translationIndicator: ImageView
    private val mcIndicator: ImageView
    private val audioTranslationIndicator: ImageView
    private val statisticsIndicator: ImageView
    private val matchOfTheDayLabelTv: TextView

    /**
     * Both listeners default to no-ops, so clicks before they are assigned do nothing.
     */
    var onWidgetClickListener: (EventSubscriptionEventVO) -> Unit = {}
    var onSubscriptionClickListener: (EventSubscriptionState.Available) -> Unit = {}

    /**
     * Set only through `init`, and read when a live timer is built; `ensureInitialization` guards
     * reads before it is set.
     */
    private lateinit var clock: IClock
    /**
     * Non-null only while the bound event is `EventTimeState.Live`, which lets
     * `onVisibilityChanged` pause and resume just that case.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * The last bound VO. It is null until the first `acceptState`, so clicks before then are
     * ignored.
     */
    private var viewObject: EventSubscriptionEventVO? = null

    init {
        // `attachToRoot` is true, so the layout's views become children of this LinearLayout and
        // the `findViewById` calls below find them.
        LayoutInflater.from(context).inflate(R.layout.v_event_subscription_event, this, true)

        // Reads `viewObject` at click time, so a recycled row reports whichever event it shows
        // now.
        setOnClickListener { viewObject?.let { onWidgetClickListener.invoke(it) } }

        team1ImageView = findViewById(R.id.team1_logo)
        team1TextView = findViewById(R.id.team1)
        team2Container = findViewById(R.id.team2_container)
        team2ImageView = team2Container.findViewById(R.id.team2_logo)
        team2TextView = team2Container.findViewById(R.id.team2)
        iconEventBlocked = findViewById(R.id.icon_event_blocked)
        iconEventPaused = findViewById(R.id.icon_event_paused)
        dateTextView = findViewById(R.id.date)
        namePrefixTextView = findViewById(R.id.name_prefix)
        commentTextView = findViewById(R.id.comment)
        subscriptionContainer = findViewById(R.id.subscription_container)
        subscriptionIcon = subscriptionContainer.findViewById(R.id.subscription_icon)

        team1RedCardTextView = findViewById(R.id.red_card_team1)
        team1Score1TextView = findViewById(R.id.score1_team1)
        team1Score2TextView = findViewById(R.id.score2_team1)
        team1Score3TextView = findViewById(R.id.score3_team1)

        team2RedCardTextView = team2Container.findViewById(R.id.red_card_team2)
        team2Score1TextView = team2Container.findViewById(R.id.score1_team2)
        team2Score2TextView = team2Container.findViewById(R.id.score2_team2)
        team2Score3TextView = team2Container.findViewById(R.id.score3_team2)

        scoreChangeWidget = findViewById(R.id.subscription_score_change_widget)

        translationIndicator = findViewById(R.id.translations_indicator)
        mcIndicator = findViewById(R.id.mcIndicator)
        audioTranslationIndicator = findViewById(R.id.audioTranslationIndicator)

        statisticsIndicator = findViewById(R.id.statisticsIndicator)

        matchOfTheDayLabelTv = findViewById(R.id.match_of_the_day_label_tv)

        // Because the container has its own click listener, a tap on it is handled here and does
        // not also fire the row's listener; only the subscription state is passed on.
        subscriptionContainer.setOnClickListener {
            viewObject?.let { onSubscriptionClickListener.invoke(it.subscription) }
        }
        // The rounded background is built in code: its colour is resolved from a theme attribute,
        // and its 4dp corner radius is converted to pixels.
        subscriptionContainer.background = GradientDrawable().apply {
            setColor(IColorVO.Attribute(R.attr.color_grey_900_80).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    /**
     * Binds a VO to every child view in turn. `onAnimationEndCallback` is forwarded to the
     * score-change widget only when a change is shown.
     */
    fun acceptState(
        viewObject: EventSubscriptionEventVO,
        onAnimationEndCallback: ScoreChangeOnAnimationEndCallback,
    ) {
        // Fails with IllegalStateException before any view is touched if `init` was not called.
        ensureInitialization()

        this.viewObject = viewObject

        matchOfTheDayLabelTv.run {
            if (viewObject.isMatchOfTheDay) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        val eventScoreChangeVO = viewObject.eventScoreChangeVO

        scoreChangeWidget.run {
            // The visibility check and the bind below use the same condition, so a null or
            // unchanged score-change VO leaves the widget hidden and not rebound.
            if (eventScoreChangeVO != null && eventScoreChangeVO.hasChanged) showIfNotVisible() else hideIfNotGone()
        }
        if (eventScoreChangeVO != null && eventScoreChangeVO.hasChanged)
            scoreChangeWidget.acceptState(
                vo = eventScoreChangeVO,
                onOnAnimationEndCallback = onAnimationEndCallback,
            )

        // `getOrNull` hides columns past the list's end. With two score entries, for example, the
        // third column is hidden for both teams, and with a null list all three are.
        adjustAndShowScore(team1Score1TextView, team2Score1TextView, viewObject.eventScore?.getOrNull(0))
        adjustAndShowScore(team1Score2TextView, team2Score2TextView, viewObject.eventScore?.getOrNull(1))
        adjustAndShowScore(team1Score3TextView, team2Score3TextView, viewObject.eventScore?.getOrNull(2))

        // red cards
        val overtimeTeam1RedCardCount = viewObject.overtimeEventCommentsExtractor.mapNotNull { comment -> comment.team1RedCardCount }.sum()
        val mainTeam1RedCardCount = viewObject.comment?.team1RedCardCount ?: 0
        // Overtime comments with null counts are skipped. Overtime counts [1, null] plus a main
        // count of 2 give 3, and a total of 0 becomes null below, which hides the view.
        val team1RedCardCount = overtimeTeam1RedCardCount + mainTeam1RedCardCount

        val overtimeTeam2RedCardCount = viewObject.overtimeEventCommentsExtractor.mapNotNull { comment -> comment.team2RedCardCount }.sum()
        val mainTeam2RedCardCount = viewObject.comment?.team2RedCardCount ?: 0
        val team2RedCardCount = overtimeTeam2RedCardCount + mainTeam2RedCardCount

        team1RedCardTextView.setTextOrMakeGone(if (team1RedCardCount > 0) team1RedCardCount.toString() else null)
        team2RedCardTextView.setTextOrMakeGone(if (team2RedCardCount > 0) team2RedCardCount.toString() else null)

        // The logo is loaded with `into`; a null logo hides only the image, and the team name is
        // still set.
        viewObject.logoTeam1?.let { image ->
            image.into(team1ImageView)
            team1ImageView.showIfNotVisible()
        } ?: team1ImageView.hideIfNotGone()

        team1TextView.setText(viewObject.teamName1.get(context))

        // A null second team name hides the whole container, including the team-2 scores and red
        // card that were set above.
        viewObject.teamName2?.let { teamName ->
            team2Container.showIfNotVisible()

            viewObject.logoTeam2?.let { image ->
                image.into(team2ImageView)
                team2ImageView.showIfNotVisible()
            } ?: team2ImageView.hideIfNotGone()

            team2TextView.setText(teamName.get(context))
            team2TextView.showIfNotVisible()
        } ?: team2Container.hideIfNotGone()

        // The "will be live" text takes precedence: the event comment is not built in that case,
        // even when it exists.
        if (viewObject.isWillBeLive) {
            commentTextView.setText(
                IStringVO.Resource(R.string.subscription_will_be_live),
            )
            commentTextView.showIfNotVisible()
        } else if (viewObject.comment != null) {
            // `createComment` can return an empty builder when every part is empty;
            // `setTextOrMakeGone` gets that result as it is.
            commentTextView.setTextOrMakeGone(createComment(viewObject))
        } else {
            commentTextView.hideIfNotGone()
        }

        namePrefixTextView.setTextOrMakeGone(viewObject.namePrefix)

        // The old handler is cancelled before its reference is replaced; otherwise it would keep
        // writing its ticks into `dateTextView` after a rebind.
        eventTimerHandler?.cancel()
        when (val state = viewObject.eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null
                dateTextView.text = state.startDate.get(context)
                dateTextView.showIfNotVisible()
            }

            is EventTimeState.Live -> {
                // The timer starts at once, whatever the current visibility. Later visibility
                // changes cancel or restart it through `onVisibilityChanged`.
                eventTimerHandler =
                    EventTimerHandler(
                        clock = clock,
                        vo = state.timer,
                        onTick = { time -> dateTextView.text = time },
                    ).apply {
                        start()
                    }
                dateTextView.showIfNotVisible()
            }

            is EventTimeState.Empty -> {
                eventTimerHandler = null
                dateTextView.hideIfNotGone()
            }

            is EventTimeState.Finished -> {
                eventTimerHandler = null
                // A finished event shows its optional comment in the date slot, with
                // `setTextOrMakeGone` deciding whether the view stays visible.
                dateTextView.setTextOrMakeGone(state.comment)
            }

            is EventTimeState.NotStarted -> {
                eventTimerHandler = null
                dateTextView.setTextOrMakeGone(state.comment)
            }
        }

        iconEventBlocked.run {
            if (viewObject.isBlocked) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        // show icon_event_paused
        val eventTime = viewObject.eventTime
        // Only a live event whose timer reports paused shows the icon. The local `eventTime` val
        // lets the `is` check smart-cast before `timer` is read.
        val showIconEventPaused = eventTime is EventTimeState.Live && eventTime.timer.isPaused()
        iconEventPaused.run {
            if (showIconEventPaused) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        // margin between pause and block
        (iconEventPaused.layoutParams as ViewGroup.MarginLayoutParams).run {
            // A 6dp gap appears only when the paused icon is visible and the blocked icon is not.
            // Paused and blocked together, for example, give 0.
            marginStart = if (showIconEventPaused && !viewObject.isBlocked) dip(6) else 0

            // Assigning the modified params back makes the view request a new layout with the
            // changed margin.
            iconEventPaused.layoutParams = this
        }

        // pause anim
        pauseAnimatorSet.cancel()
        // The icon blinks from alpha 1 to 0.3 over 600ms and back, repeating without end, so one
        // full cycle takes 1.2s until the set is cancelled.
        if (showIconEventPaused) {
            pauseAnimatorSet.apply {
                play(
                    ObjectAnimator.ofFloat(iconEventPaused, "alpha", 1f, 0.3f).apply {
                        duration = 600
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                    },
                )
            }.start()
        }

        // These four indicators each track one boolean of the VO, and each bind resets them.
        translationIndicator.run {
            if (viewObject.isTranslationExist) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        mcIndicator.run {
            if (viewObject.isMatchCenterExist) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        audioTranslationIndicator.run {
            if (viewObject.isAudioTranslationExist) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        statisticsIndicator.run {
            if (viewObject.hasStatistics) {
                showIfNotVisible()
            } else {
                hideIfNotGone()
            }
        }

        // The `when` covers every subscription type as an expression, so a new enum value fails to
        // compile here. FAVORITE and NO_FAVORITE share one icon.
        subscriptionIcon.setImageResource(
            when (viewObject.subscription.subscription.subscriptionType) {
                EventSubscriptionType.FAVORITE -> R.drawable.ic_event_subscription
                EventSubscriptionType.EVENT_PROCESS -> R.drawable.ic_favorite_action_filled
                EventSubscriptionType.EVENT_RESULT -> R.drawable.ic_favorite_result_filled
                EventSubscriptionType.EVENT_START -> R.drawable.ic_favorite_start_filled
                EventSubscriptionType.NO_FAVORITE -> R.drawable.ic_event_subscription
            }
        )

        (iconEventPaused.parent as ViewGroup).adjustVisibilityToChildren()
    }

    /**
     * Fills one score column for both teams. A null score hides the column for both.
     */
    private fun adjustAndShowScore(
        score1: TextView,
        score2: TextView,
        score: LiveEventInfoScore?,
    ) {
        if (score == null) {
            score1.hideIfNotGone()
            score2.hideIfNotGone()
            return
        }

        // A special score, when present, is shown in place of the regular one for each team.
        val team1Text = score.specialScoreTeam1 ?: score.scoreTeam1
        val team2Text = score.specialScoreTeam2 ?: score.scoreTeam2

        // A missing team-2 value means the period carries a single score; only the team-1 view is
        // shown, its width wraps its content and its gravity is left as previously set.
        if (team2Text == null) {
            // only one score
            score1.updateLayoutParams<LinearLayout.LayoutParams> { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            score1.setText(team1Text)
            score1.showIfNotVisible()
            // Team 2's view is hidden so that no stale value from an earlier bind stays visible.
            score2.hideIfNotGone()
            return
        }

        score1.showIfNotVisible()
        score2.showIfNotVisible()

        score1.setText(team1Text)
        score2.setText(team2Text)

        // Equal-length texts are centred; otherwise both are aligned to the end. For example, "7"
        // against "12" gets END, so the digits line up on the right.
        val prettyGravity = if (team1Text.length == team2Text.length) Gravity.CENTER else Gravity.END

        // `measure(0, 0)` passes UNSPECIFIED specs, giving each text's natural width. Both views
        // then take the larger width (say 20px and 30px become 30px each), so the two rows'
        // columns align.
        score1.measure(0, 0)
        score2.measure(0, 0)
        val maxMeasuredWidth = max(score1.measuredWidth, score2.measuredWidth)

        score1.setGravity(prettyGravity)
        score1.updateLayoutParams<LinearLayout.LayoutParams> { width = maxMeasuredWidth }
        score2.setGravity(prettyGravity)
        score2.updateLayoutParams<LinearLayout.LayoutParams> { width = maxMeasuredWidth }
    }

    /**
     * Cancels the timer and drops it, so later visibility changes cannot restart it, and stops the
     * blink. A new `acceptState` rebuilds both.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        pauseAnimatorSet.cancel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Called for changes to this view or an ancestor. VISIBLE restarts the timer; INVISIBLE
        // and GONE cancel it. With no live event this does nothing.
        if (visibility == VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    /**
     * Must run before the first `acceptState`; the clock is passed to each live
     * `EventTimerHandler`.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        check(::clock.isInitialized) { "Clock must be initialized" }
    }

    /**
     * Joins up to seven styled comment parts. Each part is either text or empty, and each
     * non-empty part except the last is followed by two spaces. A null comment gives an empty
     * result.
     */
    private fun createComment(viewObject: EventSubscriptionEventVO): CharSequence {
        return (viewObject.comment)?.let { comment ->
            val additionalTimeComment = comment.additionalTimeComment ?: emptyStringVO().get(context)

            val periodComment = comment.periodComment ?: emptyStringVO().get(context)

            // For discipline id 1, the comment's scores are dropped unless the line is UPCOMING.
            val lastScores =
                if (viewObject.disciplineId == 1 && viewObject.prefetchInfo.lineType != LineType.UPCOMING)
                    emptyStringVO().get(context)
                else
                    comment.scores ?: emptyStringVO().get(context)

            // Extra-time scores come from the VO rather than the comment, and appear only when the
            // line is not UPCOMING.
            val overtimeScores = (if (viewObject.prefetchInfo.lineType != LineType.UPCOMING)
                viewObject.extraEventScore?.get(context) else
                    emptyStringVO().get(context)) ?: emptyStringVO().get(context)

            val previousMatchScores =
                if (viewObject.prefetchInfo.lineType != LineType.UPCOMING)
                    comment.previousMatchScores ?: emptyStringVO().get(context)
                else
                    emptyStringVO().get(context)

            // When the line is not UPCOMING, this part is the comment's remaining text with the
            // listed types removed. It is rendered in the dimmer 60 style so it stands apart from
            // the main parts.
            val commentWithoutMainComments = if (viewObject.prefetchInfo.lineType != LineType.UPCOMING)
                comment.getCommentWithout(
                    listOf(
                        EventCommentType.PERIOD,
                        EventCommentType.EXTERNAL_URL,
                        EventCommentType.OVERTIME,
                        EventCommentType.SETS,
                        EventCommentType.SCORES,
                        EventCommentType.EVENT_FINISHED,
                        EventCommentType.EVENT_NOT_STARTED,
                        EventCommentType.TIMEOUT,
                        EventCommentType.RED_CARDS,
                        EventCommentType.PREVIOUS_MATCH,
                    )
                ) ?: emptyStringVO().get(context)
            else
                emptyStringVO().get(context)

            // This is the only part shown just for UPCOMING lines, so an upcoming event's comment
            // can hold only its timing, period, score and info parts.
            val infoComment = if (viewObject.prefetchInfo.lineType == LineType.UPCOMING)
                comment.infoComment ?: emptyStringVO().get(context)
            else
                emptyStringVO().get(context)

            // The parts are appended in a fixed order. With only period "2nd half" and scores
            // "1:0", for example, the result is "2nd half  1:0  ", with a trailing separator
            // because the parts after them are empty.
            SpannableStringBuilder().apply {
                append(additionalTimeComment.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100, context))
                append(if (additionalTimeComment.isNotEmpty()) "  " else "")
                append(periodComment.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100, context))
                append(if (periodComment.isNotEmpty()) "  " else "")
                append(lastScores.style(R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100, context))
                append(if (lastScores.isNotEmpty()) "  " else "")
                append(overtimeScores.style(R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100, context))
                append(if (overtimeScores.isNotEmpty()) "  " else "")
                append(previousMatchScores.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100, context))
                append(if (previousMatchScores.isNotEmpty()) "  " else "")
                append(commentWithoutMainComments.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60, context))
                append(if (commentWithoutMainComments.isNotEmpty()) "  " else "")
                append(infoComment.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100, context))
            }
        } ?: emptyStringVO().get(context)
    }
}

/**
 * This only writes `visibility` when the view is not already visible, and `hideIfNotGone` below
 * does the same for GONE.
 */
private fun View.showIfNotVisible() {
    if (!isVisible) visibility = View.VISIBLE
}

private fun View.hideIfNotGone() {
    if (!isGone) visibility = View.GONE
}
