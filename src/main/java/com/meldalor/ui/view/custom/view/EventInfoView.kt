/*
 * A collapsible header for a two-sided event that shows the team names, scores, kit colours, a
 * comment, a running timer with a percentage progress bar, the latest match-centre event and a
 * subscription button. Data comes in through the eventInfoVO and matchCenterDataVO setters, which
 * redraw only when given Resource.Success. The currentTimeMillis and periodInfo setters both feed
 * updateProgress, which needs the timerVO stored by eventInfoVO, so the clock stays hidden until a
 * successful eventInfoVO has arrived. The offsetRatio setter drives the collapse animation and
 * uses a height measured during the first onLayout.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.PorterDuff
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.load.model.GlideUrl
import com.meldalor.R
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.data.vo.TimerVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.adjustTransparency
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.isVisible
import com.solrerix.core.common.normalize
import com.meldalor.utils.setScaleXY
import com.meldalor.android.extension.ui.visible
import com.bumptech.glide.Glide

import org.jetbrains.anko.dip

class EventInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val persistentContainer: View
    private val team1NameTv: TextView
    private val team1ScoreContainer: ViewGroup
    private val team1KitIv: ImageView
    private val team2NameTv: TextView
    private val team2ScoreContainer: ViewGroup
    private val team2KitIv: ImageView
    private val team1ScoreTv: TextView
    private val team2ScoreTv: TextView
    private val eventProgress: ProgressBar
    private val dataContainer: ViewGroup
    private val commentTv: TextView
    /**
     * Internal rather than private, so code in the same module can reach the latest-event text
     * view.
     */
    internal val latestEventTv: TextView
    private val bottomPlaceholder: View
    private val subscriptionBtn: View
    private val timerTv: TextView
    private val startTimeTv: TextView

    /**
     * The last kit tint applied to each side, kept so the colour filter is set again only when the
     * colour changes; it stays null until the first successful match-centre update.
     */
    @ColorInt
    private var color1: Int? = null
    @ColorInt
    private var color2: Int? = null

    /**
     * Runs when the subscribe button is clicked; while it is null, clicks do nothing.
     */
    var onSubscribe: (() -> Unit)? = null

    /**
     * Looked up on every access instead of being cached in init.
     */
    private val subscribeIcon: ImageView
        get() = findViewById(R.id.v_event_info_subscribe_icon)

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout; every
        // findViewById below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.v_event_info, this, true)
        setPaddingRelative(context.dip(16), 0, context.dip(16), 0)

        persistentContainer = findViewById(R.id.v_event_info_persistent_container)
        team1NameTv = findViewById(R.id.v_event_info_team_1_name)
        team1ScoreContainer = findViewById(R.id.v_event_info_team_1_score_container)
        team1KitIv = findViewById(R.id.v_event_info_team_1_kit)
        team2NameTv = findViewById(R.id.v_event_info_team_2_name)
        team2ScoreContainer = findViewById(R.id.v_event_info_team_2_score_container)
        team2KitIv = findViewById(R.id.v_event_info_team_2_kit)
        team1ScoreTv = findViewById(R.id.v_event_info_team_1_score)
        team2ScoreTv = findViewById(R.id.v_event_info_team_2_score)
        // A max of 100 makes progress a percentage, which is the scale updateProgress computes.
        eventProgress = findViewById<ProgressBar>(R.id.v_event_info_progress).apply { max = 100 }
        dataContainer = findViewById(R.id.v_event_info_data_container)
        commentTv = findViewById(R.id.v_event_info_comment)
        latestEventTv = findViewById(R.id.v_event_info_latest_event)
        bottomPlaceholder = findViewById(R.id.v_event_info_bottom_placeholder)
        subscriptionBtn = findViewById<LinearLayout>(R.id.v_event_info_subscribe).apply {
            setOnClickListener {
                onSubscribe?.invoke()
            }
        }
        timerTv = findViewById(R.id.v_event_info_timer)
        startTimeTv = findViewById(R.id.v_event_info_start_time)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Both anchors are invoked on the views only after super.onLayout has placed the children.
        val layoutAnchorStart = EventInfoViewOnLayoutClosure
        val layoutAnchorEnd = EventInfoViewOnLayoutClosure2
        layoutAnchorStart.invoke(team1ScoreContainer)
        layoutAnchorStart.invoke(team1NameTv)
        layoutAnchorEnd.invoke(team2ScoreContainer)
        layoutAnchorEnd.invoke(team2NameTv)
        layoutAnchorEnd.invoke(dataContainer)

        // Measured once at the first layout and never recomputed; for example, a 40px placeholder
        // with margins of 8 and 7 gives 55.
        if (persistentContainerMaxY == null) {
            val layoutParams = bottomPlaceholder.layoutParams as MarginLayoutParams
            persistentContainerMaxY = bottomPlaceholder.height + layoutParams.topMargin + layoutParams.bottomMargin
        }
    }

    /**
     * Stays null until the first layout, and offsetRatio skips the vertical translation while it
     * is null.
     */
    private var persistentContainerMaxY: Int? = null

    var eventInfoVO: Resource<EventInfoVO> = Resource.Loading()
        set(eventVO) {
            field = eventVO
            // Loading and other states leave the previously shown contents untouched.
            if (eventVO is Resource.Success) {
                // Stored for the clock setters, but this does not refresh the timer by itself, so
                // the next currentTimeMillis or periodInfo update is needed.
                timerVO = eventVO.data.timerVO

                when (eventVO.data.lineType) {
                    LineType.UPCOMING -> {
                        startTimeTv.text = eventVO.data.startTime
                        startTimeTv.visible()
                    }
                    else -> {
                        startTimeTv.gone()
                    }
                }

                team1NameTv.text = eventVO.data.team1Name
                team2NameTv.text = eventVO.data.team2Name
                team1ScoreTv.showTextOrHide(eventVO.data.team1Score?.toString(), View.GONE)
                commentTv.showTextOrHide(eventVO.data.comment, View.GONE)

                // A blank second name marks an event with one participant, so the progress bar,
                // the second name and both scores are hidden, even a score team1 already has.
                if (team2NameTv.text.isBlank()) {
                    eventProgress.gone()
                    team2NameTv.gone()
                    team1ScoreTv.gone()
                    team2ScoreTv.gone()

                    (bottomPlaceholder.layoutParams as MarginLayoutParams).bottomMargin = context.dip(7)
                } else {
                    eventProgress.visible()
                    team2NameTv.visible()
                    team2ScoreTv.showTextOrHide(eventVO.data.team2Score?.toString(), View.GONE)
                }
                // This runs after the branch above, so each score container follows the final
                // visibility of its own score text.
                if (team1ScoreTv.isVisible()) team1ScoreContainer.visible() else team1ScoreContainer.gone()
                if (team2ScoreTv.isVisible()) team2ScoreContainer.visible() else team2ScoreContainer.gone()
            }
        }

    var matchCenterDataVO: Resource<MatchCenterDataVO> = Resource.Loading()
        set(matchCenterDataVO) {
            field = matchCenterDataVO
            if (matchCenterDataVO is Resource.Success) {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when no event name is sent.
                latestEventTv.showTextOrHide(matchCenterDataVO.data.latestEventName, View.INVISIBLE)

                val latestEventIconUrl = matchCenterDataVO.data.latestEventIconUrl
                if (latestEventIconUrl == null) {
                    // This clears an icon left over from an earlier update that had a URL.
                    latestEventTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    // The bitmap loads asynchronously into a target given the view, the data and a
                    // width and height both converted from MC_EVENT_ICON_DP to pixels.
                    Glide.with(context)
                        .asBitmap()
                        .load(GlideUrl(latestEventIconUrl))
                        .into(EventInfoViewMatchCenterDataVOClosure(this, matchCenterDataVO, context.dip(MC_EVENT_ICON_DP), context.dip(MC_EVENT_ICON_DP)))
                }

                matchCenterDataVO.data.primaryColor1(context).let { color ->
                    if (this.color1 == null || this.color1 != color) {
                        // The tint is made partly transparent and applied with SRC_ATOP, so it
                        // colours only the kit image's opaque pixels.
                        team1KitIv.setColorFilter(
                            color.adjustTransparency(0.7F),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        if (!team1KitIv.isVisible()) {
                            team1KitIv.visible()
                        }
                        this.color1 = color
                    }
                }

                matchCenterDataVO.data.primaryColor2(context).let { color ->
                    if (this.color2 == null || this.color2 != color) {
                        team2KitIv.setColorFilter(
                            color.adjustTransparency(0.7F),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        if (!team2KitIv.isVisible()) {
                            team2KitIv.visible()
                        }
                        this.color2 = color
                    }
                }
            }
        }

    private var timerVO: TimerVO? = null

    /**
     * Each subscription state picks an icon and a button background; the favourites state and the
     * no-subscription state share an icon and differ only in background.
     */
    fun updateSubscriptionState(state: SubscriptionTypeDTO) {
        val icon: Int
        val btnBg: Int
        when (state) {
            is SubscriptionTypeDTO.AddedToFavorites -> {
                icon = R.drawable.subscribe_favourite
                btnBg = R.drawable.subscribe_orange
            }
            is SubscriptionTypeDTO.SubscribedToResults -> {
                icon = R.drawable.icon_subcribe_result
                btnBg = R.drawable.subscribe_orange
            }
            is SubscriptionTypeDTO.SubscribedToEvents -> {
                icon = R.drawable.subscribe_events
                btnBg = R.drawable.subscribe_green
            }
            is SubscriptionTypeDTO.HasNoSubscription -> {
                icon = R.drawable.subscribe_favourite
                btnBg = R.drawable.subscribe_transparent
            }
        }
        // Both drawables are loaded again on every call, even when the state has not changed.
        subscriptionBtn.background = ContextCompat.getDrawable(context, btnBg)
        subscribeIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    var currentTimeMillis: Long = 0L
        set(value) {
            field = value
            // timerVO converts wall-clock time into elapsed event time; while it is null,
            // updateProgress gets null and hides the timer.
            updateProgress(timerVO?.currentTimerMillis(value), periodInfo)
        }

    var periodInfo: PeriodInfoDTO? = null
        set(value) {
            field = value
            // The elapsed time is recomputed from the last currentTimeMillis, so a new period is
            // shown without waiting for the next clock tick.
            updateProgress(timerVO?.currentTimerMillis(currentTimeMillis), value)
        }

    private fun updateProgress(timerMillis: Long?, periodInfoDTO: PeriodInfoDTO?) {
        // A null or negative timer resets the bar to 0 and hides the timer text.
        if (timerMillis != null && timerMillis >= 0) {
            timerTv.text = timerVO?.formattedExactTimer(timerMillis)
            timerTv.visible()

            if (periodInfoDTO == null) {
                eventProgress.progress = 0
            } else {
                // Elapsed time as a share of the period, for example 2,700,000 ms of 5,400,000 ms
                // gives 0.5 and a progress of 50; ProgressBar clamps any value above its max of
                // 100.
                val progress = (100 * (timerMillis.toFloat() / periodInfoDTO.totalDurationMillis)).toInt()
                eventProgress.progress = progress
            }
        } else {
            eventProgress.progress = 0
            timerTv.gone()
        }
    }

    var offsetRatio: Float = 1F
        // Provide the ratio between [0..1] where the view is fully collapsed when 0 and expanded when 1
        set(@FloatRange(from = 0.0, to = 1.0) value) {
            // scale is the scale for this ratio, taken from the MIN_SCALE..MAX_SCALE range by
            // normalize.
            val scale = normalize(value, 0F..1F, MIN_SCALE..MAX_SCALE)

            team1NameTv.setScaleXY(scale)
            // Second-team views are scaled only while they are visible, so hidden ones keep their
            // old scale.
            if (team2NameTv.isVisible()) team2NameTv.setScaleXY(scale)
            team1ScoreContainer.setScaleXY(scale)
            if (team2ScoreContainer.isVisible()) team2ScoreContainer.setScaleXY(scale)

            persistentContainerMaxY?.apply {
                // The container moves down further when both teams are shown; with a stored height
                // of 55 and a value of 0.5, two teams give 0.85 × 0.5 × 55 = 23.375px.
                val deltaFactorY = if (team2NameTv.isVisible()) 0.85F else 0.7F
                persistentContainer.translationY = deltaFactorY * (1 - value) * this
            }

            // From 0.5 up, the button fades in over the upper half of the range; below it, only
            // the button is hidden, and the data container and placeholder keep their last scale
            // and offset.
            if (value >= ALPHA_TRANSITION_POINT) {
                val alpha = normalize(value, ALPHA_TRANSITION_POINT..1F, 0F..1F)
                subscriptionBtn.alpha = alpha
                subscriptionBtn.setScaleXY(scale)
                subscriptionBtn.visible()

                dataContainer.setScaleXY(scale)
                // This moves the data container up by the collapsed share of its height, for
                // example a height of 80 at a value of 0.75 gives -20px.
                dataContainer.translationY = -dataContainer.height * (1 - value)
                bottomPlaceholder.setScaleXY(scale)
            } else {
                subscriptionBtn.invisible()
            }
        }

    // Hides the view with the given visibility when the text is null or empty
    private fun TextView.showTextOrHide(text: CharSequence?, visibility: Int) {
        // When the text is empty, the old text stays in the view and only its visibility changes.
        if (text.isNullOrEmpty()) {
            setVisibility(visibility)
        } else {
            this.text = text
            visible()
        }
    }

    companion object {
        /**
         * MIN_SCALE is the scale when fully collapsed and MAX_SCALE the scale when fully expanded,
         * and ALPHA_TRANSITION_POINT is the ratio at which the subscribe button appears.
         */
        private const val MIN_SCALE = 0.75F
        private const val MAX_SCALE = 1F
        private const val ALPHA_TRANSITION_POINT = 0.5F

        /**
         * Icon sizes in dp, converted to pixels with dip before use.
         */
        private const val MC_EVENT_ICON_DP = 12
        private const val MC_EVENT_CIRCLE_DP = 16

    }

}
