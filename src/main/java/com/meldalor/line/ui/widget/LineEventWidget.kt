/*
 * Renders one event row from a LineEventVO: team names and logos, up to three score columns, a
 * serving marker, a comment, a name, the event time, status icons and a sub-events label.
 * init(clock) must be called before acceptState, which otherwise throws. Every acceptState call
 * rewrites all child views, so one widget can be bound to many events in turn. For live events an
 * EventTimerHandler writes the formatted time into dateTv; it is cancelled on each rebind, started
 * and cancelled from onVisibilityChanged, and dropped by releaseResources. Row clicks and
 * sub-event clicks go to the two replaceable listener properties.
 */
package com.meldalor.line.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.RoundedRectDrawable
import com.meldalor.core.ui.timer.EventTimerHandler
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.meldalor.data.controller.contract.IClock
import com.meldalor.line.ui.holder.LineEventVO
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.line.ui.vo.SubEventsState
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfoScore

import kotlin.math.max

class LineEventWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set through init and checked by ensureInitialization; only used to build the
     * EventTimerHandler for live events.
     */
    internal lateinit var clock: IClock
    /**
     * Last bound state; it stays null until the first acceptState, so a row click before any bind
     * calls no listener.
     */
    private var viewObject: LineEventVO? = null

    /**
     * Non-null only while a Live event is bound; Upcoming and Empty times set it to null.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * Receives the currently bound LineEventVO when the row itself is clicked.
     */
    var onWidgetClickListener: (LineEventVO) -> Unit = LineEventWidgetOnWidgetClickListenerClosure
    /**
     * Receives the bound eventId; it is wired only for the Exist and Opened sub-event states.
     */
    var onSubEventsClickListener: (Int) -> Unit = LineEventWidgetOnSubEventsClickListenerClosure

    // views
    private val team1Iv: ImageView
    private val team1Tv: TextView
    private val team2Iv: ImageView
    private val team2Tv: TextView
    private val team2Container: LinearLayout
    private val iconEventBlockedIv: AppCompatImageView
    private val iconEventPausedIv: AppCompatImageView
    private val iconTranslationIv: AppCompatImageView
    private val iconMatchCenterIv: AppCompatImageView
    private val servingTeam1Indicator: FrameLayout
    private val servingTeam2Indicator: FrameLayout
    private val infoContainer: LinearLayout
    private val dateTv: TextView
    private val commentTv: TextView
    private val nameTv: TextView
    private val subEventTv: TextView

    private val team1Score1Tv: TextView
    private val team1Score2Tv: TextView
    private val team1Score3Tv: TextView

    private val team2Score1Tv: TextView
    private val team2Score2Tv: TextView
    private val team2Score3Tv: TextView

    /**
     * Built once in init and given as background to whichever serving indicator is active, so both
     * indicators share one instance.
     */
    private val servingDrawable: RoundedRectDrawable

    /**
     * Holds at most one child animator, which blinks the paused icon; see the comment before its
     * use in acceptState.
     */
    private val pauseAnimatorSet = AnimatorSet().apply { interpolator = AccelerateDecelerateInterpolator() }

    /**
     * There are three colour and background pairs, one per SubEventsState. They are created once
     * at construction, so a bind only swaps references.
     */
    private val textColorEmptySubEvents = ColorVO.Attribute(R.attr.color_900_a40).get(context)
    private val bgEmptySubEvents: Drawable = GradientDrawable().apply {
        setColor(ColorVO.Attribute(R.attr.color_100).get(context))
        setStroke(dip(1), ColorVO.Attribute(R.attr.color_500_a20).get(context))
        setCornerRadius(dip(4).toFloat())
    }
    private val textColorExistSubEvents = ColorVO.Attribute(R.attr.color_900).get(context)
    private val bgExistSubEvents: Drawable = GradientDrawable().apply {
        setColor(ColorVO.Attribute(R.attr.color_700_a05).get(context))
        setStroke(dip(1), ColorVO.Attribute(R.attr.color_500_a20).get(context))
        setCornerRadius(dip(4).toFloat())
    }
    private val textColorOpenedSubEvents = ColorVO.Attribute(R.attr.color_100).get(context)
    private val bgOpenedSubEvents: Drawable = GradientDrawable().apply {
        setColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
        setCornerRadius(dip(4).toFloat())
    }

    init {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.v_line_event_widget, this, true)
        setOnClickListener {
            viewObject?.let {
                onWidgetClickListener(it)
            }
        }

        team1Iv = findViewById(R.id.team1_logo)
        team1Tv = findViewById(R.id.team1)
        team2Container = findViewById(R.id.team2_container)
        // The second team's logo, name and scores are looked up inside team2Container, so hiding
        // that container hides all of them together.
        team2Iv = team2Container.findViewById(R.id.team2_logo)
        team2Tv = team2Container.findViewById(R.id.team2)

        iconEventBlockedIv = findViewById(R.id.icon_event_blocked)
        iconEventPausedIv = findViewById(R.id.icon_event_paused)
        iconTranslationIv = findViewById(R.id.icon_translation)
        iconMatchCenterIv = findViewById(R.id.icon_match_center)

        servingTeam1Indicator = findViewById(R.id.serving_team_1_indicator)
        servingTeam2Indicator = findViewById(R.id.serving_team_2_indicator)

        infoContainer = findViewById(R.id.info_container)
        dateTv = findViewById(R.id.date)
        commentTv = findViewById(R.id.comment)
        nameTv = findViewById(R.id.name_tv)

        subEventTv = findViewById(R.id.sub_event)

        team1Score1Tv = findViewById(R.id.score1_team1)
        team1Score2Tv = findViewById(R.id.score2_team1)
        team1Score3Tv = findViewById(R.id.score3_team1)

        team2Score1Tv = team2Container.findViewById(R.id.score1_team2)
        team2Score2Tv = team2Container.findViewById(R.id.score2_team2)
        team2Score3Tv = team2Container.findViewById(R.id.score3_team2)

        servingDrawable = RoundedRectDrawable.Builder()
                .color(ColorVO.Attribute(R.attr.color_900).get(context))
                .height(ViewGroup.LayoutParams.MATCH_PARENT)
                .topRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
                .bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, dip(4)))
                .build()
    }

    /**
     * This must run on the main thread after init. Each `if (!x.isVisible)` style guard below
     * writes visibility only when it differs from the wanted state.
     */
    fun acceptState(viewObject: LineEventVO) {
        // Fails fast with IllegalStateException instead of letting the lateinit access fail later
        // inside the Live branch.
        ensureInitialization()

        this.viewObject = viewObject

        //region Score
        viewObject.eventScore.let {
            // Slot i shows eventScore[i]. A null list or a missing index hides that slot for both
            // teams, so two scores leave the third column gone.
            adjustAndShowScore(team1Score1Tv, team2Score1Tv, it?.getOrNull(0))
            adjustAndShowScore(team1Score2Tv, team2Score2Tv, it?.getOrNull(1))
            adjustAndShowScore(team1Score3Tv, team2Score3Tv, it?.getOrNull(2))
        }
        //endregion

        //region Classifiers
        viewObject.logoTeam1?.let {
            it.into(team1Iv)
            if (!team1Iv.isVisible) team1Iv.isVisible = true
        } ?: run {
            if (!team1Iv.isGone) team1Iv.isGone = true
        }
        team1Tv.text = viewObject.teamName1.get(context)

        // A null teamName2 hides the whole second row, including its logo and score cells.
        viewObject.teamName2?.let {
            if (!team2Container.isVisible) team2Container.isVisible = true

            viewObject.logoTeam2?.let {
                it.into(team2Iv)
                if (!team2Iv.isVisible) team2Iv.isVisible = true
            } ?: run {
                if (!team2Iv.isGone) team2Iv.isGone = true
            }

            team2Tv.text = it.get(context)
            if (!team2Tv.isVisible) team2Tv.isVisible = true
        } ?: run {
            if (!team2Container.isGone) team2Container.isGone = true
        }

        // The value 1 marks team 1 and any other non-null value marks team 2. The unused indicator
        // is made invisible, not gone, so the row keeps its width.
        viewObject.serving?.let {
            when (it) {
                1 -> {
                    if (!servingTeam1Indicator.isVisible) servingTeam1Indicator.isVisible = true
                    if (!servingTeam2Indicator.isInvisible) servingTeam2Indicator.isInvisible = true

                    servingTeam1Indicator.background = servingDrawable
                }
                else -> {
                    if (!servingTeam1Indicator.isInvisible) servingTeam1Indicator.isInvisible = true
                    if (!servingTeam2Indicator.isVisible) servingTeam2Indicator.isVisible = true

                    servingTeam2Indicator.background = servingDrawable
                }
            }
        } ?: run {
            if (!servingTeam1Indicator.isInvisible) servingTeam1Indicator.isInvisible = true
            if (!servingTeam2Indicator.isInvisible) servingTeam2Indicator.isInvisible = true
        }

        viewObject.comment?.let {
            commentTv.text = it.get(context)
            if (!commentTv.isVisible) commentTv.isVisible = true
        } ?: run {
            if (!commentTv.isGone) commentTv.isGone = true
        }

        viewObject.name?.let {
            nameTv.text = it.get(context)
            if (!nameTv.isVisible) nameTv.isVisible = true
        } ?: run {
            if (!nameTv.isGone) nameTv.isGone = true
        }
        //endregion

        //region EventState
        eventTimerHandler?.cancel()
        viewObject.eventTime.let {
            when (it) {
                is EventTime.Upcoming -> {
                    eventTimerHandler = null

                    dateTv.text = it.startDate.get(context)
                    if (!dateTv.isVisible) dateTv.isVisible = true
                }
                is EventTime.Live -> {
                    eventTimerHandler = EventTimerHandler(clock, it.timer) { formattedTime ->
                        dateTv.text = formattedTime
                    }.apply { start() }

                    if (!dateTv.isVisible) dateTv.isVisible = true
                }
                EventTime.Empty -> {
                    eventTimerHandler = null

                    if (!dateTv.isGone) dateTv.isGone = true
                }
                // A null eventTime leaves dateTv as it was; the info container below is hidden in
                // that case.
                null -> Unit
            }
        }
        //endregion

        //region InfoContainer
        viewObject.eventTime?.let {
            if (!infoContainer.isVisible) infoContainer.isVisible = true
        } ?: run {
            if (!infoContainer.isGone) infoContainer.isGone = true
        }
        //endregion

        //region Icons
        if (viewObject.isBlocked) {
            if (!iconEventBlockedIv.isVisible) iconEventBlockedIv.isVisible = true
        } else {
            if (!iconEventBlockedIv.isGone) iconEventBlockedIv.isGone = true
        }

        if (viewObject.isTranslationExist) {
            if (!iconTranslationIv.isVisible) iconTranslationIv.isVisible = true
        } else {
            if (!iconTranslationIv.isGone) iconTranslationIv.isGone = true
        }

        if (viewObject.isMatchCenterExist) {
            if (!iconMatchCenterIv.isVisible) iconMatchCenterIv.isVisible = true
        } else {
            if (!iconMatchCenterIv.isGone) iconMatchCenterIv.isGone = true
        }

        // Only a Live event whose timer reports paused counts; the `is` check also smart-casts
        // eventTime for the timer access.
        val paused = viewObject.eventTime is EventTime.Live && viewObject.eventTime.timer.isPaused()
        if (paused) {
            if (!iconEventPausedIv.isVisible) iconEventPausedIv.isVisible = true
        } else {
            if (!iconEventPausedIv.isGone) iconEventPausedIv.isGone = true
        }

        iconEventPausedIv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The paused icon gets a 6dp start margin only when it shows without the blocked icon;
            // otherwise its margin is 0.
            marginStart = if (paused && !viewObject.isBlocked) dip(6) else 0
        }

        // The set is cancelled on every bind, so a recycled widget does not keep blinking after
        // its event stops being paused. The infinite alpha animator is added once, on the first
        // paused bind, and restarted on later ones.
        pauseAnimatorSet.cancel()
        if (paused) {
            // The alpha goes from 1 to 0.3 in 600 ms and then reverses, so one full blink takes
            // 1200 ms and repeats until the next cancel.
            if (pauseAnimatorSet.childAnimations.isEmpty()) pauseAnimatorSet.play(ObjectAnimator.ofFloat(iconEventPausedIv, "alpha", 1f, 0.3f).apply {
                duration = 600

                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            })
            pauseAnimatorSet.start()
        }
        //endregion

        //region SubEvents
        viewObject.subEvents?.let {
            if (!subEventTv.isVisible) subEventTv.isVisible = true
            // The activated state follows isExpanded, independent of which of the three sub-event
            // states applies.
            subEventTv.isActivated = viewObject.isExpanded
            subEventTv.text = it.text.get(context)
            if (it is SubEventsState.Exist) {
                subEventTv.background = bgExistSubEvents
                subEventTv.setTextColor(textColorExistSubEvents)
                subEventTv.setOnClickListener { onSubEventsClickListener(viewObject.eventId) }
            } else if (it is SubEventsState.Empty) {
                subEventTv.background = bgEmptySubEvents
                subEventTv.setTextColor(textColorEmptySubEvents)
                // Empty removes the listener, so tapping the label does nothing.
                subEventTv.setOnClickListener(null)
            } else if (it is SubEventsState.Opened) {
                subEventTv.background = bgOpenedSubEvents
                subEventTv.setTextColor(textColorOpenedSubEvents)
                subEventTv.setOnClickListener { onSubEventsClickListener(viewObject.eventId) }
            }
        } ?: run {
            if (!subEventTv.isGone) subEventTv.isGone = true
        }
        //endregion

        (iconEventPausedIv.parent as ViewGroup).adjustVisibilityToChildren()
    }

    /**
     * Fills one score column, with tv1 for team 1 and tv2 for team 2. A null score hides both
     * cells.
     */
    private fun adjustAndShowScore(tv1: TextView, tv2: TextView, it: LiveEventInfoScore?) {
        if (it == null) {
            if (!tv1.isGone) tv1.isGone = true
            if (!tv2.isGone) tv2.isGone = true
            return
        }

        val score1: String = it.scoreTeam1
        val score2 = it.scoreTeam2

        if (score2 == null) {
            tv1.text = score1
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the text's natural
            // width, and the cell is fixed to it.
            tv1.measure(0, 0)
            tv1.updateLayoutParams<LinearLayout.LayoutParams> { width = tv1.measuredWidth }

            if (!tv1.isVisible) tv1.isVisible = true
            if (!tv2.isGone) tv2.isGone = true
            return
        }

        if (!tv1.isVisible) tv1.isVisible = true
        if (!tv2.isVisible) tv2.isVisible = true

        tv1.text = score1
        tv2.text = score2

        // For example, "3" against "1" gives equal lengths and CENTER, while "2" against "15"
        // gives END, so the digits line up on the right.
        val gravity = if (score1.length == score2.length) Gravity.CENTER else Gravity.END

        // выравниваем обе ячейки счёта по ширине большей из них
        tv1.measure(0, 0)
        tv2.measure(0, 0)
        // If the widths measure 20 and 34 px, both cells are set to 34, keeping the team rows
        // aligned in this column.
        val maxWidth = max(tv1.measuredWidth, tv2.measuredWidth)

        tv1.gravity = gravity
        tv1.updateLayoutParams<LinearLayout.LayoutParams> { width = maxWidth }

        tv2.gravity = gravity
        tv2.updateLayoutParams<LinearLayout.LayoutParams> { width = maxWidth }
    }

    /**
     * The timer is stopped and dropped while dateTv keeps its last text. The next acceptState with
     * a Live event creates a new handler.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }

    /**
     * This is also called when an ancestor's visibility changes (changedView), so hiding the whole
     * list stops the timer as well.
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
     * This can be called again; only handlers created after the call use the new clock.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        if (!::clock.isInitialized) throw IllegalStateException("Clock must be initialized")
    }
}
