/*
 * Builds the superexpress screen as a flat list of view objects. A header with the superexpress
 * id, jackpot total, end time and info link comes first. Then, for each game, there is a
 * tournament heading or a thin divider and an event row with three quote cells, and one closing
 * divider follows the last game. A game's position in games doubles as its key in the
 * selected-quotes map and in its quote ids. End-time wording comes from the injected clock,
 * compared through default-zone calendars, and mapProblemState separately supplies a fixed
 * problem-state screen.
 */
package com.meldalor.superexpress.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressGame
import com.meldalor.superexpress.impl.R
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressQuoteType.DRAW
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressQuoteType.WIN_1
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressQuoteType.WIN_2
import com.meldalor.superexpress.impl.fon.ui.data.SuperexpressProblemStateAction
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressEventVO
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressHeaderVO
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressQuoteState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressTournamentVO
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SuperexpressMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val clock: IClock,
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures,
) : ISuperexpressMapper {

    override fun mapSuperexpress(
        superexpressData: SuperexpressData,
        selectedQuotes: Map<Int, Int>,
    ): List<IViewObject> {
        return buildList {
            // Computed before the header so the time title and value both come from one clock
            // reading.
            val (endedTimeTitle, endedTimeValue) = extractSuperexpressEndedTime(superexpressData.endedTimeMillis)
            add(
                SuperexpressHeaderVO(
                    id = "superexpress_header",
                    superexpressID = IStringVO.Resource(
                        R.string.superexpress_header_superexpress_number,
                        superexpressData.id,
                    ),
                    jackpotSum = currencyFormatter.format(
                        superexpressData.run {
                            // The displayed jackpot adds 0.9 of the pool sum to the jackpot before
                            // formatting, e.g. jackpot 1000 and poolSum 500 give 1450.
                            jackpot + poolSum * 0.9
                        },
                    ).asVO(),
                    timeTitle = endedTimeTitle,
                    endedTime = endedTimeValue,
                    infoUrl = appFeatures.superexpress?.superexpressInfoUrl,
                ),
            )

            // Padded with nulls so every game is visited together with its previous and next neighbours
            superexpressData.games
                .asSequence()
                .run { sequenceOf<SuperexpressGame?>(null) + this + sequenceOf(null) }
                .windowed(size = 3)
                .forEachIndexed { index, (prevGame, game, nextGame) ->
                    if (game != null) {
                        // Windows of 3 with step 1 over the padded sequence give one window per
                        // game, and the window index equals that game's position in games. An
                        // empty games list yields no windows, so only the header is emitted. A
                        // game opens a new tournament heading when it is first or its tournament
                        // differs from the previous game's; otherwise a thin divider separates it
                        // from the previous event.
                        if (prevGame?.tournamentName == game.tournamentName) {
                            add(
                                DividerVO.Horizontal(
                                    id = "event_top_divider_${game.name}",
                                    height = ISizeVO.Dip(1),
                                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                ),
                            )
                        } else {
                            add(
                                SuperexpressTournamentVO(
                                    id = game.tournamentName,
                                    tournamentName = game.tournamentName.asVO(),
                                    null,
                                ),
                            )
                        }
                        // selectedQuotes maps an event position to a bit set, and a missing
                        // position counts as 0, so none of its cells is highlighted. Infix and
                        // binds tighter than >, so each line reads (bits and type value) > 0, true
                        // when they share a set bit.
                        val isWin1 = (selectedQuotes[index] ?: 0) and WIN_1.value > 0
                        val isDraw = (selectedQuotes[index] ?: 0) and DRAW.value > 0
                        val isWin2 = (selectedQuotes[index] ?: 0) and WIN_2.value > 0
                        // Each event row carries three quote cells in the order 1, X, 2. Each cell
                        // gets a CompositeQuoteId from the event position and quote type.
                        // Bookmaker and pool percentages go through toInt, which drops any
                        // fraction, e.g. 47.9 shows as "47%".
                        add(
                            SuperexpressEventVO(
                                id = "${index}_${game.name}",
                                eventID = game.gameId,
                                team1Name = game.team1Name.asVO(),
                                team2Name = game.team2Name.asVO(),
                                eventTime = EventTimeState.Upcoming(
                                    startDate = dateFormatFactory.dateTimeWithoutYearVerbal.formatToVO(
                                        game.startTimeMillis,
                                    ),
                                ),
                                eventQuotes = listOf(
                                    SuperexpressQuoteState(
                                        id = "${game.name}_win1",
                                        quoteID = CompositeQuoteId(
                                            eventPosition = index,
                                            type = WIN_1,
                                        ),
                                        false,
                                        bookmakersPersentage = IStringVO.Plain("${game.bookmakersPercent.win1.toInt()}%"),
                                        poolPercentageTv = IStringVO.Plain("${game.pool.win1.toInt()}%"),
                                        quoteName = IStringVO.Plain("1"),
                                        backgroundColor = if (isWin1) {
                                            // A selected cell gets the stronger grey, and an
                                            // unselected win cell keeps a faint grey tint.
                                            IColorVO.Attribute(R.attr.color_grey_500_60)
                                        } else {
                                            IColorVO.Attribute(R.attr.color_grey_700_5)
                                        },
                                        type = WIN_1,
                                    ),
                                    SuperexpressQuoteState(
                                        id = "${game.name}_draw",
                                        quoteID = CompositeQuoteId(
                                            eventPosition = index,
                                            type = DRAW,
                                        ),
                                        false,
                                        bookmakersPersentage = IStringVO.Plain("${game.bookmakersPercent.draw.toInt()}%"),
                                        poolPercentageTv = IStringVO.Plain("${game.pool.draw.toInt()}%"),
                                        quoteName = IStringVO.Plain("X"),
                                        backgroundColor = if (isDraw) {
                                            // Unlike the win cells, an unselected draw cell has a
                                            // transparent background.
                                            IColorVO.Attribute(R.attr.color_grey_500_60)
                                        } else {
                                            IColorVO.Transparent
                                        },
                                        type = DRAW,
                                    ),
                                    SuperexpressQuoteState(
                                        id = "${game.name}_win2",
                                        quoteID = CompositeQuoteId(
                                            eventPosition = index,
                                            type = WIN_2,
                                        ),
                                        false,
                                        bookmakersPersentage = IStringVO.Plain("${game.bookmakersPercent.win2.toInt()}%"),
                                        poolPercentageTv = IStringVO.Plain("${game.pool.win2.toInt()}%"),
                                        quoteName = IStringVO.Plain("2"),
                                        backgroundColor = if (isWin2) {
                                            IColorVO.Attribute(R.attr.color_grey_500_60)
                                        } else {
                                            IColorVO.Attribute(R.attr.color_grey_700_5)
                                        },
                                        type = WIN_2,
                                    ),
                                ),
                            ),
                        )
                        // Only the last game has a null next neighbour, so the closing divider
                        // appears once, below the final event.
                        if (nextGame == null) {
                            add(
                                DividerVO.Horizontal(
                                    id = "event_bottom_divider_${game.name}",
                                    height = ISizeVO.Dip(1),
                                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                ),
                            )
                        }
                    }
                }
        }
    }

    /**
     * Returns a fixed problem screen with an enabled retry button labelled with the populars
     * string and tagged ACTION_GO_POPULARS. It takes no input.
     */
    override fun mapProblemState(): ProblemStateVO {
        return ProblemStateVO(
            title = IStringVO.Resource(R.string.superexpress_empty_title),
            description = IStringVO.Resource(R.string.superexpress_empty_description),
            retryButtonEnabled = true,
            retryButtonText = IStringVO.Resource(R.string.general_populars),
            tag = SuperexpressProblemStateAction.ACTION_GO_POPULARS,
        )
    }

    /**
     * Chooses the header's time title and value in three tiers. An end under 60 whole minutes away
     * gets the minutes title and a plural minute count. An end on today's or tomorrow's calendar
     * date gets the few-days title, and anything later gets the long title, both with the same
     * verbal date formatter.
     */
    private fun extractSuperexpressEndedTime(
        endedTimeMillis: Long,
    ): Pair<IStringVO, IStringVO> {
        val now = clock.currentTimeMillis
        // toMinutes truncates toward zero, so an end 59 minutes 59 seconds away counts as 59 and
        // stays in the minutes branch. An end already in the past gives a negative delta, which
        // lands there too.
        val endedTimeDelta = TimeUnit.MILLISECONDS.toMinutes(endedTimeMillis - now)
        val endedTimeCalendar = getDisplayCalendar(endedTimeMillis)
        val nowCalendar = getDisplayCalendar(now)
        // A fresh Calendar is used before adding a day so nowCalendar stays untouched. add rolls
        // across month and year ends, e.g. 31 December becomes 1 January of the next year.
        val nextDayCalendar = getDisplayCalendar(now).apply { add(Calendar.DATE, 1) }
        return when {
            endedTimeDelta < TimeUnit.MINUTES.convert(1, TimeUnit.HOURS) -> {
                Pair(
                    IStringVO.Resource(
                        resId = R.string.superexpress_header_ended_time_title_minutes,
                    ),
                    IStringVO.Callback { context ->
                        context.resources.getQuantityString(
                            R.plurals.minutes,
                            endedTimeDelta.toInt(),
                            endedTimeDelta,
                        )
                    },
                )
            }

            // Reached only when at least an hour remains. Dates are compared in the default time
            // zone, so an end two hours away but past midnight still counts as tomorrow.
            sameDate(endedTimeCalendar, nowCalendar) || sameDate(endedTimeCalendar, nextDayCalendar) ->
                Pair(
                    IStringVO.Resource(
                        resId = R.string.superexpress_header_ended_time_title_few_days,
                    ),
                    dateFormatFactory.dateTimeFullStringMonthWithoutYearVerbal.formatToVO(endedTimeMillis),
                )

            else ->
                Pair(
                    IStringVO.Resource(
                        resId = R.string.superexpress_header_ended_time_title_long,
                    ),
                    dateFormatFactory.dateTimeFullStringMonthWithoutYearVerbal.formatToVO(endedTimeMillis),
                )
        }
    }

    private fun getDisplayCalendar(timestampMillis: Long): Calendar {
        // Calendar.getInstance uses the default time zone and locale, which decide where the day
        // boundaries fall for the date comparisons.
        return Calendar.getInstance().apply { setTimeInMillis(timestampMillis) }
    }

    /**
     * Two calendars count as the same date only when both year and day of year match. Checking the
     * year keeps the same day number in different years apart.
     */
    private fun sameDate(calendar1: Calendar, calendar2: Calendar) =
        calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
            && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
}
