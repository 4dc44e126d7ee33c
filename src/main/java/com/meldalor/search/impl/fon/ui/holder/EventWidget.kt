/*
 * Renders one sports event as a card built entirely in code. The card has two team rows, each with
 * a logo, a name, a red-card badge and three score cells, and a score-change widget laid over
 * them. Below the rows sits a wrapping flex row that holds the time, the live marker, badges,
 * availability icons and comment texts. Callers first hand over an EventVO through viewObject()
 * and may set the clock, the click callback and the animation callback. They then call
 * afterProps(), which pushes every field into the child views and sets their visibility. A live
 * timer writes ticking time into the time view and is started or cancelled as the widget's
 * visibility changes.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.goneUnless
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.core.sportbook.commons.ui.view.scorechange.ScoreChangeWidget
import com.meldalor.search.impl.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Every child view is created in property initializers, which Kotlin runs top to bottom before the
 * init block. The declaration order therefore matters: ids come before the rows, rows before the
 * lookups into them, and all views before init attaches them.
 */
class EventWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * afterProps and the Empty branch of updateEventTime read this, so viewObject() must be called
     * first, or the lateinit access throws.
     */
    private lateinit var viewObject: EventVO

    /**
     * The click lambda installed by afterProps reads this field and viewObject when the click
     * happens, so a callback set after afterProps is still used.
     */
    private var callback: ((eventVO: EventVO) -> Unit)? = null
    fun onClickListener(callback: ((eventVO: EventVO) -> Unit)?) {
        this.callback = callback
    }

    /**
     * This is only needed for Live times. Without it, no timer is created and the time text is not
     * filled in.
     */
    private var clock: IClock? = null
    fun clock(clock: IClock) { this.clock = clock }

    fun viewObject(viewObject: EventVO) { this.viewObject = viewObject }

    /**
     * This is handed to scoreChangeWidget.acceptState during afterProps, so it must be set before
     * that call to take effect.
     */
    private var onAnimationEndCallback: ScoreChangeOnAnimationEndCallback? = null
    fun setOnAnimationEndCallback(callback: ScoreChangeOnAnimationEndCallback?) {
        this.onAnimationEndCallback = callback
    }

    /**
     * Each instance generates fresh ids, and each row gets its own set. findViewById inside a row
     * therefore always returns that row's child, even with several cards on screen.
     */
    private val team1Id = View.generateViewId()
    private val team1LogoId = View.generateViewId()
    private val team1redCardId = View.generateViewId()
    private val team1score1Id = View.generateViewId()
    private val team1score2Id = View.generateViewId()
    private val team1score3Id = View.generateViewId()
    private val team2Id = View.generateViewId()
    private val team2LogoId = View.generateViewId()
    private val team2redCardId = View.generateViewId()
    private val team2score1Id = View.generateViewId()
    private val team2score2Id = View.generateViewId()
    private val team2score3Id = View.generateViewId()

    /**
     * Both rows use the same builder and differ only in the ids passed in.
     */
    private val team1Container = createTeamWidgetsRow(team1Id, team1LogoId, team1redCardId, team1score1Id, team1score2Id, team1score3Id)
    private val team2Container = createTeamWidgetsRow(team2Id, team2LogoId, team2redCardId, team2score1Id, team2score2Id, team2score3Id)

    /**
     * The lookups go through the row containers because the rows are not yet attached to this
     * widget when these initializers run.
     */
    private val team1Tv: MaterialTextView = team1Container.findViewById(team1Id)
    private val team1LogoIv: ImageView = team1Container.findViewById(team1LogoId)
    private val team1RedCardTv: MaterialTextView = team1Container.findViewById(team1redCardId)
    private val team1Score1Tv: MaterialTextView = team1Container.findViewById(team1score1Id)
    private val team1Score2Tv: MaterialTextView = team1Container.findViewById(team1score2Id)
    private val team1Score3Tv: MaterialTextView = team1Container.findViewById(team1score3Id)
    private val team2Tv: MaterialTextView = team2Container.findViewById(team2Id)
    private val team2LogoIv: ImageView = team2Container.findViewById(team2LogoId)
    private val team2RedCardTv: MaterialTextView = team2Container.findViewById(team2redCardId)
    private val team2Score1Tv: MaterialTextView = team2Container.findViewById(team2score1Id)
    private val team2Score2Tv: MaterialTextView = team2Container.findViewById(team2score2Id)
    private val team2Score3Tv: MaterialTextView = team2Container.findViewById(team2score3Id)

    /**
     * The 2dp top padding is set via dip(), which is applied to the image's existing padding while
     * the other sides keep their values.
     */
    private val isLiveIndicator: View = ImageView(context).apply {
        setImageResource(R.drawable.ic_event_live)
        setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
        setGravity(Gravity.CENTER_VERTICAL)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        setPadding(paddingLeft, dip(2), paddingRight, paddingBottom)
    }
    private val timeTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100)
        setGravity(Gravity.CENTER_VERTICAL)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        minHeight = context.dip(14)
    }
    /**
     * This view starts hidden and is shown only when updateComments gives it text, as are the
     * period, info and additional comment views below.
     */
    private val additionalTimeTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100)
        setGravity(Gravity.CENTER)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        minHeight = context.dip(14)
        goneUnless(false)
    }
    private val periodCommentTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100)
        setGravity(Gravity.CENTER)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        minHeight = context.dip(14)
        goneUnless(false)
    }
    /**
     * The text is fixed here, and afterProps only toggles visibility.
     */
    private val matchOfTheDayTv: TextView = createExtraInfoTv(R.drawable.bg_frame_rounded_2_s_blue_a10, R.attr.color_accent_key_100).apply {
        setText(R.string.match_of_the_day)
        minHeight = context.dip(14)
        setPadding(dip(2), 0, dip(2), 0)
    }
    /**
     * This view has no text at creation; afterProps fills it with the event's name prefix.
     */
    private val namePrefixTv: TextView = createExtraInfoTv(R.drawable.bg_frame_rounded_2_s_500_a20, R.attr.color_grey_900_100).apply {
        minHeight = context.dip(14)
        setPadding(dip(2), 0, dip(2), 0)
    }
    /**
     * The audio icon is tinted with the accent colour and the other three with grey. All four stay
     * visible until updateIndicators runs.
     */
    private val videoTranslationIndicator = createIndicator(R.drawable.ic_translation, IColorVO.Attribute(R.attr.color_grey_500_100))
    private val matchCenterIndicator = createIndicator(R.drawable.ic_match_center, IColorVO.Attribute(R.attr.color_grey_500_100))
    private val audioTranslationIndicator = createIndicator(R.drawable.ic_audio_translation, IColorVO.Attribute(R.attr.color_accent_key_100))
    private val statisticsIndicator = createIndicator(R.drawable.ic_statistics, IColorVO.Attribute(R.attr.color_grey_500_100))
    private val scoreCommentTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        minHeight = context.dip(14)
    }
    private val infoCommentTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100)
        setGravity(Gravity.CENTER)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        minHeight = context.dip(14)
        goneUnless(false)
    }
    private val additionalCommentTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60)
        setGravity(Gravity.CENTER)
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        minHeight = context.dip(14)
        goneUnless(false)
    }

    /**
     * The widget is as tall as its container, and that container fills the frame holding the team
     * rows.
     */
    private val scoreChangeWidget = ScoreChangeWidget(context).apply {
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
    }
    private val scoreChangeWidgetContainer = getScoreChangeContainer(scoreChangeWidget)

    /**
     * The init block builds a vertical layout: a frame stacking the team rows under the
     * score-change overlay, then the flex row with an 8dp top margin. 16dp horizontal and 12dp
     * vertical padding surround it.
     */
    init {
        orientation = VERTICAL
        background = context.getDrawableCompat(R.drawable.ripple_bg_color_bg_content_100)

        setPadding(dip(16), dip(12), dip(16), dip(12))

        // Children of a FrameLayout draw in insertion order, so the score-change container added
        // second sits on top of the rows.
        addView(FrameLayout(context).apply {
            addView(LinearLayout(context).apply {
                orientation = VERTICAL

                addView(team1Container)

                addView(team2Container, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    .apply {
                        topMargin = dip(4)
                    }
                )

            })

            addView(scoreChangeWidgetContainer)
        })

        // The flex row wraps onto new lines when it runs out of width. SHOW_DIVIDER_MIDDLE puts
        // the 4dp and 8dp spacer drawables only between items and lines, not at the edges. The
        // order of addView calls below is the display order.
        addView(FlexboxLayout(context).apply {
            dividerDrawableHorizontal = context.getDrawableOrThrow(R.drawable.space_h_4)
            dividerDrawableVertical = context.getDrawableOrThrow(R.drawable.space_w_8)
            showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
            showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
            gravity = Gravity.CENTER_VERTICAL
            flexWrap = FlexWrap.WRAP
            // With no LayoutTransition, the many visibility toggles in afterProps apply at once
            // instead of animating.
            layoutTransition = null

            addView(isLiveIndicator)
            addView(timeTv)
            addView(additionalTimeTv)
            addView(periodCommentTv)
            addView(matchOfTheDayTv)
            addView(namePrefixTv)
            addView(videoTranslationIndicator)
            addView(matchCenterIndicator)
            addView(audioTranslationIndicator)
            addView(statisticsIndicator)
            addView(scoreCommentTv)
            addView(infoCommentTv)
            addView(additionalCommentTv)
        }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            .apply {
                topMargin = dip(8)
            }
        )
    }

    /**
     * This call binds the current viewObject into every child. Each call sets the visibility of
     * each view it touches, so binding a new EventVO replaces the previous one's state rather than
     * adding to it.
     */
    fun afterProps() {
        // When isNotMatch is set, the widget has no click action; otherwise a click reports the
        // current EventVO.
        if (viewObject.isNotMatch) {
            setOnClickListener(null)
        } else {
            setOnClickListener {
                callback?.invoke(viewObject)
            }
        }
        // The match-of-the-day badge is shown only when the event is upcoming and flagged. A live
        // or other event hides it even if the flag is set.
        if (viewObject.lineType == LineType.UPCOMING && viewObject.isMatchOfTheDay) {
            matchOfTheDayTv.goneUnless(true)
        } else {
            matchOfTheDayTv.goneUnless(false)
        }
        namePrefixTv.setTextOrMakeGone(viewObject.namePrefix)

        team1Tv.setText(viewObject.team1)
        // A logo is loaded into the view and the view is shown. Without a logo, the logo view is
        // hidden so the name shifts left.
        viewObject.logoTeam1?.let {
            it.into(team1LogoIv)
            team1LogoIv.goneUnless(true)
        } ?: team1LogoIv.goneUnless(false)

        // With no second team, the whole second row is hidden, including its scores.
        if (viewObject.team2 == null) {
            team2Container.goneUnless(false)
        } else {
            team2Tv.setText(viewObject.team2!!)
            team2Container.goneUnless(true)

            viewObject.logoTeam2?.let {
                it.into(team2LogoIv)
                team2LogoIv.goneUnless(true)
            } ?: team2LogoIv.goneUnless(false)
        }

        // The overlay is visible only when a score-change object exists and reports a change.
        // Otherwise it is hidden, even if it was shown for the previous event.
        viewObject.eventScoreChangeVO.let {
            scoreChangeWidget.goneUnless(it != null && it.hasChanged)
        }
        // acceptState runs only for a real change, so an unchanged score does not trigger the
        // animation or its end callback.
        viewObject.eventScoreChangeVO?.let {
            if (it.hasChanged) {
                scoreChangeWidget.acceptState(it, onAnimationEndCallback)
            }
        }
        // Index 0 of each score list goes to the score1 cells, which the row builder places
        // rightmost. For example, scores1=["2","1"] and scores2=["10","0"] give index 0 "2"/"10"
        // with END gravity, index 1 "1"/"0" centred, and index 2 hidden.
        adjustAndShowScore(
            team1Score1Tv,
            team2Score1Tv,
            viewObject.scores1?.getOrNull(0)?.get(context),
            viewObject.scores2?.getOrNull(0)?.get(context)
        )
        adjustAndShowScore(
            team1Score2Tv,
            team2Score2Tv,
            viewObject.scores1?.getOrNull(1)?.get(context),
            viewObject.scores2?.getOrNull(1)?.get(context)
        )
        adjustAndShowScore(
            team1Score3Tv,
            team2Score3Tv,
            viewObject.scores1?.getOrNull(2)?.get(context),
            viewObject.scores2?.getOrNull(2)?.get(context)
        )
        // Red cards are summed over every overtime extractor, skipping nulls, plus the main
        // extractor's count, with 0 if that is null. For example, overtime counts [1, null] and a
        // main count of 2 give 3.
        val team1RedCards = viewObject.overtimeEventCommentsExtractor.mapNotNull { it.team1RedCardCount }.sum() + (viewObject.commentExtractor?.team1RedCardCount ?: 0)
        val team2RedCards = viewObject.overtimeEventCommentsExtractor.mapNotNull { it.team2RedCardCount }.sum() + (viewObject.commentExtractor?.team2RedCardCount ?: 0)
        // Without any red cards the value passed is null rather than "0", so no zero badge is
        // shown.
        team1RedCardTv.setTextOrMakeGone(if (team1RedCards > 0) team1RedCards.toString() else null)
        team2RedCardTv.setTextOrMakeGone(if (team2RedCards > 0) team2RedCards.toString() else null)
        updateEventTime(viewObject.eventTime, viewObject.commentExtractor)
        // Live-ness here comes from prefetchInfo.lineType, while the badge and Empty-time logic
        // use viewObject.lineType.
        updateComments(
            viewObject.commentExtractor,
            viewObject.disciplineId,
            viewObject.extraEventScore,
            viewObject.prefetchInfo.lineType == LineType.LIVE
        )
        updateIndicators(
            viewObject.isVideoTranslationExist,
            viewObject.isMatchCenterExist,
            viewObject.isAudioTranslationExist,
            viewObject.isStatisticsExist
        )
        // The parent of timeTv is the flex row. This call comes last, once every child of that row
        // has received its final visibility above.
        timeTv.parent.let {
            it as ViewGroup
            it.adjustVisibilityToChildren()
        }
    }

    /**
     * A handler is held only after a Live time was bound with a clock set; the other branches of
     * updateEventTime set it to null.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * This callback fires for changes to this view or any ancestor. Ticking therefore stops
     * whenever the card or a container above it stops being visible and resumes when it becomes
     * visible again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) eventTimerHandler?.start()
        else eventTimerHandler?.cancel()
    }

    /**
     * This method fills the comment texts in the flex row from the extractor; a null extractor
     * passes null to each of them.
     */
    private fun updateComments(
        commentExtractor: EventCommentExtractor?,
        disciplineId: Int,
        extraEventScore: IStringVO?,
        isLive: Boolean
    ) {
        additionalTimeTv.setTextOrMakeGone(commentExtractor?.additionalTimeComment)
        periodCommentTv.setTextOrMakeGone(commentExtractor?.periodComment)
        // For discipline id 1, the score comment comes from extraEventScore instead of the
        // extractor's scores.
        if (disciplineId == 1) {
            scoreCommentTv.setTextOrMakeGone(extraEventScore)
        } else {
            scoreCommentTv.setTextOrMakeGone(commentExtractor?.scores)
        }
        // Info comments are shown only for non-live events; a live event always hides this view.
        if (!isLive) {
            infoCommentTv.setTextOrMakeGone(commentExtractor?.infoComment)
        } else {
            infoCommentTv.goneUnless(false)
        }
        // The remaining comment text is whatever the extractor holds apart from these types.
        // Several of them, such as period, scores, event finished, event not started and red
        // cards, are rendered by other views in this widget.
        additionalCommentTv.setTextOrMakeGone(
            commentExtractor?.getCommentWithout(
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
                )
            )
        )
    }

    /**
     * The previous handler is cancelled first, so at most one timer writes into timeTv at a time.
     * Each branch then decides the time text and the live marker.
     */
    private fun updateEventTime(eventTime: EventTimeState, commentExtractor: EventCommentExtractor?) {
        eventTimerHandler?.cancel()
        // An upcoming event shows a fixed start date, drops the handler and hides the live marker.
        if (eventTime is EventTimeState.Upcoming) {
            eventTimerHandler = null
            timeTv.apply {
                text = eventTime.startDate.get(this@EventWidget.context)
                goneUnless(true)
            }
            isLiveIndicator.goneUnless(false)
        }
        else if (eventTime is EventTimeState.Live) {
            clock?.let {
                val handler = EventTimerHandler(it, eventTime.timer) { time ->
                    timeTv.text = time
                }
                handler.start()
                eventTimerHandler = handler
                timeTv.goneUnless(true)
            }
            isLiveIndicator.goneUnless(true)
        }
        else if (eventTime == EventTimeState.Empty) {
            eventTimerHandler?.cancel()
            eventTimerHandler = null
            val eventFinished = if (commentExtractor?.isEventFinished == true) IStringVO.Resource(R.string.event_finished) else null
            if (viewObject.lineType == LineType.LIVE) {
                isLiveIndicator.goneUnless(true)
            } else {
                isLiveIndicator.goneUnless(false)
            }
            timeTv.setTextOrMakeGone(
                text = commentExtractor?.eventNotStarted ?: eventFinished?.get(context)
            )
        } else {
            // NotStarted and Finished have no ticking time: the cancelled handler is dropped so
            // that onVisibilityChanged cannot restart it.
            eventTimerHandler = null
        }
    }

    /**
     * Each flag controls exactly one icon in the flex row, shown when true and hidden when false.
     */
    private fun updateIndicators(
        isVideoTranslationExist: Boolean,
        isMatchCenterExist: Boolean,
        isAudioTranslationExist: Boolean,
        isStatisticsExist: Boolean
    ) {
        videoTranslationIndicator.let {
            if (isVideoTranslationExist) {
                it.goneUnless(true)
            } else {
                it.goneUnless(false)
            }
        }
        matchCenterIndicator.let {
            if (isMatchCenterExist) {
                it.goneUnless(true)
            } else {
                it.goneUnless(false)
            }
        }
        audioTranslationIndicator.let {
            if (isAudioTranslationExist) {
                it.goneUnless(true)
            } else {
                it.goneUnless(false)
            }
        }
        statisticsIndicator.let {
            if (isStatisticsExist) {
                it.goneUnless(true)
            } else {
                it.goneUnless(false)
            }
        }
    }

    /**
     * This method binds one score column for both teams. With both values, equal lengths centre
     * the text and unequal lengths align it to the end. For example, "7" against "12" uses END so
     * the digits line up on the right, and both cells take the wider natural width measured below.
     */
    private fun adjustAndShowScore(
        score1: TextView, score2: TextView,
        score1Value: String?, score2Value: String?
    ) {
        when {
            score1Value == null && score2Value == null -> {
                score1.goneUnless(false)
                score2.goneUnless(false)
            }
            // Only team 1 has a value at this index: its cell is shown alone and its width goes
            // back to wrapping its content.
            score2Value == null -> {
                score1.text = score1Value!!
                score1.layoutParams = (score1.layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        width = WRAP_CONTENT
                    }
                score1.goneUnless(true)
                score2.goneUnless(false)
            }
            else -> {
                score1.goneUnless(true)
                score2.goneUnless(true)
                score1.text = score1Value
                score2.text = score2Value
                // Only reached with score2Value non-null; score1Value may still be null here, in
                // which case team 1's cell is left empty.
                val gravity = if ((score1Value?.length ?: 0) == score2Value.length) Gravity.CENTER
                else Gravity.END
                // Both score cells take the width of the wider one so the columns line up
                score1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                score2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val maxWidth = maxOf(score1.measuredWidth, score2.measuredWidth)
                score1.setGravity(gravity)
                score1.layoutParams = (score1.layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        width = maxWidth
                    }
                score2.setGravity(gravity)
                score2.layoutParams = (score2.layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        width = maxWidth
                    }
            }
        }
    }

    /**
     * The row contains a 20dp logo, the name with weight 1 taking all spare width, the red-card
     * badge, and then score3, score2 and score1. An 8dp spacer sits between neighbours, so score1
     * ends flush at the right edge.
     */
    private fun createTeamWidgetsRow(
        teamNameTvId: Int,
        teamLogoIvId: Int,
        redCardId: Int,
        score1Id: Int,
        score2Id: Int,
        score3Id: Int,
    ): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawableCompat(R.drawable.space_w_8)

            addView(ImageView(context).apply {
                id = teamLogoIvId
                layoutParams = LinearLayout.LayoutParams(dip(20), dip(20))
            })

            addView(MaterialTextView(context).apply {
                id = teamNameTvId
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100)
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { weight = 1F }
            })

            // The red-card badge has a 2dp-rounded background in the red-card colour and a -1dp
            // top margin.
            addView(MaterialTextView(context).apply {
                id = redCardId
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_10_ColorWhite_100)
                background = GradientDrawable().apply {
                    cornerRadius = dip(2).toFloat()
                    setColor(context.getColorAttr(R.attr.color_bg_red_card))
                }
                setPadding(dip(2), dip(0), dip(2), dip(1))
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = dip(-1)
                }
            })

            addView(MaterialTextView(context).apply {
                id = score3Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_80)
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            })

            addView(MaterialTextView(context).apply {
                id = score2Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_80)
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            })

            // The score1 cell is the only one styled in the accent red colour, which marks the
            // index-0 value.
            addView(MaterialTextView(context).apply {
                id = score1Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorAccentRed_100)
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            })

        }
    }

    /**
     * This builds a small padded badge whose background drawable and text colour attribute are
     * supplied by the caller. It is used for the match-of-the-day and name-prefix labels.
     */
    private fun createExtraInfoTv(@DrawableRes backgroundResource: Int, @AttrRes textColorAttr: Int): TextView {
        return MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12)
            setTextColor(IColorVO.Attribute(textColorAttr))
            background = ContextCompat.getDrawable(context, backgroundResource)
            setGravity(Gravity.CENTER_VERTICAL)
            setPadding(dip(2), dip(1), dip(2), dip(1))
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
    }

    /**
     * The tint colour is resolved once, at creation, from the given colour object. FlexboxLayout
     * params are used because these icons live in the flex row.
     */
    private fun createIndicator(@DrawableRes drawableResId: Int, iColorVO: IColorVO): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(drawableResId)
            setGravity(Gravity.CENTER_VERTICAL)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(iColorVO.get(context)))
            layoutParams = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setPadding(paddingLeft, dip(2), paddingRight, paddingBottom)
        }
    }

    /**
     * The outer frame fills the team area, and the inner horizontal layout with END gravity pushes
     * the score-change widget to the right, over the score cells.
     */
    private fun getScoreChangeContainer(scoreChangeWidget: ScoreChangeWidget): FrameLayout {
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            addView(LinearLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                orientation = HORIZONTAL
                gravity = Gravity.END
                addView(scoreChangeWidget)
            })
        }
    }
}
