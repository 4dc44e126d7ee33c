/*
 * Draws one play-off match card: it inflates its layout, caches the child views, and fills them
 * from a WorldCupPlayOffEventVO. The caller stores the data with setViewObject, plus setClock and
 * the click listener, and then calls afterPropsSet, which applies everything. afterPropsSet must
 * come after setViewObject. The time area switches among five time states. In the live state an
 * EventTimerHandler, driven by the clock, keeps rewriting the time text. The winner state picks
 * bold or dimmed text styles. A tap on the main container passes the current view object to the
 * listener.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class WorldCupPlayOffEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: LinearLayout
    private val lineIv: ImageView
    private val liveIndicatorIv: ImageView
    private val eventTimeTv: MaterialTextView
    private val finishedCommentTv: MaterialTextView
    private val team1LogoIv: ShapeableImageView
    private val team2LogoIv: ShapeableImageView
    private val team1NameTv: MaterialTextView
    private val team2NameTv: MaterialTextView
    private val team1ScoreTv: MaterialTextView
    private val team2ScoreTv: MaterialTextView

    /**
     * Read only when a tap happens, so it can be set before or after afterPropsSet; while null,
     * taps do nothing.
     */
    private var onEventClickLisnener: ((WorldCupPlayOffEventVO) -> Unit)? = null

    // Set props
    private var clock: IClock? = null
    /**
     * lateinit, so calling afterPropsSet before setViewObject throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: WorldCupPlayOffEventVO

    // Timer stuff
    private var eventTimerHandler: EventTimerHandler? = null

    init {
        inflate(context, R.layout.v_world_cup_play_off_event, this)

        mainContainer = findViewById(R.id.main_container)
        lineIv = findViewById(R.id.line_iv)
        liveIndicatorIv = findViewById(R.id.event_live_iv)
        eventTimeTv = findViewById(R.id.event_time_tv)
        finishedCommentTv = findViewById(R.id.finished_comment_tv)
        team1LogoIv = findViewById(R.id.team1_logo_iv)
        team2LogoIv = findViewById(R.id.team2_logo_iv)
        team1NameTv = findViewById(R.id.team1_name_tv)
        team2NameTv = findViewById(R.id.team2_name_tv)
        team1ScoreTv = findViewById(R.id.team1_score_tv)
        team2ScoreTv = findViewById(R.id.team2_score_tv)
    }

    fun setViewObject(viewObject: WorldCupPlayOffEventVO) {
        this.viewObject = viewObject
    }

    /**
     * Used only by the Live time state; with a null clock the Live branch returns early and no
     * timer starts.
     */
    fun setClock(clock: IClock?) {
        this.clock = clock
    }

    fun setOnEventClickListener(listener: ((WorldCupPlayOffEventVO) -> Unit)?) {
        this.onEventClickLisnener = listener
    }

    /**
     * Can be called again to rebind: updateEventTime first cancels any earlier timer, so only one
     * handler writes the time text. Call setClock first when the event may be live.
     */
    fun afterPropsSet() {
        updateEventTime(viewObject.eventTimeState)
        updateWinnerState(viewObject.whoWinnerState)

        updateTeamLogo(team1LogoIv, viewObject.team1Logo)
        updateTeamLogo(team2LogoIv, viewObject.team2Logo)

        team1NameTv.setTextOrMakeGone(viewObject.team1Name)
        team2NameTv.setTextOrMakeGone(viewObject.team2Name)

        team1ScoreTv.setTextOrMakeGone(viewObject.team1Score)
        team2ScoreTv.setTextOrMakeGone(viewObject.team2Score)

        // Without a line the view becomes INVISIBLE, not GONE, so it still takes up its space in
        // the layout; the checks skip setting a visibility it already has.
        if (viewObject.withLine) {
            if (!lineIv.isVisible)
                lineIv.isVisible = true
        } else {
            if (!lineIv.isInvisible)
                lineIv.isInvisible = true
        }

        // The lambda reads the viewObject field at tap time, so a later setViewObject changes what
        // is passed even before afterPropsSet runs again.
        mainContainer.setOnClickListener { onEventClickLisnener?.invoke(viewObject) }
    }

    /**
     * A null logo shows the bundled default drawable; otherwise ImageManager loads the image at
     * 25×25 dp and its callback sets the drawable.
     */
    private fun updateTeamLogo(teamLogoIv: ShapeableImageView, teamLogo: IImageVO?) {
        if (teamLogo == null) {
            teamLogoIv.setImageResource(R.drawable.ic_team_logo_default)
        } else {
            ImageManager.into(
                teamLogo,
                this.dip(25),
                this.dip(25)
            ) { image -> teamLogoIv.setImageDrawable(image) }
        }
    }

    /**
     * The winner's name and score get the bold full-opacity style and the other team's get the
     * medium 60 style; Draw and null leave both teams' current text appearances unchanged.
     */
    private fun updateWinnerState(whoWinnerState: EventWhoWinnerState?) {
        when (whoWinnerState) {
            is EventWhoWinnerState.Team1 -> {
                TextViewCompat.setTextAppearance(
                    team1NameTv,
                    R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100
                )
                TextViewCompat.setTextAppearance(
                    team1ScoreTv,
                    R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100
                )
                TextViewCompat.setTextAppearance(
                    team2NameTv,
                    R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_60
                )
                TextViewCompat.setTextAppearance(
                    team2ScoreTv,
                    R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_60
                )
            }
            is EventWhoWinnerState.Team2 -> {
                TextViewCompat.setTextAppearance(
                    team2NameTv,
                    R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100
                )
                TextViewCompat.setTextAppearance(
                    team2ScoreTv,
                    R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100
                )
                TextViewCompat.setTextAppearance(
                    team1NameTv,
                    R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_60
                )
                TextViewCompat.setTextAppearance(
                    team1ScoreTv,
                    R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_60
                )
            }
            is EventWhoWinnerState.Draw, null -> Unit
        }
    }

    private fun updateEventTime(eventTime: EventTimeState?) {
        // Cancelled before every branch, including null, so a timer from an earlier bind never
        // keeps writing into eventTimeTv.
        eventTimerHandler?.cancel()
        when (eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null

                eventTimeTv.setText(eventTime.startDate)
                eventTimeTv.isVisible = true

                // Upcoming events use the comment slot for the stage name rather than a result
                // comment.
                finishedCommentTv.setTextOrMakeGone(viewObject.stageName)
                liveIndicatorIv.isGone = true
            }
            is EventTimeState.Live -> {
                // With no clock this returns before any view changes, so the views keep their
                // previous visibility and text. eventTimerHandler still holds the handler that was
                // just cancelled.
                val nonNullClock = clock ?: return
                // The handler gets the clock and the live timer and pushes each formatted text
                // into eventTimeTv through the callback; start() sets it running.
                eventTimerHandler = EventTimerHandler(
                    nonNullClock,
                    eventTime.timer,
                    { text ->
                        eventTimeTv.text = text
                    }
                ).apply {
                    start()
                }

                eventTimeTv.isVisible = true
                finishedCommentTv.isGone = true
                liveIndicatorIv.isVisible = true
            }
            is EventTimeState.NotStarted -> {
                // NotStarted and Finished do not clear eventTimerHandler, so the field may still
                // hold the cancelled handler until the next bind.
                eventTimeTv.setText(eventTime.comment)

                eventTimeTv.isVisible = true
                finishedCommentTv.isGone = true
                liveIndicatorIv.isGone = true
            }
            is EventTimeState.Finished -> {
                eventTimeTv.isGone = true
                finishedCommentTv.setText(eventTime.comment)

                finishedCommentTv.isVisible = true
                liveIndicatorIv.isGone = true
            }
            EventTimeState.Empty -> {
                eventTimerHandler = null

                eventTimeTv.isGone = true
                finishedCommentTv.isGone = true
                liveIndicatorIv.isGone = true
            }
            // A null state leaves every view as it was, though any earlier timer has already been
            // cancelled above.
            null -> Unit
        }
    }

}
