/*
 * Shows one subscribed event as a row: team names and logos, up to three score columns, a start
 * date or live timer, blocked and paused icons, an optional comment and history statuses, and a
 * subscription button whose icon follows the subscription type. The constructor inflates the
 * layout and caches the child views. init must supply a clock before acceptState, which throws
 * otherwise, and acceptState then redraws everything from one view object and restarts the live
 * timer and the pause blink. releaseResources stops both, and visibility changes pause or resume
 * the timer. Taps on the row and on the button pass the last accepted state to two replaceable
 * listener lambdas.
 */
package com.meldalor.subscription.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.timer.EventTimerHandler
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.meldalor.data.controller.contract.IClock
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfoScore
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

import kotlin.math.max

class EventSubscriptionEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Internal, not private: its EnsureInitializationClosure reads and sets it.
    internal lateinit var clock: IClock
    /**
     * This is the last accepted state, null until the first acceptState, so taps before then do
     * nothing.
     */
    private var viewObject: EventSubscriptionEventVO? = null
    /**
     * It is non-null only while a live event is shown, and it is replaced on each acceptState
     * after the old handler is cancelled.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * The row click calls this with the current view object.
     */
    var onWidgetClickListener: (EventSubscriptionEventVO) -> Unit = EventSubscriptionEventWidgetOnWidgetClickListenerClosure
    /**
     * The subscription button calls this with the subscription state of the current view object.
     */
    var onSubscriptionClickListener: (EventSubscriptionState.Available) -> Unit = EventSubscriptionEventWidgetOnSubscriptionClickListenerClosure

    /**
     * The set lives for the whole widget and gets its single alpha animator the first time an
     * event is paused. It is cancelled on every redraw and on release.
     */
    private val pauseAnimatorSet: AnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    private val team1ImageView: ImageView
    private val team1TextView: TextView
    private val team2Container: LinearLayout
    private val team2ImageView: ImageView
    private val team2TextView: TextView
    private val iconEventBlocked: AppCompatImageView
    private val iconEventPaused: AppCompatImageView
    private val statusesWidget: EventSubscriptionCouponHistoryStatusesWidget
    private val dateTextView: TextView
    private val commentTextView: TextView
    private val subscriptionContainer: FrameLayout
    private val subscriptionIcon: AppCompatImageView
    private val team1Score1TextView: TextView
    private val team1Score2TextView: TextView
    private val team1Score3TextView: TextView
    private val team2Score1TextView: TextView
    private val team2Score2TextView: TextView
    private val team2Score3TextView: TextView

    init {
        // With attachToRoot set to true, the layout's views are added under this widget, so the
        // lookups below find them on this.
        LayoutInflater.from(context).inflate(R.layout.v_event_subscription_event, this, true)
        setOnClickListener { viewObject?.let { onWidgetClickListener(it) } }

        team1ImageView = findViewById(R.id.team1_logo)
        team1TextView = findViewById(R.id.team1)
        team2Container = findViewById(R.id.team2_container)
        // The second team's views are found inside team2Container, so hiding the container hides
        // the logo, the name and the second-row scores together.
        team2ImageView = team2Container.findViewById(R.id.team2_logo)
        team2TextView = team2Container.findViewById(R.id.team2)
        iconEventBlocked = findViewById(R.id.icon_event_blocked)
        iconEventPaused = findViewById(R.id.icon_event_paused)
        dateTextView = findViewById(R.id.date)
        commentTextView = findViewById(R.id.comment)
        statusesWidget = findViewById(R.id.statuses_widget)
        subscriptionContainer = findViewById(R.id.subscription_container)
        subscriptionIcon = subscriptionContainer.findViewById(R.id.subscription_icon)
        team1Score1TextView = findViewById(R.id.score1_team1)
        team1Score2TextView = findViewById(R.id.score2_team1)
        team1Score3TextView = findViewById(R.id.score3_team1)
        team2Score1TextView = team2Container.findViewById(R.id.score1_team2)
        team2Score2TextView = team2Container.findViewById(R.id.score2_team2)
        team2Score3TextView = team2Container.findViewById(R.id.score3_team2)

        // viewObject is read at tap time, so the listener always gets the most recently accepted
        // subscription.
        subscriptionContainer.setOnClickListener {
            viewObject?.let { onSubscriptionClickListener(it.subscription) }
        }

        // The background is built in code, with its colour resolved from a theme attribute for
        // this context and corners rounded by 4 dp converted to pixels.
        subscriptionContainer.background = GradientDrawable().apply {
            setColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    /**
     * Call this before the first acceptState, because the clock feeds the live timer and
     * ensureInitialization rejects a missing one.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    /**
     * The clock check runs before any view is touched, so a missing clock fails without leaving
     * the row half updated.
     */
    fun acceptState(viewObject: EventSubscriptionEventVO) {
        ensureInitialization()
        this.viewObject = viewObject

        // Score columns use indexes 0 to 2, and a null list or a missing index hides that column
        // pair. Any entry after the third is never shown.
        adjustAndShowScore(team1Score1TextView, team2Score1TextView, viewObject.eventScore?.getOrNull(0))
        adjustAndShowScore(team1Score2TextView, team2Score2TextView, viewObject.eventScore?.getOrNull(1))
        adjustAndShowScore(team1Score3TextView, team2Score3TextView, viewObject.eventScore?.getOrNull(2))

        if (viewObject.logoTeam1 != null) {
            viewObject.logoTeam1.into(team1ImageView)
            // Visibility is written only when it would change, and the same pattern repeats for
            // every view below.
            if (!team1ImageView.isVisible) team1ImageView.visibility = View.VISIBLE
        } else {
            if (!team1ImageView.isGone) team1ImageView.visibility = View.GONE
        }
        team1TextView.text = viewObject.teamName1.get(context)

        // Without a second team name the whole second row is hidden, even if logoTeam2 is set.
        if (viewObject.teamName2 != null) {
            if (!team2Container.isVisible) team2Container.visibility = View.VISIBLE
            if (viewObject.logoTeam2 != null) {
                viewObject.logoTeam2.into(team2ImageView)
                if (!team2ImageView.isVisible) team2ImageView.visibility = View.VISIBLE
            } else {
                if (!team2ImageView.isGone) team2ImageView.visibility = View.GONE
            }
            team2TextView.text = viewObject.teamName2.get(context)
            if (!team2TextView.isVisible) team2TextView.visibility = View.VISIBLE
        } else {
            if (!team2Container.isGone) team2Container.visibility = View.GONE
        }

        if (viewObject.comment != null) {
            commentTextView.text = viewObject.comment.get(context)
            if (!commentTextView.isVisible) commentTextView.visibility = View.VISIBLE
        } else {
            if (!commentTextView.isGone) commentTextView.visibility = View.GONE
        }

        if (viewObject.historyStatuses == null) {
            if (!statusesWidget.isGone) statusesWidget.visibility = View.GONE
        } else {
            if (!statusesWidget.isVisible) statusesWidget.visibility = View.VISIBLE
            statusesWidget.accept(viewObject.historyStatuses)
        }

        // The old timer is cancelled first, so a reused widget never has two timers writing into
        // dateTextView.
        eventTimerHandler?.cancel()
        when (viewObject.eventTime) {
            is EventTime.Upcoming -> {
                eventTimerHandler = null
                dateTextView.text = viewObject.eventTime.startDate.get(context)
                if (!dateTextView.isVisible) dateTextView.visibility = View.VISIBLE
            }
            is EventTime.Live -> {
                // dateTextView gets no text here; the handler's callback writes the formatted time
                // into it on each update.
                eventTimerHandler = EventTimerHandler(clock, viewObject.eventTime.timer) { formattedTime ->
                    dateTextView.text = formattedTime
                }.apply {
                    start()
                }
                if (!dateTextView.isVisible) dateTextView.visibility = View.VISIBLE
            }
            EventTime.Empty -> {
                eventTimerHandler = null
                if (!dateTextView.isGone) dateTextView.visibility = View.GONE
            }
        }

        if (viewObject.isBlocked) {
            if (!iconEventBlocked.isVisible) iconEventBlocked.visibility = View.VISIBLE
        } else {
            if (!iconEventBlocked.isGone) iconEventBlocked.visibility = View.GONE
        }

        // Only a live event can count as paused, so upcoming and empty times always hide the icon.
        val isPaused = viewObject.eventTime is EventTime.Live && viewObject.eventTime.timer.isPaused
        if (isPaused) {
            if (!iconEventPaused.isVisible) iconEventPaused.visibility = View.VISIBLE
        } else {
            if (!iconEventPaused.isGone) iconEventPaused.visibility = View.GONE
        }
        iconEventPaused.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The icon gets a 6 dp start margin only when it is paused and the blocked icon is
            // hidden. For example, paused and blocked gives 0, and paused alone gives 6 dp.
            marginStart = if (isPaused && !viewObject.isBlocked) dip(6) else 0
        }
        pauseAnimatorSet.cancel()
        if (isPaused) {
            // The animator is added only once and reused on later pauses. Alpha runs from 1 to 0.3
            // over 600 ms and back, repeating until cancelled.
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(ObjectAnimator.ofFloat(iconEventPaused, "alpha", 1f, 0.3f).apply {
                duration = 600
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            })
            pauseAnimatorSet.start()
        }

        // This when covers every subscription type with no else branch, so a new type will not
        // compile until it gets an icon. FAVORITE and NO_FAVORITE share one icon.
        subscriptionIcon.setImageResource(
            when (viewObject.subscription.subscription.subscriptionType) {
                EventSubscriptionType.FAVORITE, EventSubscriptionType.NO_FAVORITE -> R.drawable.ic_event_subscription
                EventSubscriptionType.EVENT_PROCESS -> R.drawable.ic_favorite_action_filled
                EventSubscriptionType.EVENT_START -> R.drawable.ic_favorite_start_filled
                EventSubscriptionType.EVENT_RESULT -> R.drawable.ic_favorite_result_filled
            }
        )

        (iconEventPaused.parent as ViewGroup).adjustVisibilityToChildren()
    }

    // Shows the score pair and gives both views the same width so the columns line up
    private fun adjustAndShowScore(score1: TextView, score2: TextView, score: LiveEventInfoScore?) {
        // With no score for this column, both views are hidden.
        if (score == null) {
            if (!score1.isGone) score1.visibility = View.GONE
            if (!score2.isGone) score2.visibility = View.GONE
            return
        }

        val score1Text: String = score.scoreTeam1
        val score2Text = score.scoreTeam2
        // For a one-value score only the first-row view is shown. Its width is reset to wrap
        // content because an earlier two-value call may have fixed it to a pixel width.
        if (score2Text == null) {
            score1.text = score1Text
            score1.updateLayoutParams<LinearLayout.LayoutParams> { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            if (!score1.isVisible) score1.visibility = View.VISIBLE
            if (!score2.isGone) score2.visibility = View.GONE
            return
        }

        if (!score1.isVisible) score1.visibility = View.VISIBLE
        if (!score2.isVisible) score2.visibility = View.VISIBLE

        score1.text = score1Text
        score2.text = score2Text

        // Scores of equal length are centred, and otherwise both are aligned to the end. For
        // example, "3" against "12" uses END so the digits line up on the right.
        val gravity = if (score1Text.length == score2Text.length) Gravity.CENTER else Gravity.END

        // Both views are measured without limits to get their natural text widths, and the wider
        // one sets the width of both. For example, 20 px and 34 px gives both 34 px.
        score1.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        score2.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val measuredWidth = max(score1.measuredWidth, score2.measuredWidth)

        score1.gravity = gravity
        score1.updateLayoutParams<LinearLayout.LayoutParams> { width = measuredWidth }
        score2.gravity = gravity
        score2.updateLayoutParams<LinearLayout.LayoutParams> { width = measuredWidth }
    }

    private fun ensureInitialization() {
        // It fails fast with IllegalStateException if init was never called.
        if (!::clock.isInitialized) throw IllegalStateException("Clock must be initialized")
    }

    /**
     * Call when the widget leaves use so the timer and the pause animation stop.
     */
    fun releaseResources() {
        // After release the row keeps its last text, and the handler is cleared so
        // onVisibilityChanged cannot restart it. The next acceptState creates them again.
        pauseAnimatorSet.cancel()
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }

    /**
     * The live timer pauses while the view is not visible and resumes when it is shown again; the
     * pause blink is not affected here.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // Nothing happens when the event is not live, because the handler is null then.
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }
}
