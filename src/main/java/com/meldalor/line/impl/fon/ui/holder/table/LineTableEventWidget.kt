/*
 * Builds one row of an events table entirely in code. An optional title strip sits on top. Below
 * it is a horizontal row holding a narrow expand strip, a middle column (meta line, two team rows
 * with scores and penalties, comments) and a fixed-width quotes area. Each section is an inner
 * block class that creates its views once in init and reads the shared viewObject and listeners in
 * its update method. Callers set the view object, clock and listeners, then call afterPropsSet,
 * which refreshes every block in turn. The live timer handler is shared state: MetaBlock replaces
 * it on each update, onVisibilityChanged starts and cancels it, and clear drops it.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setIsGone
import com.solrerix.ui.core.common.ext.setIsVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.transition.Rotate
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.core.sportbook.commons.ui.view.penalty.TeamPenaltyWidget
import com.meldalor.core.sportbook.commons.ui.view.scorechange.ScoreChangeWidget
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountWidget
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.meldalor.line.impl.fon.ui.widget.QuoteStateContainerWidget
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

internal class LineTableEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These initializers run before init because Kotlin executes property initializers and init
     * blocks in declaration order, so init can already take each block's container. The blocks are
     * inner classes and read viewObject, the listeners and the clock of this widget directly.
     */
    private val subEventsExpandableBlock = SubEventsExpandableBlock()
    private val metaBlock = MetaBlock()
    private val teamsBlock = TeamsBlock()
    private val commentsBlock = CommentsBlock()
    private val quotesBlock = QuotesBlock()
    private val extraEventTitleBlock = ExtraEventTitleBlock()

    private val middleContainer: LinearLayout
    private val mainContentContainer: LinearLayout

    /**
     * Reading it before setViewObject throws. Only the middle-column click handler checks
     * isInitialized; afterPropsSet and every block update assume it is already set.
     */
    internal lateinit var viewObject: LineTableEventVO
    /**
     * Receives the event id. It is invoked from a tap on the middle column and from the
     * additional-quotes tap in QuotesBlock, and in both places only when viewObject.isNotMatch is
     * false.
     */
    internal var eventClickListener: ((Int) -> Unit)? = null
    /**
     * Receives the tournament id, the event id and the requested new state, which
     * SubEventsExpandableBlock computes as the negation of the current isExpanded.
     */
    private var expandClickListener: ((tournamentId: Int, eventId: Int, needToExpand: Boolean) -> Unit)? = null
    private var onAnimationEndCallback: ScoreChangeOnAnimationEndCallback? = null
    /**
     * Must be set before afterPropsSet whenever the event time is Live, because MetaBlock passes
     * it to a new EventTimerHandler in that branch and an unset lateinit throws.
     */
    private lateinit var clock: IClock
    /**
     * Non-null only while the bound event is live; every other time state sets it back to null.
     * Both onVisibilityChanged and clear act on whatever handler is current.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * Read by QuotesBlock.update on every refresh, so setQuoteClickListener has to be called
     * before the first afterPropsSet.
     */
    private lateinit var quoteClickListener: (quote: Quote) -> Unit

    init {
        orientation = VERTICAL
        setBackgroundColorAttr(R.attr.color_bg_content_100)

        // The title strip is the first child and spans the full row width, so it sits above the
        // expand strip as well as the quotes.
        addView(extraEventTitleBlock.getContainer(), LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // A vertical column of meta line, team rows and comments. Because SHOW_DIVIDER_MIDDLE is
        // used, the 8dp spacer drawable appears only between children that are not gone.
        middleContainer = LinearLayout(context).apply {
            val verticalEventItemPadding = context.dip(8)
            setPadding(paddingLeft, verticalEventItemPadding, paddingRight, verticalEventItemPadding)
            setOnClickListener {
                // A tap can arrive before any view object is bound or while no listener is set;
                // both cases are ignored rather than throwing.
                if (!::viewObject.isInitialized || eventClickListener == null) return@setOnClickListener
                if (!viewObject.isNotMatch) {
                    eventClickListener?.invoke(viewObject.eventId)
                }
            }
            // Keeps the tap target at least 48dp tall even when the meta and comment blocks are
            // hidden and only a single name line remains.
            val minHeights = context.dip(48)
            setMinimumHeight(minHeights)
            orientation = VERTICAL
            // This is only the initial background; afterPropsSet replaces it depending on
            // isNotMatch.
            setBackgroundResource(R.drawable.ripple_bg_color_bg_page_100)
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.space_h_8)
            addView(
                metaBlock.getContainer(),
                LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            )
            // The explicit MATCH_PARENT params replace the WRAP_CONTENT LinearLayout params that
            // TeamsBlock set on its FrameLayout, so the team rows get the full column width.
            addView(
                teamsBlock.getContainer(),
                LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            )
            addView(
                commentsBlock.getContainer(),
                LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            )
        }

        // Width is shared as 24dp strip, 156dp quotes, and the middle column takes the rest
        // through width 0 and weight 1. For example, a 360dp wide row leaves 360 - 24 - 156 =
        // 180dp for names and scores.
        mainContentContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(
                subEventsExpandableBlock.getContainer(),
                LayoutParams(
                    context.dip(24),
                    MATCH_PARENT
                )
            )
            subEventsExpandableBlock.getContainer().increaseHitRect(12, this)
            addView(
                middleContainer,
                LayoutParams(0, WRAP_CONTENT).apply {
                    weight = 1F
                }
            )
            // These params replace the WRAP_CONTENT params QuotesBlock puts on its container,
            // fixing it at 156dp wide and stretched to the row's height.
            addView(
                quotesBlock.getContainer(),
                LayoutParams(context.dip(156), MATCH_PARENT)
            )
        }

        addView(
            mainContentContainer,
            LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        )
    }

    /**
     * Only stores the reference; nothing on screen changes until afterPropsSet runs.
     */
    fun setViewObject(viewObject: LineTableEventVO) {
        this.viewObject = viewObject
    }

    fun setOnAnimationEndCallback(onAnimationEndCallback: ScoreChangeOnAnimationEndCallback?) {
        this.onAnimationEndCallback = onAnimationEndCallback
    }

    fun setClock(clock: IClock) {
        this.clock = clock
    }

    fun setEventClickListener(clickListener: (eventId: Int) -> Unit) {
        this.eventClickListener = clickListener
    }

    fun setQuoteClickListener(clickListener: (quote: Quote) -> Unit) {
        this.quoteClickListener = clickListener
    }

    fun setExpandClickListener(clickListener: ((tournamentId: Int, eventId: Int, needToExpand: Boolean) -> Unit)?) {
        this.expandClickListener = clickListener
    }

    /**
     * Non-match rows get a flat background without a ripple, since taps on them are ignored by the
     * click handler. The blocks are refreshed in a fixed order; MetaBlock is the one that cancels
     * and replaces the live timer, and QuotesBlock needs quoteClickListener to be set.
     */
    fun afterPropsSet() {
        if (viewObject.isNotMatch) {
            middleContainer.setBackgroundColorAttr(R.attr.color_bg_content_100)
        } else {
            middleContainer.setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
        }

        subEventsExpandableBlock.update()
        // MetaBlock receives a snapshot built from the view object, but for the time display it
        // still reads viewObject.eventTime directly, which is the same value when called from
        // here.
        metaBlock.update(MetaBlockState.mapFromVOtoState(viewObject))
        teamsBlock.update()
        commentsBlock.update()
        quotesBlock.update()
        extraEventTitleBlock.update()
    }

    /**
     * Cancels and drops the live timer through MetaBlock. The displayed views keep their content.
     */
    fun clear() {
        metaBlock.releaseResources()
    }

    /**
     * Called when this view or any ancestor changes visibility, and the visibility argument refers
     * to changedView. Becoming visible restarts the live clock and any other value cancels it. For
     * non-live events the handler is null, so both calls do nothing.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    /**
     * Narrow strip at the left of the row that shows a chevron and reports expand or collapse
     * requests for events with sub-events.
     */
    private inner class SubEventsExpandableBlock {
        private val container: FrameLayout
        private val indicatorView: AppCompatImageView

        init {
            container = FrameLayout(context)
            indicatorView = AppCompatImageView(context).apply {
                setImageResource(R.drawable.ic_option_chevron_down)
            }
            container.addView(
                indicatorView,
                FrameLayout.LayoutParams(
                    context.dip(12),
                    context.dip(12)
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
        }

        /**
         * Picks one of three looks. Expandable and expanded gives a white chevron on dark grey.
         * Expandable and collapsed gives a dark chevron on light grey. Not expandable gives a
         * faint grey strip with no chevron and no tap handler.
         */
        fun update() {
            if (viewObject.isExpandable) {
                if (viewObject.isExpanded) {
                    ImageViewCompat.setImageTintList(
                        indicatorView,
                        ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_white_100).get(context))
                    )
                    container.setBackgroundColor(context.getColorAttr(R.attr.color_grey_900_80))
                } else {
                    ImageViewCompat.setImageTintList(
                        indicatorView,
                        ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
                    )
                    container.setBackgroundColor(context.getColorAttr(R.attr.color_grey_500_10))
                }
                // The delayed transition has to begin before the rotation changes so that Rotate
                // can animate from the old angle to the new one. Rebinding with the same
                // isExpanded leaves the angle unchanged, so nothing visibly animates.
                TransitionManager.beginDelayedTransition(container, Rotate())
                indicatorView.rotation = if (viewObject.isExpanded) 180f else 0f
                indicatorView.setIsVisible()

                // The lambda reads viewObject when tapped, so it reports whatever object is bound
                // at that moment. For a collapsed row it calls expandClickListener with that row's
                // tournament id, event id and true.
                container.setOnClickListener {
                    expandClickListener?.invoke(
                        viewObject.tournamentID,
                        viewObject.eventId,
                        !viewObject.isExpanded
                    )
                }
            } else {
                container.setBackgroundColor(context.getColorAttr(R.attr.color_grey_500_5))
                indicatorView.setIsGone()
                // Removes the handler so that a row reused for a non-expandable event stops
                // reporting expand taps.
                container.setOnClickListener(null)
            }
        }

        fun getContainer(): View {
            return container
        }
    }

    /**
     * One team's three score cells and their row. getScoreViews adds them as score3, score2,
     * score1, so score1 is the rightmost cell.
     */
    class ScoreViews(
        val container: LinearLayout,
        val score1: MaterialTextView,
        val score2: MaterialTextView,
        val score3: MaterialTextView,
    )

    /**
     * Two team rows stacked vertically, placed in a FrameLayout together with a penalty-count row
     * underneath and a score-change layer on top. All three layers start at the same top-left
     * corner.
     */
    private inner class TeamsBlock {
        private val lpMW = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        private val lpWW = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        /**
         * Fixed once when the block is built. For example, a display 1080px wide at density 3 is
         * below dip(375) = 1125px, so fontSize is 12; at 1440px it would be 14.
         */
        private val fontSize: Float

        private val team1TextView: MaterialTextView
        private val team1RedCardTv: MaterialTextView
        private val team1ServingView: AppCompatImageView
        private val team1Scores: ScoreViews

        private val team2TextView: MaterialTextView
        private val team2RedCardTv: MaterialTextView
        private val team2ServingView: AppCompatImageView
        private val team2Scores: ScoreViews

        private val team1PenaltyWidget: TeamPenaltyWidget
        private val team2PenaltyWidget: TeamPenaltyWidget

        private val penaltyCountTv: MaterialTextView
        private val space: Space
        private val penaltyCountContainer: LinearLayout

        private val team1PenaltyFrame: FrameLayout
        private val team2PenaltyFrame: FrameLayout

        private val scoreChangeWidget: ScoreChangeWidget
        private val scoreChangeWidgetContainer: FrameLayout

        /**
         * A scratch rectangle reused for both penalty widgets; it is emptied between the two reads
         * in adjustAndShowPenaltyCount.
         */
        private val offsetViewBounds = Rect()

        private val subContainer1: LinearLayout
        private val subContainer2: LinearLayout

        private val container: LinearLayout
        private val containerWithPenaltyCount: FrameLayout

        init {
            val displayMetrics = Point()
            context.windowManager.defaultDisplay.getSize(displayMetrics)
            // getSize reports pixels, so the 375 dp threshold is converted to pixels first.
            fontSize = if (displayMetrics.x < context.dip(375)) 12F else 14F

            // fontSize is assigned first because getTeamTextView and getScoreViews read it while
            // building their text views.
            team1TextView = getTeamTextView()
            team1RedCardTv = getRedCardTextView()
            team1ServingView = getServingView()
            team1Scores = getScoreViews()

            team2TextView = getTeamTextView()
            team2RedCardTv = getRedCardTextView()
            team2ServingView = getServingView()
            team2Scores = getScoreViews()

            team1PenaltyWidget = getTeamPenaltyWidget()
            team2PenaltyWidget = getTeamPenaltyWidget()

            // The count text and its spacer are created before their row so
            // getPenaltyCountContainer can place them side by side.
            penaltyCountTv = getPenaltyCountTextView()
            space = getSpace()
            penaltyCountContainer = getPenaltyCountContainer(penaltyCountTv, space)

            // These margin params are temporary: getSubContainer later adds the frame with its own
            // frameLp, and addView with explicit params replaces them.
            team1PenaltyFrame = getTeamPenaltyFrame(team1PenaltyWidget).apply {
                this.layoutParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }

            team2PenaltyFrame = getTeamPenaltyFrame(team2PenaltyWidget).apply {
                this.layoutParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }

            // These params are LinearLayout params, so getScoreChangeContainer keeps them when it
            // adds the widget without explicit params. The widget therefore wraps its width and
            // fills the height of its right-aligned row.
            scoreChangeWidget = ScoreChangeWidget(context).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            }

            scoreChangeWidgetContainer = getScoreChangeContainer(scoreChangeWidget)

            subContainer1 = getSubContainer(team1TextView, team1PenaltyFrame, team1RedCardTv, team1ServingView, team1Scores)
            subContainer2 = getSubContainer(team2TextView, team2PenaltyFrame, team2RedCardTv, team2ServingView, team2Scores)

            container = LinearLayout(context).apply {
                setPadding(context.dip(8), paddingTop, context.dip(8), paddingBottom)
                orientation = VERTICAL
                showDividers = SHOW_DIVIDER_MIDDLE
                dividerDrawable = context.getDrawable(R.drawable.space_h_8)
                addView(subContainer1, lpMW)
                addView(subContainer2, lpMW)
            }

            // Children are stacked in the order added: the penalty-count row is at the bottom, the
            // team rows are above it, and the score-change layer is drawn on top of both.
            containerWithPenaltyCount = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                addView(penaltyCountContainer)
                addView(container)
                addView(scoreChangeWidgetContainer)
            }
        }

        /**
         * Applies name layout, red cards, serving marker, text colour, score-change animation, up
         * to three score columns and penalties, all from viewObject.
         */
        fun update() {
            when (val teamNames = viewObject.teamNames) {
                is TeamNames.SingleNameWithTeam2Score -> {
                    team1TextView.setTextOrMakeGone(teamNames.name)
                    team2TextView.setIsGone()
                    when (viewObject.lineType) {
                        LineType.LIVE -> subContainer2.setIsVisible()
                        else -> subContainer2.setIsGone()
                    }
                    // The middle column's gravity is reset in every branch, because a recycled row
                    // may still carry CENTER from a single-name event.
                    middleContainer.gravity = Gravity.NO_GRAVITY
                }
                is TeamNames.SingleNameWithoutTeam2Score -> {
                    team1TextView.setTextOrMakeGone(teamNames.name)
                    subContainer2.setIsGone()
                    middleContainer.gravity = Gravity.CENTER
                }
                is TeamNames.MultipleName -> {
                    team1TextView.setTextOrMakeGone(teamNames.teamName1)
                    team2TextView.setTextOrMakeGone(teamNames.teamName2)
                    subContainer2.setIsVisible()
                    middleContainer.gravity = Gravity.NO_GRAVITY
                }
            }

            // Red cards are read only from the first entry of eventScore. A missing list or entry
            // gives 0, and 0 passes null to hide the badge.
            val team1RedCardCount = viewObject.eventScore?.firstOrNull()?.team1RedCardCount ?: 0
            val team2RedCardCount = viewObject.eventScore?.firstOrNull()?.team2RedCardCount ?: 0

            team1RedCardTv.setTextOrMakeGone(if (team1RedCardCount > 0) team1RedCardCount.toString() else null)
            team2RedCardTv.setTextOrMakeGone(if (team2RedCardCount > 0) team2RedCardCount.toString() else null)

            // At most one serving dot is shown, and it gets a circle drawable that depends on the
            // discipline; a null serving value hides both dots.
            when (viewObject.serving) {
                null -> {
                    team1ServingView.setIsGone()
                    team2ServingView.setIsGone()
                }
                ServingTeam.TEAM_1 -> {
                    team1ServingView.background = DisciplineUtils.getCircleDrawableByDiscipline(
                        viewObject.disciplineId,
                        context
                    )
                    team1ServingView.setIsVisible()
                    team2ServingView.setIsGone()
                }
                ServingTeam.TEAM_2 -> {
                    team1ServingView.setIsGone()
                    team2ServingView.background = DisciplineUtils.getCircleDrawableByDiscipline(
                        viewObject.disciplineId,
                        context
                    )
                    team2ServingView.setIsVisible()
                }
            }

            // Blocked events grey out both names; otherwise they are reset to the normal dark
            // colour so a recycled row does not keep the grey.
            if (viewObject.isBlocked) {
                team1TextView.setTextColorAttr(R.attr.color_grey_500_100)
                team2TextView.setTextColorAttr(R.attr.color_grey_500_100)
            } else {
                team1TextView.setTextColorAttr(R.attr.color_grey_900_100)
                team2TextView.setTextColorAttr(R.attr.color_grey_900_100)
            }

            // The same hasChanged test gates both steps, so the widget is only shown and only
            // receives new state when a score change is present. onAnimationEndCallback may be
            // null.
            val eventScoreChangeState = viewObject.eventScoreChangeVO

            if (eventScoreChangeState != null && eventScoreChangeState.hasChanged) {
                scoreChangeWidget.setIsVisible()
            } else {
                scoreChangeWidget.setIsGone()
            }

            if (eventScoreChangeState != null && eventScoreChangeState.hasChanged) {
                scoreChangeWidget.acceptState(
                    eventScoreChangeState,
                    onAnimationEndCallback
                )
            }

            // Entry 0 of eventScore fills score1 (rightmost, bold red), entry 1 fills score2, and
            // entry 2 fills score3 (leftmost, faint). A missing entry hides that column for both
            // teams.
            adjustAndShowScore(
                team1Scores.score1,
                team2Scores.score1,
                viewObject.eventScore?.getOrNull(0)
            )

            adjustAndShowScore(
                team1Scores.score2,
                team2Scores.score2,
                viewObject.eventScore?.getOrNull(1)
            )

            adjustAndShowScore(
                team1Scores.score3,
                team2Scores.score3,
                viewObject.eventScore?.getOrNull(2)
            )

            // Penalty state is passed on every update, including null when the event has no
            // penalty data.
            team1PenaltyWidget.acceptState(
                viewObject.eventPenaltyVO?.team1PenaltyVO
            )

            team2PenaltyWidget.acceptState(
                viewObject.eventPenaltyVO?.team2PenaltyVO
            )

            // Runs last, once every row and cell visibility above has been decided.
            container.adjustVisibilityToChildren()
        }

        /**
         * Handles one score column for both teams. A special score takes precedence over the
         * current score. When both texts exist, the two cells get the same measured width so the
         * column lines up across rows. For example, "15" over "0" differ in length and get END
         * gravity, so the digits align right, while "1" over "2" are centred.
         */
        private fun adjustAndShowScore(score1: TextView, score2: TextView, score: EventScore?) {
            if (score == null) {
                score1.setIsGone()
                score2.setIsGone()
            } else {
                val score1ScoreText = score.team1Score.currentSpecialScore ?: score.team1Score.currentScore
                val score2ScoreText = score.team2Score.currentSpecialScore ?: score.team2Score.currentScore
                // Without a team 2 score only team 1's cell is shown, and the width matching and
                // penalty-count positioning are skipped for this column.
                if (score2ScoreText == null) {
                    score1.text = score1ScoreText
                    score1.setIsVisible()
                    score2.setIsGone()
                    return
                }

                score1.setIsVisible()
                score2.setIsVisible()

                score1.text = score1ScoreText
                score2.text = score2ScoreText

                val gravity = if (score1ScoreText.length == score2ScoreText.length) {
                    Gravity.CENTER
                } else {
                    Gravity.END
                }

                // measure(0, 0) passes UNSPECIFIED specs of size 0, which gives each cell its
                // natural text width before any layout pass.
                score1.measure(0, 0)
                score2.measure(0, 0)

                val widestScoreWidth = maxOf(score1.measuredWidth, score2.measuredWidth)

                score1.gravity = gravity
                // The cast holds because getScoreViews puts every cell in a LinearLayout.
                // Reassigning layoutParams also requests a new layout.
                score1.layoutParams = (score1.layoutParams as LinearLayout.LayoutParams).also {
                    it.width = widestScoreWidth
                }

                score2.gravity = gravity
                score2.layoutParams = (score2.layoutParams as LinearLayout.LayoutParams).also {
                    it.width = widestScoreWidth
                }

                // Called once for each column that shows both scores, in the order score1, score2,
                // score3. The last such call decides where the penalty count is placed.
                adjustAndShowPenaltyCount(penaltyCountTv, widestScoreWidth)
            }
        }

        /**
         * Builds one team row: the name takes all spare width through weight 1 and pushes the
         * penalty frame, red card, serving dot and scores to the right. All of these are separated
         * by 8dp spacers.
         */
        private fun getSubContainer(
            teamTextView: MaterialTextView,
            team1PenaltyContainer: FrameLayout,
            redCardTv: MaterialTextView,
            servingView: AppCompatImageView,
            scores: ScoreViews,
        ) = LinearLayout(context).apply {
            orientation = HORIZONTAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.space_w_8)
            val lp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                setMargins(0, context.dip(3), 0, 0)
                weight = 1F
            }
            addView(teamTextView, lp)
            // MarginLayoutParams has no gravity, so this sets the row's own gravity
            val frameLp = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.TOP
                // The negative right margin cuts into the 8dp spacer that follows, so the penalty
                // frame and the red card end up about 4dp apart.
                setMargins(0, context.dip(6), context.dip(-4), 0)
            }
            addView(team1PenaltyContainer, frameLp)
            val redCardLp = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(0, context.dip(1), 0, 0)
                gravity = Gravity.TOP
            }
            addView(redCardTv, redCardLp)
            val rightContainer = LinearLayout(context).apply {
                orientation = HORIZONTAL
                showDividers = SHOW_DIVIDER_MIDDLE
                dividerDrawable = context.getDrawable(R.drawable.space_w_8)
                val servingLp = LayoutParams(context.dip(8), context.dip(8)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                addView(servingView, servingLp)
                addView(scores.container)
            }
            addView(
                rightContainer,
                LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    setMargins(0, context.dip(3), 0, 0)
                    gravity = Gravity.TOP
                }
            )
        }

        /**
         * Builds one team's score row. The -2dp top margin lifts the digits slightly relative to
         * the name line, and 8dp spacers separate the three cells.
         */
        private fun getScoreViews(): ScoreViews {
            val container = LinearLayout(context).apply {
                layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                    it.gravity = Gravity.TOP
                    it.setMargins(0, context.dip(-2), 0, 0)
                }
                orientation = HORIZONTAL
                showDividers = SHOW_DIVIDER_MIDDLE
                gravity = Gravity.TOP
                dividerDrawable = context.getDrawable(R.drawable.space_w_8)
            }
            val score1 = MaterialTextView(container.context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold)
                setTextColorAttr(R.attr.color_accent_red_100)
                setTextSize(fontSize)
                setIncludeFontPadding(false)
                setPadding(0, dip(1), 0, 0)
            }
            val score2 = MaterialTextView(container.context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium)
                setTextColorAttr(R.attr.color_grey_900_80)
                setTextSize(fontSize)
                setIncludeFontPadding(false)
                setPadding(0, dip(1), 0, 0)
            }
            val score3 = MaterialTextView(container.context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular)
                setTextColorAttr(R.attr.color_grey_900_40)
                setTextSize(fontSize)
                setIncludeFontPadding(false)
                setPadding(0, dip(1), 0, 0)
            }
            // Adding in reverse order places score1, the current and most prominent cell, at the
            // right edge nearest the row's end.
            container.addView(score3)
            container.addView(score2)
            container.addView(score1)
            return ScoreViews(container, score1, score2, score3)
        }

        private fun getTeamTextView() = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium)
            setTextSize(fontSize)
            setIncludeFontPadding(false)
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            // hyphenationFrequency exists only from API 23, so older devices break long names
            // without hyphenation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
            }
            setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100))
        }

        private fun getTeamPenaltyFrame(teamPenaltyWidget: TeamPenaltyWidget) =
            FrameLayout(context).apply {
                this@LineTableEventWidget.gravity = Gravity.TOP
                addView(teamPenaltyWidget)
            }

        private fun getTeamPenaltyWidget() =
            TeamPenaltyWidget(context).apply {
                gravity = Gravity.TOP
            }

        private fun getPenaltyCountTextView() = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_8_ColorGrey_900_60)
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setTextColor(IColorVO.Attribute(R.attr.color_grey_900_60))
        }

        private fun getSpace() = Space(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }

        /**
         * A full-width, right-aligned row holding the count text and then a spacer. The spacer's
         * width, set later, determines how far from the right edge the count appears.
         */
        private fun getPenaltyCountContainer(penaltyCountTv: TextView, space: Space) =
            LinearLayout(context).also { container ->
                container.orientation = HORIZONTAL
                container.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                container.setHorizontalGravity(Gravity.END)
                container.addView(penaltyCountTv)
                container.addView(space)
            }

        /**
         * Positions the count horizontally through the spacer's width and vertically through a top
         * margin. The widget positions come from the most recent layout pass, not from the sizes
         * just assigned to the score cells.
         */
        private fun adjustAndShowPenaltyCount(
            penaltyCountTv: TextView,
            adjustmentWidth: Int,
        ) {
            // The text is null when the event has no penalty data; the measure that follows then
            // gives the size of an empty text view.
            penaltyCountTv.text = viewObject.eventPenaltyVO?.penaltiesCount?.get(context)
            penaltyCountTv.measure(0, 0)
            val penaltyCountWidth = penaltyCountTv.measuredWidth
            val penaltyCountHeight = penaltyCountTv.measuredHeight
            // Integer arithmetic throughout. At density 2, dip(6) is 12px; a 10px-wide count gives
            // spaceWidth 2. With adjustmentWidth 30px the spacer becomes 30 + 8 + 1 + 16 = 55px.
            val spaceWidth = dip(6) - penaltyCountWidth
            team1PenaltyWidget.getDrawingRect(offsetViewBounds)
            // Converts the widget's local rectangle into the coordinates of
            // containerWithPenaltyCount, the same frame the count row starts in, so the values can
            // be used directly as a top margin.
            containerWithPenaltyCount.offsetDescendantRectToMyCoords(team1PenaltyWidget, offsetViewBounds)
            val team1BottomY = offsetViewBounds.bottom
            offsetViewBounds.setEmpty()
            team2PenaltyWidget.getDrawingRect(offsetViewBounds)
            containerWithPenaltyCount.offsetDescendantRectToMyCoords(team2PenaltyWidget, offsetViewBounds)
            val team2TopY = offsetViewBounds.top
            // centre the count vertically between the two penalty widgets
            val topMargin = (((team2TopY - team1BottomY) / 2) + team1BottomY) - (penaltyCountHeight / 2)
            val spaceLp = space.layoutParams
            spaceLp.width = adjustmentWidth + dip(4) + (spaceWidth / 2) + dip(8)
            space.layoutParams = spaceLp

            // If team 1's widget ends at y=40, team 2's starts at y=60 and the count is 10px tall,
            // topMargin is (20 / 2) + 40 - 5 = 45. The count's centre then sits at 50, midway
            // between the widgets.
            penaltyCountTv.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(0, topMargin, 0, 0)
            }
        }

        /**
         * Red-card badge: a red rectangle with 2dp rounded corners, at least 9dp wide so that a
         * single digit still forms a box.
         */
        private fun getRedCardTextView() = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_10_ColorWhite_100)
            setTextSize(10F)
            background = GradientDrawable().also {
                it.cornerRadius = dip(2).toFloat()
                it.setColor(context.getColorAttr(R.attr.color_bg_red_card))
            }
            setIncludeFontPadding(false)
            setLineSpacing(0F, 0F)
            minWidth = dip(9)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(IColorVO.Attribute(R.attr.color_white_100))
            setPadding(dip(2), dip(1), dip(2), dip(1))
        }

        private fun getServingView() = AppCompatImageView(context).apply {
            layoutParams = MarginLayoutParams(dip(8), dip(8)).also {
                this@LineTableEventWidget.gravity = Gravity.CENTER_VERTICAL
            }
        }

        /**
         * Wraps the score-change widget in a right-aligned row inside a full-size FrameLayout.
         * Added last to containerWithPenaltyCount, it overlays the right side of the team rows.
         */
        private fun getScoreChangeContainer(scoreChangeWidget: ScoreChangeWidget) =
            LinearLayout(context).also { container ->
                container.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                container.orientation = HORIZONTAL
                container.gravity = Gravity.END
                container.addView(scoreChangeWidget)
            }.let { container ->
                FrameLayout(context).also {
                    it.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    it.addView(container)
                }
            }

        fun getContainer(): View = containerWithPenaltyCount
    }

    /**
     * A snapshot of the meta-line fields taken from the view object. isEmpty does not look at
     * extraTime or period, so a state holding only those two values still counts as empty and
     * hides the whole meta line.
     */
    data class MetaBlockState(
        val isSubscribed: Boolean,
        val isPaused: Boolean,
        val isBlocked: Boolean,
        val eventTime: EventTimeState,
        val isMatchCenterExist: Boolean,
        val isTranslationExist: Boolean,
        val isAudioTranslationExist: Boolean,
        val hasStatistics: Boolean,
        val extraTime: String?,
        val period: String?,
        val isMatchOfTheDay: Boolean,
        val namePrefix: String?,
    ) {
        fun isEmpty(): Boolean {
            return !isSubscribed &&
                !isPaused &&
                !isBlocked &&
                eventTime is EventTimeState.Empty &&
                !isMatchCenterExist &&
                !isTranslationExist &&
                !isAudioTranslationExist &&
                !hasStatistics &&
                !isMatchOfTheDay &&
                namePrefix == null
        }

        companion object {
            /**
             * Copies each field one-to-one from the view object; it makes no conversion or
             * defaulting.
             */
            fun mapFromVOtoState(viewObject: LineTableEventVO) = MetaBlockState(
                isSubscribed = viewObject.isSubscribed,
                isPaused = viewObject.isPaused,
                isBlocked = viewObject.isBlocked,
                eventTime = viewObject.eventTime,
                isMatchCenterExist = viewObject.isMatchCenterExist,
                isTranslationExist = viewObject.isTranslationExist,
                isAudioTranslationExist = viewObject.isAudioTranslationExist,
                hasStatistics = viewObject.hasStatistics,
                extraTime = viewObject.extraTime,
                period = viewObject.period,
                isMatchOfTheDay = viewObject.isMatchOfTheDay,
                namePrefix = viewObject.namePrefix,
            )
        }
    }

    /**
     * A wrapping flex line made of a subscription star, a time group, a period comment, a
     * match-of-the-day badge, a group of icons and a name-prefix badge. Items that do not fit move
     * to a new line, with 4dp vertical and 8dp horizontal gaps.
     */
    inner class MetaBlock {
        private val subscriptionIndicator: AppCompatImageView
        private val pauseIndicator: AppCompatImageView
        private val blockedIndicator: AppCompatImageView

        val eventTimeTv: MaterialTextView
        private val additionalTimeTv: MaterialTextView

        private val mainSubContainer: LinearLayout

        private val periodCommentTv: TextView
        private val matchOfTheDayTv: MaterialTextView
        private val translationIndicator: AppCompatImageView
        private val mcIndicator: AppCompatImageView
        private val audioTranslationIndicator: AppCompatImageView
        private val statisticsIndicator: AppCompatImageView
        private val iconsSubContainer: LinearLayout

        private val namePrefixTv: MaterialTextView
        private val container: FlexboxLayout

        init {
            container = FlexboxLayout(context).apply {
                dividerDrawableHorizontal = context.getDrawable(R.drawable.space_h_4)
                dividerDrawableVertical = context.getDrawable(R.drawable.space_w_8)
                val sidePadding = context.dip(8)
                setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
                flexWrap = FlexWrap.WRAP
                // Removing the layout transition stops children from animating in and out when a
                // recycled row toggles their visibility.
                setLayoutTransition(null)
                setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE)
                setShowDividerVertical(SHOW_DIVIDER_MIDDLE)
            }

            subscriptionIndicator = AppCompatImageView(container.context).apply {
                setImageResource(R.drawable.ic_event_subscribed_star_on)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_accent_red_100).get(context))
                )
                layoutParams = FlexboxLayout.LayoutParams(context.dip(12), context.dip(12))
            }
            container.addView(subscriptionIndicator)

            // Pause icon, blocked icon, time and extra time share one horizontal group with 2dp
            // gaps, so they wrap together as a single flex item.
            val timeContainer = LinearLayout(container.context)
            timeContainer.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            timeContainer.orientation = LinearLayout.HORIZONTAL
            timeContainer.dividerDrawable = container.context.getDrawable(R.drawable.space_w_2)
            timeContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            timeContainer.gravity = Gravity.CENTER_VERTICAL

            pauseIndicator = AppCompatImageView(timeContainer.context).apply {
                setImageResource(R.drawable.ic_event_paused)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_accent_red_100).get(context))
                )
                layoutParams =
                    FlexboxLayout.LayoutParams(context.dip(12), context.dip(12))
                setPadding(0, -4, 0, 0)
            }
            timeContainer.addView(pauseIndicator)

            blockedIndicator = AppCompatImageView(timeContainer.context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.ic_event_blocked)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
                )
                layoutParams =
                    FlexboxLayout.LayoutParams(context.dip(12), context.dip(12))
                setPadding(0, -4, 0, 0)
            }
            timeContainer.addView(blockedIndicator)

            eventTimeTv = MaterialTextView(timeContainer.context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100
                )
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setIncludeFontPadding(false)
                gravity = Gravity.CENTER_VERTICAL
            }
            timeContainer.addView(eventTimeTv)

            additionalTimeTv = MaterialTextView(timeContainer.context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100
                )
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setIsGone()
            }
            timeContainer.addView(additionalTimeTv)

            mainSubContainer = timeContainer
            container.addView(mainSubContainer)

            periodCommentTv = MaterialTextView(container.context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100
                )
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setIsGone()
                setIncludeFontPadding(false)
                setPadding(0, -4, 0, 0)
            }
            container.addView(periodCommentTv)

            matchOfTheDayTv = MaterialTextView(container.context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_2_s_blue_a10)
                setPadding(dip(2), dip(1), dip(2), dip(1))
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorAccentKey_100)
                gravity = Gravity.CENTER_VERTICAL
                text = context.getString(R.string.match_of_the_day)
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setIncludeFontPadding(false)
                setIsGone()
            }
            container.addView(matchOfTheDayTv)

            // The four info icons are likewise grouped so they stay on one line with 2dp gaps and
            // wrap as one flex item.
            val iconsContainer = LinearLayout(container.context)
            iconsContainer.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            iconsContainer.orientation = LinearLayout.HORIZONTAL
            iconsContainer.dividerDrawable = container.context.getDrawable(R.drawable.space_w_2)
            iconsContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            iconsContainer.gravity = Gravity.CENTER_VERTICAL
            iconsContainer.setPadding(0, -2, 0, 0)

            translationIndicator = AppCompatImageView(iconsContainer.context).apply {
                setImageResource(R.drawable.ic_translation)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
                )
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            iconsContainer.addView(translationIndicator)

            mcIndicator = AppCompatImageView(iconsContainer.context).apply {
                setImageResource(R.drawable.ic_match_center)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
                )
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            iconsContainer.addView(mcIndicator)

            audioTranslationIndicator = AppCompatImageView(iconsContainer.context).apply {
                setImageResource(R.drawable.ic_audio_translation)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_accent_key_100).get(context))
                )
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            iconsContainer.addView(audioTranslationIndicator)

            statisticsIndicator = AppCompatImageView(iconsContainer.context).apply {
                setImageResource(R.drawable.ic_statistics)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
                )
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            iconsContainer.addView(statisticsIndicator)

            iconsSubContainer = iconsContainer
            container.addView(iconsSubContainer)

            namePrefixTv = MaterialTextView(container.context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_2_s_500_a20)
                setPadding(dip(2), dip(1), dip(2), dip(1))
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setIsGone()
                setIncludeFontPadding(false)
            }
            container.addView(namePrefixTv)
        }

        /**
         * An empty state hides the container and returns at once. Every later step, including the
         * timer handling, runs only for non-empty states.
         */
        fun update(metaBlockState: MetaBlockState) {
            if (metaBlockState.isEmpty()) {
                container.setIsGone()
                return
            }

            container.setIsVisible()

            if (metaBlockState.isSubscribed) {
                subscriptionIndicator.setIsVisible()
            } else {
                subscriptionIndicator.setIsGone()
            }

            if (metaBlockState.isPaused) {
                pauseIndicator.setIsVisible()
            } else {
                pauseIndicator.setIsGone()
            }

            if (metaBlockState.isBlocked) {
                blockedIndicator.setIsVisible()
            } else {
                blockedIndicator.setIsGone()
            }

            // The previous handler is cancelled before a new one is created or the field is
            // cleared, so the old event's clock stops writing into eventTimeTv.
            eventTimerHandler?.cancel()

            // Each branch either creates a new handler or sets the field to null, so after this
            // when only live events keep a timer.
            when (val eventTime = viewObject.eventTime) {
                is EventTimeState.Upcoming -> {
                    eventTimerHandler = null
                    eventTimeTv.setText(eventTime.startDate)
                    eventTimeTv.setIsVisible()
                }
                is EventTimeState.Live -> {
                    // The handler gets the clock, which must already be set, and the event's
                    // timer. Its callback writes each new time string into eventTimeTv. It is
                    // started immediately, and onVisibilityChanged may later cancel and restart
                    // it.
                    eventTimerHandler = EventTimerHandler(
                        clock,
                        eventTime.timer
                    ) { time ->
                        eventTimeTv.text = time
                    }.apply {
                        start()
                    }
                    eventTimeTv.setIsVisible()
                }
                is EventTimeState.NotStarted -> {
                    eventTimerHandler = null
                    eventTimeTv.setText(eventTime.comment)
                    eventTimeTv.setIsVisible()
                }
                is EventTimeState.Finished -> {
                    eventTimerHandler = null
                    eventTimeTv.setText(eventTime.comment)
                    eventTimeTv.setIsVisible()
                }
                // Empty hides the time text; the whole block only stays visible here because some
                // other field of the state is set.
                EventTimeState.Empty -> {
                    eventTimerHandler = null
                    eventTimeTv.setIsGone()
                }
            }

            additionalTimeTv.setTextOrMakeGone(metaBlockState.extraTime)
            periodCommentTv.setTextOrMakeGone(metaBlockState.period)

            if (metaBlockState.isTranslationExist) {
                translationIndicator.setIsVisible()
            } else {
                translationIndicator.setIsGone()
            }

            if (metaBlockState.isMatchCenterExist) {
                mcIndicator.setIsVisible()
            } else {
                mcIndicator.setIsGone()
            }

            if (metaBlockState.isAudioTranslationExist) {
                audioTranslationIndicator.setIsVisible()
            } else {
                audioTranslationIndicator.setIsGone()
            }

            if (metaBlockState.hasStatistics) {
                statisticsIndicator.setIsVisible()
            } else {
                statisticsIndicator.setIsGone()
            }

            if (metaBlockState.isMatchOfTheDay) {
                matchOfTheDayTv.setIsVisible()
            } else {
                matchOfTheDayTv.setIsGone()
            }

            namePrefixTv.setTextOrMakeGone(metaBlockState.namePrefix)

            // Runs after all child visibilities are set, for the flex line and for both of its
            // inner groups.
            container.adjustVisibilityToChildren()
            mainSubContainer.adjustVisibilityToChildren()
            iconsSubContainer.adjustVisibilityToChildren()
        }

        fun getContainer(): View = container

        /**
         * Called through clear(). Setting the field to null also makes later onVisibilityChanged
         * calls do nothing until a new live update creates a handler.
         */
        fun releaseResources() {
            eventTimerHandler?.cancel()
            eventTimerHandler = null
        }
    }

    /**
     * Joins four comment strings into one styled text inside a wrapping flex container.
     */
    private inner class CommentsBlock {
        private val commentTv: TextView
        private val container: FlexboxLayout

        init {
            container = FlexboxLayout(context).apply {
                dividerDrawableHorizontal = context.getDrawable(R.drawable.space_h_4)
                dividerDrawableVertical = context.getDrawable(R.drawable.space_w_8)
                val sidePadding = context.dip(8)
                setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
                flexWrap = FlexWrap.WRAP
                setLayoutTransition(null)
                setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE)
                setShowDividerVertical(SHOW_DIVIDER_MIDDLE)
            }

            commentTv = MaterialTextView(container.context).apply {
                layoutParams = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    // isWrapBefore makes the comment start its own flex line.
                    isWrapBefore = true
                }
                setIsGone()
            }
            container.addView(commentTv)
        }

        fun getContainer(): View = container

        fun update() {
            val scoreComment = viewObject.scoreComment
            // extraEventComment is resolved against a context before use, while the other three
            // comments are used as they are.
            val extraEventComment = viewObject.extraEventComment.get(commentTv.context)
            val previousMatchScoreComment = viewObject.previousMatchScoreComment
            val additionalInfoComment = viewObject.additionalInfoComment
            // Each part keeps its own style and is followed by two spaces only when it is
            // non-empty. For example, "(1:0)" plus an empty extra comment plus "ET" gives "(1:0)
            // ET  ", trailing spaces included.
            commentTv.setTextOrMakeGone(
                SpannableStringBuilder()
                    .append(scoreComment.style(R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100, context))
                    .append(if (scoreComment.length > 0) "  " else "")
                    .append(extraEventComment.style(R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100, context))
                    .append(if (extraEventComment.length > 0) "  " else "")
                    .append(previousMatchScoreComment.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100, context))
                    .append(if (previousMatchScoreComment.length > 0) "  " else "")
                    .append(additionalInfoComment.style(R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100, context))
                    .append(if (additionalInfoComment.length > 0) "  " else "")
            )
            container.adjustVisibilityToChildren()
        }
    }

    /**
     * A centred uppercase title line shown above the event row; its text view is also the block's
     * container.
     */
    private inner class ExtraEventTitleBlock {
        private val extraEventTv: MaterialTextView

        init {
            extraEventTv = MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Bold_10_Uppercase_ColorGrey_900_60
                )
                val topPadding = dip(7)
                val bottomPadding = dip(3)
                setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
                gravity = Gravity.CENTER
            }
        }

        fun update() {
            extraEventTv.setTextOrMakeGone(viewObject.extraEventTitle)
        }

        fun getContainer() = extraEventTv
    }

    /**
     * Fills the fixed-width quotes area with a quote-state widget and, for events with quotes,
     * overlays a quotes-count badge.
     */
    inner class QuotesBlock {
        private val container: FrameLayout
        private val quoteStateContainerWidget: QuoteStateContainerWidget
        private val quotesCountWidget: QuotesCountWidget

        init {
            container = FrameLayout(context).apply {
                layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            quoteStateContainerWidget = QuoteStateContainerWidget(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            quotesCountWidget = QuotesCountWidget(context).apply {
                // The count badge is bottom-aligned in the frame, with 6dp side margins and a 2dp
                // bottom margin, so it overlays the lower edge of the quotes.
                layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM)
                    .also {
                        it.setMargins(context.dip(6), this.top, context.dip(6), context.dip(2))
                    }
            }

        }

        /**
         * The container is emptied first and the same two child views are added again. A view that
         * already has a parent cannot be added again, and the count widget would otherwise linger
         * on rows whose state has no count.
         */
        fun update() {
            val quotesState = viewObject.quoteState
            container.removeAllViews()
            quoteStateContainerWidget.acceptState(viewObject.quoteState)
            // Reassigned on every update so the quote widget always uses this row's current
            // listener; it throws if setQuoteClickListener was never called.
            quoteStateContainerWidget.onQuoteClickListener = quoteClickListener
            // Follows the same rule as a tap on the middle column: only match events with a
            // listener report their event id.
            quoteStateContainerWidget.onAdditionalQuotesClickListener = {
                if (eventClickListener != null && !viewObject.isNotMatch) {
                    eventClickListener?.invoke(viewObject.eventId)
                }
            }

            // Rows showing a message or no quotes get a grey background, while rows with quotes
            // get the content colour.
            when (quotesState) {
                is LineTableQuoteState.Message -> {
                    quoteStateContainerWidget.setBackgroundColorAttr(R.attr.color_bg_grey_700_05)
                }
                LineTableQuoteState.NoQuotes -> {
                    quoteStateContainerWidget.setBackgroundColorAttr(R.attr.color_bg_grey_700_05)
                }
                is LineTableQuoteState.Quotes -> {
                    quoteStateContainerWidget.setBackgroundColorAttr(R.attr.color_bg_content_100)
                }
            }

            container.addView(quoteStateContainerWidget)

            // The count badge is added only for the Quotes state when a count value object is
            // present, after the state widget, so it is drawn on top.
            if (quotesState is LineTableQuoteState.Quotes && quotesState.quotesCountVO != null) {
                quotesCountWidget.setViewObject(quotesState.quotesCountVO)
                container.addView(quotesCountWidget)
            }
        }

        fun getContainer(): View = container
    }
}
