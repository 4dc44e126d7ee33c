/*
 * A collapsible event header for a single team. It shows the team icon and name, up to three
 * scores, the event time, a pause blink, comment lines, a progress bar and the match-centre last
 * event. acceptState renders an EventSingleTeamVO, and init(clock) must run first or acceptState
 * throws. While an event is live, an EventTimerHandler re-renders the time and the progress bar on
 * each tick. Scroll deltas passed to onScrolled shrink or grow currentOffset, and applyOffset then
 * rescales margins, sizes, fonts, icon alpha and the main score colour between fixed bounds.
 */
package com.meldalor.event.impl.ui.widget.eventheader.eventinfo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.core.common.normalize
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.sp
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamVO
import com.meldalor.event.impl.R
import com.google.android.material.animation.ArgbEvaluatorCompat

class EventSingleTeamWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IOrdinateDeltaScrollListener {

    /**
     * Pixel font sizes stored as floats, because applyOffset sets text size with COMPLEX_UNIT_PX;
     * each pair acts as the upper and lower bound of one scaled font.
     */
    private val fontSize20 = context.sp(20).toFloat()
    private val fontSize16 = context.sp(16).toFloat()
    private val fontSize12 = context.sp(12).toFloat()

    /**
     * Pixel sizes from dp, used by applyOffset as the full size to scale and as clamp bounds.
     */
    private val size36 = context.dip(36)
    private val size24 = context.dip(24)
    private val size12 = context.dip(12)
    private val size6 = context.dip(6)
    private val size4 = context.dip(4)
    private val size2 = context.dip(2)

    /**
     * Scroll distance over which the header goes from fully expanded to fully collapsed;
     * currentSlideSize is the part of it still left, so starting at the maximum means expanded.
     */
    private val maxSlideSize = context.dip(80).toFloat()
    private var currentSlideSize = maxSlideSize

    /**
     * Main score colour end points; applyOffset blends between them by offset, so the widget shows
     * scoreColorStart when fully expanded.
     */
    private val scoreColorStart = IColorVO.Attribute(R.attr.color_accent_red_100).get(context)
    private val scoreColorEnd = IColorVO.Attribute(R.attr.color_white_100).get(context)

    private val topBarrier: Barrier
    private val eventProgress: ProgressBar
    private val extraEventTitleTv: TextView
    private val additionalInfoTv: TextView

    private val iconTeam1: ImageView

    private val nameTeam1Tv: TextView

    private val mainScoreTeam1Tv: TextView
    private val score2Team1Tv: TextView
    private val score3Team1Tv: TextView

    /**
     * Groups the three score views so applyOffset can give them one font size in a single loop.
     */
    private val scores: List<TextView>

    private val bottomContainer: LinearLayout

    private val iconEventPaused: AppCompatImageView

    private val eventTimeTv: TextView
    private val additionalTimeTv: TextView
    private val periodCommentTv: TextView
    private val additionalInfoCommentTv: TextView
    private val scoreCommentTv: TextView
    private val infoCommentTv: TextView
    internal val matchCenterLastEvent: MatchCenterLastEventWidget
    private val subscoreCommentTv: TextView

    /**
     * Non-null only after a Live state; every other state clears it after the cancel in
     * acceptState.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * Holds the Glide target for the last-event icon so the next acceptState can clear a load that
     * is still running.
     */
    private var matchCenterIconTarget: SingleTeamMatchCenterIconTarget? = null
    /**
     * Set only through init; ensureInitialization checks it before acceptState reads it for the
     * live timer.
     */
    private lateinit var clock: IClock

    /**
     * One set is kept for the widget's whole life, so acceptState and releaseResources can cancel
     * the same blink they started.
     */
    private val pauseAnimatorSet: AnimatorSet = AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * 1 means fully expanded and 0 fully collapsed; onScrolled derives it from currentSlideSize.
     */
    private var currentOffset = 1f

    /**
     * Inflation attaches the layout to this view, so the findViewById calls below resolve children
     * of this widget; the bottom row views are looked up inside bottomContainer.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_single_team_widget, this, true)

        topBarrier = findViewById(R.id.top_barrier)

        eventProgress = findViewById(R.id.event_info_progress)
        extraEventTitleTv = findViewById(R.id.extra_event_title_tv)
        additionalInfoTv = findViewById(R.id.additional_info)

        iconTeam1 = findViewById(R.id.icon_team_1)

        nameTeam1Tv = findViewById(R.id.team1)

        mainScoreTeam1Tv = findViewById(R.id.main_score_team1)
        score2Team1Tv = findViewById(R.id.score_2_team1)
        score3Team1Tv = findViewById(R.id.score_3_team1)

        scores = listOf(mainScoreTeam1Tv, score2Team1Tv, score3Team1Tv)

        bottomContainer = findViewById(R.id.bottom_container)

        iconEventPaused = bottomContainer.findViewById(R.id.icon_event_paused)

        eventTimeTv = bottomContainer.findViewById(R.id.time)
        additionalTimeTv = bottomContainer.findViewById(R.id.additional_time)
        periodCommentTv = bottomContainer.findViewById(R.id.period_comment_tv)
        additionalInfoCommentTv = bottomContainer.findViewById(R.id.additional_info_comment_tv)
        scoreCommentTv = bottomContainer.findViewById(R.id.score_comment)
        infoCommentTv = bottomContainer.findViewById(R.id.info_comment)

        matchCenterLastEvent = bottomContainer.findViewById(R.id.match_center_event_widget)

        subscoreCommentTv = findViewById(R.id.subscore_comment_tv)

        // Sizes the views for the expanded state before the first measure.
        applyOffset()
    }

    /**
     * A reattached widget starts expanded again and does not keep the collapse from its earlier
     * scroll position.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentSlideSize = maxSlideSize
        currentOffset = 1f
        applyOffset()
    }

    /**
     * A positive dy collapses and a negative dy expands. Example with maxSlideSize 240px: dy 60
     * gives 180px and an offset of 0.75; a further dy of 500 clamps to 0 and an offset of 0.
     */
    override fun onScrolled(dy: Int) {
        currentSlideSize = (currentSlideSize - dy).coerceIn(0f, maxSlideSize)
        currentOffset = if (currentSlideSize == 0f) 0f else currentSlideSize / maxSlideSize
        applyOffset()
    }

    /**
     * Every size is its full value times currentOffset, clamped to a floor. At offset 0.5 the
     * progress height of 4dp*0.5 hits the 2dp floor, the icon size is 12dp, the barrier margin
     * hits 6dp, the 8sp name font is raised to 12sp, and the 10sp score font is raised to 16sp.
     * Pixel sizes are truncated by toInt.
     */
    private fun applyOffset() {
        val progressSize = (size4 * currentOffset)
            .toInt().coerceIn(size2, size4)

        val iconSize = (size24 * currentOffset)
            .toInt().coerceIn(0, size24)

        val barrierMargin = (size12 * currentOffset)
            .toInt().coerceIn(size6, size12)

        val basicFontInSp = (currentOffset * fontSize16)
            .coerceIn(fontSize12, fontSize16)

        val scoreFontSize = (currentOffset * fontSize20)
            .coerceIn(fontSize16, fontSize20)

        val eventProgressLp = eventProgress.layoutParams as ConstraintLayout.LayoutParams
        eventProgressLp.height = progressSize
        eventProgress.layoutParams = eventProgressLp

        topBarrier.setMargin(barrierMargin)

        // The name's start margin makes room for the team icon only while the icon is visible, and
        // it shrinks with offset down to 0.
        val startMarginName =
            if (iconTeam1.visibility == View.VISIBLE) {
                (size36 * currentOffset)
                    .toInt().coerceIn(0, size36)
            } else 0

        nameTeam1Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, basicFontInSp)
        // Both the TextView and View minimum heights are set, so the name row stays at least as
        // tall as the scaled icon.
        nameTeam1Tv.minHeight = iconSize
        nameTeam1Tv.minimumHeight = iconSize

        val nameLp = nameTeam1Tv.layoutParams as ConstraintLayout.LayoutParams
        nameLp.marginStart = startMarginName
        nameTeam1Tv.layoutParams = nameLp

        // Maps offset 0.5..1 onto alpha 0..1; for example, offset 0.75 gives alpha 0.5, so the
        // icon fades out during the first half of the collapse.
        iconTeam1.alpha = normalize(currentOffset, 0.5f..1f, 0f..1f)

        scores.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreFontSize)
        }

        // Maps offset 0.7..1 onto fraction 0..1; fraction 0 gives scoreColorEnd and 1 gives
        // scoreColorStart. Offset 0.85 yields the midpoint colour.
        val mainScoreColor = ArgbEvaluatorCompat.getInstance().evaluate(
            normalize(currentOffset, 0.7f..1f, 0f..1f), scoreColorEnd, scoreColorStart
        ) as Int
        mainScoreTeam1Tv.setTextColor(mainScoreColor)
    }

    /**
     * Renders one state of the header. It throws IllegalStateException if init has not been
     * called, and it ends with applyOffset because icon visibility, and so the name margin, may
     * have changed.
     */
    fun acceptState(viewObject: EventSingleTeamVO) {
        ensureInitialization()

        extraEventTitleTv.setTextOrMakeGone(viewObject.extraEventTitle)
        additionalInfoTv.setTextOrMakeGone(viewObject.additionalInfo)

        setTeamInfo(iconTeam1, nameTeam1Tv, viewObject.iconTeam, viewObject.team)
        setScore(mainScoreTeam1Tv, score2Team1Tv, score3Team1Tv, viewObject.scores)

        val eventTime = viewObject.eventTime

        // Only a Live state whose timer reports a pause counts as paused; other states never show
        // the pause icon.
        val isPaused = eventTime is EventTimeState.Live && eventTime.timer.isPaused()

        if (isPaused) {
            if (iconEventPaused.isVisible.not()) iconEventPaused.visibility = View.VISIBLE
        } else {
            if (iconEventPaused.isGone.not()) iconEventPaused.visibility = View.GONE
        }

        val params = iconEventPaused.layoutParams as MarginLayoutParams
        // The 12dp gap before the pause icon applies only when paused and not blocked; otherwise
        // it sits flush.
        params.marginStart = if (isPaused && viewObject.isBlocked.not()) {
            dip(12)
        } else {
            0
        }
        iconEventPaused.layoutParams = params

        // The previous pulse is always cancelled and the set holds a single animator that is
        // reused, so repeated states never stack two infinite animators on the icon.
        pauseAnimatorSet.cancel()
        if (isPaused) {
            // The animator is created only on the first paused state and reused afterwards. Each
            // 600ms pass fades alpha from 1 to 0.3, then reverses, without end.
            if (pauseAnimatorSet.childAnimations.isEmpty()) {
                ObjectAnimator.ofFloat(iconEventPaused, "alpha", 1f, 0.3f).apply {
                    duration = 600
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }.also {
                    pauseAnimatorSet.play(it)
                }
            }
            pauseAnimatorSet.start()
        }

        val commentExtractor = viewObject.commentExtractor

        // When there is no extractor, each of these views receives null instead of a comment.
        additionalTimeTv.setTextOrMakeGone(commentExtractor?.additionalTimeComment)
        periodCommentTv.setTextOrMakeGone(commentExtractor?.periodComment)
        // Receives the extractor's comment with the eight listed comment types excluded.
        additionalInfoCommentTv.setTextOrMakeGone(
            commentExtractor?.getCommentWithout(
                listOf(
                    EventCommentType.PERIOD,
                    EventCommentType.EXTERNAL_URL,
                    EventCommentType.OVERTIME,
                    EventCommentType.SETS,
                    EventCommentType.SCORES,
                    EventCommentType.EVENT_FINISHED,
                    EventCommentType.EVENT_NOT_STARTED,
                    EventCommentType.TIMEOUT
                )
            )
        )
        scoreCommentTv.setTextOrMakeGone(commentExtractor?.scores)
        infoCommentTv.setTextOrMakeGone(commentExtractor?.infoComment)

        // Depends on additionalTimeTv visibility set just above, so the time gets a 2dp end margin
        // beside the additional time and 8dp when that is absent.
        if (additionalTimeTv.isVisible) {
            val missingPeriodsParams = eventTimeTv.layoutParams as MarginLayoutParams
            missingPeriodsParams.marginEnd = dip(2)
            eventTimeTv.layoutParams = missingPeriodsParams
        } else {
            val params = eventTimeTv.layoutParams as MarginLayoutParams
            params.marginEnd = dip(8)
            eventTimeTv.layoutParams = params
        }

        // Cancels any handler from the previous state before a branch replaces it, so two timers
        // never write to the same views.
        eventTimerHandler?.cancel()

        when (eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.startDate)
                if (eventTimeTv.isVisible.not()) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.Live -> {
                val timer = eventTime.timer

                // Writes the current time at once so the view does not show the previous state's
                // text until the first tick.
                eventTimeTv.text = timer.formattedCurrentTimer(clock.currentTimeMillis)

                // Each tick writes the formatted time and the progress percent, which is
                // timerMillis*100/duration. For example, 2,700,000ms of 5,400,000ms gives 50.
                // Without a total duration the progress bar stays at 0.
                eventTimerHandler = EventTimerHandler(clock, eventTime.timer) { formattedTime ->
                    eventTimeTv.text = formattedTime
                    viewObject.totalPeriodsDuration?.let { duration ->
                        eventProgress.progress = (eventTime.timer.timerMillis * 100 / duration).toInt()
                    } ?: run {
                        eventProgress.progress = 0
                    }
                }.also {
                    it.start()
                }

                if (eventTimeTv.isVisible.not()) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.NotStarted -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.comment)
                if (eventTimeTv.isVisible.not()) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.Finished -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.comment)
                if (eventTimeTv.isVisible.not()) eventTimeTv.visibility = View.VISIBLE
            }
            // Every branch except Live clears the handler reference (already cancelled above).
            EventTimeState.Empty -> {
                eventTimerHandler = null
                if (eventTimeTv.isGone.not()) eventTimeTv.visibility = View.GONE
            }
        }

        // The last-event row appears only when match centre data carries an event name; otherwise
        // it is hidden. An icon load still running for an earlier state is cleared first, so it
        // cannot show that state's event later.
        matchCenterIconTarget?.let { Glide.with(context).clear(it) }
        // Cleared before the new state runs; only acceptStatesForMatchCenter sets it again, when
        // there is an icon URL.
        matchCenterIconTarget = null
        viewObject.matchCenterData?.let { data ->
            if (data.latestEventName != null) {
                acceptStatesForMatchCenter(data, viewObject.matchCenterOpacity)
            } else {
                if (matchCenterLastEvent.isGone.not()) matchCenterLastEvent.visibility = View.GONE
            }
        } ?: run {
            if (matchCenterLastEvent.isGone.not()) matchCenterLastEvent.visibility = View.GONE
        }

        /*  Show or hide the bottom container depending on the visibility of its children  */
        (iconEventPaused.parent as ViewGroup).adjustVisibilityToChildren()

        subscoreCommentTv.setTextOrMakeGone(viewObject.subscoreComment)

        // The progress bar shows only for live events and is removed from layout otherwise.
        if (viewObject.isLive) {
            if (eventProgress.isVisible.not()) eventProgress.visibility = View.VISIBLE
        } else {
            if (eventProgress.isGone.not()) eventProgress.visibility = View.GONE
        }

        applyOffset()
    }

    /**
     * A null icon hides the icon view; otherwise the icon is loaded into it and shown. The team
     * string is resolved against this view's context.
     */
    private fun setTeamInfo(
        iconView: ImageView,
        teamTextView: TextView,
        icon: IImageVO?,
        team: IStringVO
    ) {
        if (icon == null) {
            if (iconView.isGone.not()) iconView.visibility = View.GONE
        } else {
            icon.into(iconView)
            if (iconView.isVisible.not()) iconView.visibility = View.VISIBLE
        }
        teamTextView.text = team[context]
    }

    /**
     * The scores cascade: a missing score hides its own view and every later one. A null list
     * hides all three, and a two-item list shows the first two and hides the third.
     */
    private fun setScore(
        score1View: TextView,
        score2View: TextView,
        score3View: TextView,
        scores: List<IStringVO>?
    ) {
        val mainScore = scores?.getOrNull(0)
        if (mainScore == null) {
            if (score1View.isGone.not()) score1View.visibility = View.GONE
            if (score2View.isGone.not()) score2View.visibility = View.GONE
            if (score3View.isGone.not()) score3View.visibility = View.GONE
            return
        } else {
            if (score1View.isVisible.not()) score1View.visibility = View.VISIBLE
            score1View.text = mainScore[context]
        }

        val score2 = scores?.getOrNull(1)
        if (score2 == null) {
            if (score2View.isGone.not()) score2View.visibility = View.GONE
            if (score3View.isGone.not()) score3View.visibility = View.GONE
            return
        } else {
            if (score2View.isVisible.not()) score2View.visibility = View.VISIBLE
            score2View.text = score2[context]
        }

        val score3 = scores?.getOrNull(2)
        if (score3 == null) {
            if (score3View.isGone.not()) score3View.visibility = View.GONE
            return
        } else {
            if (score3View.isVisible.not()) score3View.visibility = View.VISIBLE
            score3View.text = score3[context]
        }
    }

    /**
     * Stops ticking and the pause blink for a widget leaving use; a later acceptState creates a new
     * handler and starts the blink again.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
        pauseAnimatorSet.cancel()
    }

    /**
     * Android calls this when this view or one of its ancestors changes visibility, so ticking
     * stops while the header is hidden and resumes when it is shown again.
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
     * Must be called before acceptState, which reads the clock for the live timer.
     */
    fun init(clock: IClock) {
        this.clock = clock
    }

    private fun ensureInitialization() {
        if (!::clock.isInitialized) {
            throw IllegalStateException("Clock must be initialized")
        }
    }

    /**
     * The parent's height spec is ignored entirely, so a fixed or match_parent height set from
     * outside has no effect.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Take the exact given width and let the content decide the height
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * Without an icon URL, the last-event row is filled, given the state's opacity and shown at
     * once. With a URL, a bitmap load is started into a SingleTeamMatchCenterIconTarget that
     * receives this widget, the data and the alpha. The target is kept so the next acceptState can
     * clear it.
     */
    private fun acceptStatesForMatchCenter(
        matchCenterDataLocal: MatchCenterData, alpha: Float
    ) {
        if (matchCenterDataLocal.latestEventIconUrl == null) {
            matchCenterLastEvent.acceptState(matchCenterDataLocal, false, null)
            matchCenterLastEvent.alpha = alpha
            if (matchCenterLastEvent.isVisible.not()) {
                matchCenterLastEvent.visibility = View.VISIBLE
            }
            return
        }

        // Pixel sizes passed to the icon target as iconSize and circleSize.
        val size = dip(16)
        val corner = dip(12)

        matchCenterIconTarget = Glide.with(context).asBitmap().load(GlideUrl(matchCenterDataLocal.latestEventIconUrl)).into(
            SingleTeamMatchCenterIconTarget(
                iconSize = size,
                circleSize = corner,
                widget = this,
                matchCenterData = matchCenterDataLocal,
                alpha = alpha
            )
        )
    }
}
