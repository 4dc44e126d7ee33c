/*
 * Renders one World Cup schedule row as an Epoxy model: two teams with flags, names, first-stage
 * scores, optional penalty shootout scores, a status line, a live icon and a quote container.
 * Epoxy calls bind, which passes the model's attributes to Holder.bind. Holder.bind does its work
 * only for a LineTableEventVO. Because one holder is reused for many rows, each time state resets
 * the visibility and colours it depends on. The holder's only state is an EventTimerHandler that
 * updates the status text of a live event. Every bind cancels the previous handler before a branch
 * may start a new one, and unbind cancels and drops it.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.ImageManager
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.meldalor.line.impl.fon.ui.widget.QuoteStateContainerWidget
import com.meldalor.line.impl.fon.R as LineR

abstract class WorldCupScheduleItemWidget : EpoxyModelWithHolder<WorldCupScheduleItemWidget.Holder>() {

    /**
     * Must be set before bind runs; reading an unset lateinit property throws.
     */
    @EpoxyAttribute lateinit var viewObject: IViewObject
    /**
     * When null, live events show an empty status line and start no timer; other states do not use
     * it.
     */
    @EpoxyAttribute var clock: IClock? = null
    @EpoxyAttribute lateinit var schedulerProvider: ISchedulerProvider
    /**
     * Receives the event id, both from a click on the team area and from the additional-quotes
     * action of the quote container.
     */
    @EpoxyAttribute var onEventClickListener: ((Int) -> Unit)? = null
    /**
     * Handed to the quote container, which calls it with the clicked Quote.
     */
    @EpoxyAttribute var onQuoteClickListener: ((Quote) -> Unit)? = null

    override fun getDefaultLayout() = R.layout.v_world_cup_overview_schedule_item

    /**
     * Passes the model's attributes to the holder, so Holder.bind receives everything it needs as
     * arguments rather than reading from the model.
     */
    override fun bind(holder: Holder) {
        holder.bind(viewObject, clock, onQuoteClickListener, onEventClickListener)
    }

    /**
     * The live timer is stopped here; the next bind starts it again for a live event.
     */
    override fun unbind(holder: Holder) {
        holder.unbind()
    }

    /**
     * Holds the row's view references and the live timer; a holder is reused across rows, so each
     * bind must overwrite or reset whatever the previous row left.
     */
    class Holder : KotlinEpoxyHolder() {

        val eventTimeTv by bind<TextView>(R.id.status_tv)
        private val team1NameTv by bind<TextView>(R.id.team1_name_tv)
        private val team2NameTv by bind<TextView>(R.id.team2_name_tv)
        private val team1FlagIv by bind<ImageView>(R.id.team1_flag_iv)
        private val team2FlagIv by bind<ImageView>(R.id.team2_flag_iv)
        private val team1ScoreTv by bind<TextView>(R.id.team1_score_tv)
        private val team2ScoreTv by bind<TextView>(R.id.team2_score_tv)
        private val team1PenaltyTv by bind<TextView>(R.id.team1_penalty_tv)
        private val team2PenaltyTv by bind<TextView>(R.id.team2_penalty_tv)
        private val eventLiveIv by bind<ImageView>(R.id.event_live_status_iv)
        private val quoteContainer by bind<QuoteStateContainerWidget>(R.id.quote_container)
        private val teamInfoContainer by bind<ConstraintLayout>(R.id.team_info_container)

        /**
         * Refers to a running timer only while a live event with a non-null clock is bound.
         */
        private var eventTimerHandler: EventTimerHandler? = null

        /**
         * Cancelling before clearing the reference stops the timer callback from writing a
         * recycled row's time into eventTimeTv.
         */
        fun unbind() {
            eventTimerHandler?.cancel()
            eventTimerHandler = null
        }

        fun bind(
                vo: IViewObject,
                clock: IClock?,
                onQuoteClickListener: ((Quote) -> Unit)?,
                onEventClickListener: ((Int) -> Unit)?) {

            // For any other view object this method does nothing, so no view or listener is
            // changed.
            if (vo is LineTableEventVO) {

                // the second score entry holds the penalty shootout result
                val (currentTeam1Penalty, currentTeam2Penalty) =
                        vo.eventScore
                                ?.takeIf { it.size == 2 }
                                ?.let { it[1] }
                                ?.let { it.team1Score?.currentScore to it.team2Score?.currentScore }
                                ?: null to null

                // The listener captured is the one passed to this bind; if it is null, the click
                // is received but does nothing.
                teamInfoContainer.setOnClickListener {
                    onEventClickListener
                            ?.invoke(
                                vo.eventId
                            )
                }

                // The flags are cleared first, so a missing logo leaves the flag view empty.
                team1FlagIv.setImageDrawable(null)
                team2FlagIv.setImageDrawable(null)
                // Both logos are requested at the same square size, dip(25) of the flag view's
                // context, and each callback writes only its own flag view.
                vo.team1logo
                    ?.let {
                        ImageManager
                            .into(
                                it,
                                team1FlagIv.context.dip(25),
                                team1FlagIv.context.dip(25)
                            ) {
                            team1FlagIv.setImageDrawable(it)
                        }
                    }

                vo.team2logo
                        ?.let {
                            ImageManager
                                .into(
                                    it,
                                    team2FlagIv.context.dip(25),
                                    team2FlagIv.context.dip(25)
                                ){
                                    team2FlagIv.setImageDrawable(it)
                                }
                        }

                // Names are written only for TeamNames.MultipleName; with any other variant this
                // bind leaves the name views as they were.
                when(val teamNames = vo.teamNames)  {
                    is TeamNames.MultipleName ->{
                        team1NameTv.setTextOrMakeGone(teamNames.teamName1)
                        team2NameTv.setTextOrMakeGone(teamNames.teamName2)
                    }
                    else -> {}
                }

                // A null or empty list leaves both score views gone through setTextOrMakeGone.
                vo.eventScore?.firstOrNull().let {
                    // The block above is reached through let rather than ?.let, so it still runs
                    // when there is no first entry, and both scores then go to setTextOrMakeGone
                    // as null.
                    val firstStageScoreTeam1= it?.team1Score?.currentScore
                    val firstStageScoreTeam2 = it?.team2Score?.currentScore
                    team1ScoreTv.setTextOrMakeGone(firstStageScoreTeam1)
                    team2ScoreTv.setTextOrMakeGone(firstStageScoreTeam2)
                }



                // Example: eventScore with exactly two entries, the second holding current scores
                // 4 and 3, shows "(4)" and "(3)". A list of one or three entries, or a null side
                // in the second entry, gives null to null, and both penalty views are hidden.
                if (currentTeam1Penalty != null && currentTeam2Penalty != null) {
                    team1PenaltyTv.setTextOrMakeGone("($currentTeam1Penalty)")
                    team2PenaltyTv.setTextOrMakeGone("($currentTeam2Penalty)")
                } else {
                    // Throughout this method, a visibility change is guarded by a check of the
                    // current state, so a view is written only when its visibility differs.
                    if (!team1PenaltyTv.isGone()) {
                        team1PenaltyTv.visibility = View.GONE
                    }
                    if (!team2PenaltyTv.isGone()) {
                        team2PenaltyTv.visibility = View.GONE
                    }
                }

                // Stops the timer started for the previous row, whatever the new state is, so that
                // only the Live branch below can leave a timer running.
                eventTimerHandler?.cancel()

                // Each branch sets the status line, the live icon and, where it needs to, the
                // score and penalty views. This can override the visibility chosen above from the
                // score data.
                when (val eventTime = vo.eventTime) {
                    is EventTimeState.Upcoming -> {

                        eventTimerHandler = null

                        // An upcoming event shows its start date, and its scores and penalties are
                        // hidden even if score data is present.
                        eventTimeTv.setText(eventTime.startDate)
                        if (!eventTimeTv.isVisible()) {
                            eventTimeTv.visibility = View.VISIBLE
                        }
                        eventTimeTv.setTextColorAttr(R.attr.color_grey_900_100)

                        if (!eventLiveIv.isGone()) {
                            eventLiveIv.visibility = View.GONE
                        }
                        if (!team1PenaltyTv.isGone()) {
                            team1PenaltyTv.visibility = View.GONE
                        }
                        if (!team2PenaltyTv.isGone()) {
                            team2PenaltyTv.visibility = View.GONE
                        }
                        if (!team1ScoreTv.isGone()) {
                            team1ScoreTv.visibility = View.GONE
                        }
                        if (!team2ScoreTv.isGone()) {
                            team2ScoreTv.visibility = View.GONE
                        }
                        team1NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                        team2NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                    }

                    is EventTimeState.Live -> {
                        // Live scores and penalties are drawn in the red accent, while names and
                        // time keep the normal colour.
                        eventTimeTv.setTextColorAttr(R.attr.color_grey_900_100)
                        team1NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                        team2NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                        team1ScoreTv.setTextColorAttr(R.attr.color_accent_red_100)
                        team2ScoreTv.setTextColorAttr(R.attr.color_accent_red_100)
                        team1PenaltyTv.setTextColorAttr(R.attr.color_accent_red_100)
                        team2PenaltyTv.setTextColorAttr(R.attr.color_accent_red_100)
                        // Without a clock no time is shown or ticked; the rest of the row is
                        // still updated.
                        val iClock = clock
                        if (iClock != null) {
                            // The current time is written at once, so the row is not blank until
                            // the handler's first update. The handler then writes each new value
                            // through the callback.
                            eventTimeTv.text =
                                    eventTime.timer.formattedCurrentTimer(iClock.currentTimeMillis)
                            eventTimerHandler = EventTimerHandler(
                                    iClock,
                                    eventTime.timer
                            ) {
                                eventTimeTv.text = it
                            }
                            // Started only after the field is assigned, so unbind or the next bind
                            // can always reach and cancel it.
                            eventTimerHandler?.start()
                        } else {
                            eventTimerHandler = null
                            eventTimeTv.text = null
                        }

                        if (!eventTimeTv.isVisible()) {
                            eventTimeTv.visibility = View.VISIBLE
                        }
                        // The live icon is hidden when the event has an extra title, for example a
                        // stage label, and is shown otherwise.
                        eventLiveIv.visibility = if (vo.extraEventTitle == null) View.VISIBLE else View.GONE
                        // Scores are forced visible even if setTextOrMakeGone hid them above.
                        // Penalty visibility is left as the penalty step set it.
                        if (!team1ScoreTv.isVisible()) {
                            team1ScoreTv.visibility = View.VISIBLE
                        }
                        if (!team2ScoreTv.isVisible()) {
                            team2ScoreTv.visibility = View.VISIBLE
                        }
                    }

                    is EventTimeState.Finished -> {
                        // The winner's name, score and penalty use the full colour and the loser's
                        // use the 60 variant; a draw uses full colour on both sides. With a null
                        // winner state, the colours stay as the previous row left them.
                        when (vo.whoWinnerState) {
                            EventWhoWinnerState.Team1 -> {
                                team1ScoreTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team2ScoreTv.setTextColorAttr(R.attr.color_grey_900_60)
                                team1PenaltyTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team2PenaltyTv.setTextColorAttr(R.attr.color_grey_900_60)
                                team1NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team2NameTv.setTextColorAttr(R.attr.color_grey_900_60)
                            }
                            EventWhoWinnerState.Team2 -> {
                                team1ScoreTv.setTextColorAttr(R.attr.color_grey_900_60)
                                team2ScoreTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team1PenaltyTv.setTextColorAttr(R.attr.color_grey_900_60)
                                team2PenaltyTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team1NameTv.setTextColorAttr(R.attr.color_grey_900_60)
                                team2NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                            }
                            EventWhoWinnerState.Draw -> {
                                team1ScoreTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team2ScoreTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team1PenaltyTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team2PenaltyTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team1NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                                team2NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                            }
                            null -> {}
                        }

                        // The status line shows the state's comment rather than a time; penalty
                        // visibility stays as the penalty step set it.
                        eventTimeTv.setText(eventTime.comment)
                        eventTimeTv.setTextColorAttr(R.attr.color_grey_900_100)

                        if (!eventTimeTv.isVisible()) {
                            eventTimeTv.visibility = View.VISIBLE
                        }
                        if (!eventLiveIv.isGone()) {
                            eventLiveIv.visibility = View.GONE
                        }
                        if (!team1ScoreTv.isVisible()) {
                            team1ScoreTv.visibility = View.VISIBLE
                        }
                        if (!team2ScoreTv.isVisible()) {
                            team2ScoreTv.visibility = View.VISIBLE
                        }
                    }

                    is EventTimeState.NotStarted -> {
                        // This branch hides scores and penalties and shows the comment, but it
                        // sets no colours, so the text keeps the colours of the last row this
                        // holder showed.
                        eventTimeTv.setText(eventTime.comment)
                        if (!eventTimeTv.isVisible()) {
                            eventTimeTv.visibility = View.VISIBLE
                        }
                        if (!eventLiveIv.isGone()) {
                            eventLiveIv.visibility = View.GONE
                        }
                        if (!team1PenaltyTv.isGone()) {
                            team1PenaltyTv.visibility = View.GONE
                        }
                        if (!team2PenaltyTv.isGone()) {
                            team2PenaltyTv.visibility = View.GONE
                        }
                        if (!team1ScoreTv.isGone()) {
                            team1ScoreTv.visibility = View.GONE
                        }
                        if (!team2ScoreTv.isGone()) {
                            team2ScoreTv.visibility = View.GONE
                        }
                    }

                    EventTimeState.Empty -> {
                        // A penalty object on an event with no time state marks a shootout in
                        // progress. The extra title is shown in red in place of a time, and scores
                        // and penalties are forced visible.
                        if (vo.eventPenaltyVO != null) {
                            team1ScoreTv.setTextColorAttr(R.attr.color_accent_red_100)
                            team2ScoreTv.setTextColorAttr(R.attr.color_accent_red_100)
                            team1PenaltyTv.setTextColorAttr(R.attr.color_accent_red_100)
                            team2PenaltyTv.setTextColorAttr(R.attr.color_accent_red_100)
                            team1NameTv.setTextColorAttr(R.attr.color_grey_900_100)
                            team2NameTv.setTextColorAttr(R.attr.color_grey_900_100)

                            if (!eventLiveIv.isGone()) {
                                eventLiveIv.visibility = View.GONE
                            }
                            if (!eventTimeTv.isVisible()) {
                                eventTimeTv.visibility = View.VISIBLE
                            }
                            eventTimeTv.setTextColorAttr(R.attr.color_accent_red_100)
                            eventTimeTv.text = vo.extraEventTitle

                            if (!team1PenaltyTv.isVisible()) {
                                team1PenaltyTv.visibility = View.VISIBLE
                            }
                            if (!team2PenaltyTv.isVisible()) {
                                team2PenaltyTv.visibility = View.VISIBLE
                            }
                            if (!team1ScoreTv.isVisible()) {
                                team1ScoreTv.visibility = View.VISIBLE
                            }
                            if (!team2ScoreTv.isVisible()) {
                                team2ScoreTv.visibility = View.VISIBLE
                            }
                        } else {
                            // INVISIBLE rather than GONE keeps the status line's space in the
                            // layout, so the row height does not change when there is nothing to
                            // show.
                            if (!eventTimeTv.isInvisible()) {
                                eventTimeTv.visibility = View.INVISIBLE
                            }

                            if (!eventLiveIv.isGone()) {
                                eventLiveIv.visibility = View.GONE
                            }
                            if (!team1PenaltyTv.isGone()) {
                                team1PenaltyTv.visibility = View.GONE
                            }
                            if (!team2PenaltyTv.isGone()) {
                                team2PenaltyTv.visibility = View.GONE
                            }
                            if (!team1ScoreTv.isGone()) {
                                team1ScoreTv.visibility = View.GONE
                            }
                            if (!team2ScoreTv.isGone()) {
                                team2ScoreTv.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        // Any other time state only resets the score colours; visibility stays as
                        // the score and penalty steps set it.
                        team1ScoreTv.setTextColorAttr(R.attr.color_grey_900_100)
                        team2ScoreTv.setTextColorAttr(R.attr.color_grey_900_100)
                    }
                }

                val quoteState = vo.quoteState

                // Clears the quote views of the row this container showed before, so that
                // acceptState builds from an empty container.
                quoteContainer.removeAllViews()
                quoteContainer.onQuoteClickListener = onQuoteClickListener
                // The additional-quotes action opens the same event as a click on the team area,
                // using the eventId of this bind.
                quoteContainer.onAdditionalQuotesClickListener = {
                    onEventClickListener
                            ?.invoke(
                                vo.eventId
                            )
                }
                quoteContainer.acceptState(quoteState, true)

                // A grey background marks rows with a message or no quotes. Rows with quotes use
                // the content background.
                when (quoteState) {
                    is LineTableQuoteState.Message,
                    LineTableQuoteState.NoQuotes -> quoteContainer.setBackgroundColorAttr(LineR.attr.color_bg_grey_700_05)
                    is LineTableQuoteState.Quotes -> quoteContainer.setBackgroundColorAttr(LineR.attr.color_bg_content_100)
                }

            }
        }
    }
}
