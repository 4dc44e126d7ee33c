/*
 * Turns lists of sport events into a Discipline for a table view, and refreshes the flags on every
 * quote from a map of quote states. mapEvents groups the new events by tournament and builds a
 * summary for each tournament. It then hands market and tournament mapping to the injected
 * mappers, passing the previous events indexed by tournament and event ID. Both updateQuotesState
 * overloads walk events and their sub-events and rebuild each quote through updateQuotesByMarket
 * and updateQuoteState, returning copies instead of changing their input. The clock is read only
 * to compute how long until each tournament's first event.
 */
package com.solrerix.worldcup.impl.fon.domain.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupScheduleEvent
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.line.commons.domain.mapper.ISportUCMarketsMapper
import com.meldalor.line.commons.domain.mapper.ISportUCTournamentsMapper
import com.meldalor.visualsettings.api.VisualEventMode

import javax.inject.Inject

class WorldCupUCEventsMapper @Inject constructor(
    private val marketsMapper: ISportUCMarketsMapper,
    private val tournamentsMapper: ISportUCTournamentsMapper,
    private val clock: IClock,
) : IWorldCupUCEventsMapper {

    /**
     * The discipline ID and name are taken from the first new event, so all new events are
     * expected to share one discipline.
     */
    override fun mapEvents(
        prevEvents: List<SportEvent>,
        newEvents: List<SportEvent>,
        catalog: SportCatalog,
        shouldUseLiveEventInfo: Boolean?
    ): Discipline? {
        if (newEvents.isEmpty()) {
            return null
        }

        // Keys keep the order in which tournaments first appear in newEvents, because groupBy
        // returns a LinkedHashMap, and tournamentsData follows that order.
        val newEventsByTournaments = newEvents
            .groupBy { it.tournamentID }
            .filterValues { it.isNotEmpty() }
        // Indexed as tournamentID to eventID to event so the tournaments mapper can find the
        // previous version of each event; if an eventID repeats within a tournament, the last
        // event wins.
        val prevEventsByTournaments = prevEvents
            .groupBy { it.tournamentID }
            .filterValues { it.isNotEmpty() }
            .mapValues { eventsGroup ->
                eventsGroup.value.associateBy { it.eventID }
            }

        val tournamentsData = newEventsByTournaments.map {
            // The tournament name and discipline are taken from the group's first event.
            val event = it.value.first()
            SportTournament(
                tournamentID = it.key,
                tournamentName = event.tournamentName,
                disciplineID = event.disciplineID,
                disciplineName = event.disciplineName,
                betBeforeMillis = null,
                millisUntilFirstEvent = it.value
                    .mapNotNull { sportEvent ->
                        val currentTimeMillis = clock.currentTimeMillis
                        // Events without a start time are skipped and the smallest start minus now
                        // wins: with now 1,000 and starts 5,000, none and 3,000 the result is
                        // 2,000. An event that has already started gives a negative value, and a
                        // group with no start times gives 0.
                        sportEvent.startTimeTimestampMillis?.let { timestamp ->
                            timestamp.minus(currentTimeMillis)
                        }
                    }
                    .minOrNull() ?: 0L,
                translationTypes = null,
                sortOrder = null,
                rootEventsCount = it.value.size
            )
        }

        // A market found in several events is kept once, and markets are ordered by ascending ID;
        // toSet keeps that order because it builds a LinkedHashSet, which the markets mapper
        // receives as sortedMarketIds.
        val markets = newEvents.flatMap { it.markets }.distinctBy { it.id }.sortedBy { it.id }
        val marketsID = markets.map { it.id }.toSet()
        return Discipline(
            disciplineID = newEvents.first().disciplineID,
            disciplineName = newEvents.first().disciplineName,
            markets = marketsMapper.mapMarkets(
                events = newEvents,
                sortedMarketIds = marketsID,
                catalog = catalog,
                viewMode = VisualEventMode.TABLE
            ),
            tournaments = tournamentsMapper.mapTournaments(
                tournaments = tournamentsData,
                countryFlagsByTournamentID = mapOf(),
                newEventsByTournamentId = newEventsByTournaments,
                prevEventsByTournamentId = prevEventsByTournaments,
                catalog = catalog,
                shouldUseLiveEventInfo = true
            ),
            availableTranslations = emptyList(),
            availableStatistics = emptyList(),
            millisUntilFirstEvent = null,
            isLoaded = true
        )
    }

    /**
     * Only quotes are rebuilt; tournaments, events and sub-events keep every other field, and a
     * null discipline gives null.
     */
    override fun updateQuotesState(
        discipline: Discipline?,
        quotesState: Map<CompositeQuoteID, QuoteState>
    ): Discipline? {
        if (discipline == null) return null
        // Event quotes are looked up under the event's ID, and sub-event quotes under their
        // subEventID.
        val tournaments = discipline.tournaments.map { tournament ->
            tournament.copy(
                events = tournament.events.map { event ->
                    event.copy(
                        quotesByMarketID = event.quotesByMarketID.updateQuotesByMarket(
                            eventID = event.eventID,
                            quotesState = quotesState
                        ),
                        subEvents = event.subEvents.map { subEvent ->
                            subEvent.copy(
                                quotesByMarketID = subEvent.quotesByMarketID.updateQuotesByMarket(
                                    eventID = subEvent.subEventID,
                                    quotesState = quotesState
                                )
                            )
                        }
                    )
                }
            )
        }
        return discipline.copy(tournaments = tournaments)
    }

    /**
     * Applies the same quote rebuild to schedule events; a null list gives null and an empty list
     * gives an empty list.
     */
    override fun updateQuotesState(
        events: List<WorldCupScheduleEvent>?,
        quotesState: Map<CompositeQuoteID, QuoteState>
    ): List<WorldCupScheduleEvent>? {
        return events?.map { scheduleEvent ->
            val event = scheduleEvent.event
            scheduleEvent.copy(
                event = event.copy(
                    quotesByMarketID = event.quotesByMarketID.updateQuotesByMarket(
                        eventID = event.eventID,
                        quotesState = quotesState
                    ),
                    subEvents = event.subEvents.map { subEvent ->
                        subEvent.copy(
                            quotesByMarketID = subEvent.quotesByMarketID.updateQuotesByMarket(
                                eventID = subEvent.subEventID,
                                quotesState = quotesState
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Market keys and the order of quote groups stay unchanged; only each EventQuote inside is
     * replaced.
     */
    private fun Map<Int, List<QuoteData>>.updateQuotesByMarket(
        eventID: Int,
        quotesState: Map<CompositeQuoteID, QuoteState>,
    ) = mapValues {
        it.value.map { quoteData ->
            quoteData.copy(
                quotes = quoteData.quotes.map { quote ->
                    quote.updateQuoteState(eventID, quotesState)
                }
            )
        }
    }

    private fun EventQuote.updateQuoteState(
        eventID: Int,
        quotesState: Map<CompositeQuoteID, QuoteState>,
    ): EventQuote {
        // The coupon, selection and fast-bet flags come only from the state stored under this
        // exact key, which uses the ID passed in (the sub-event's ID for sub-event quotes);
        // without such a state all three end false.
        val state = quotesState[CompositeQuoteID(eventID, quoteID, eventKindID, paramValue, hasFlexParam)]
        // Combo factor matching uses the sub-event ID when one is present, otherwise the quote's
        // event ID.
        val quoteEventID = subEventID ?: this.eventID
        var isIndependent = false
        var isCombo = false
        var isComboFactor = false
        quotesState.entries.forEachIndexed { i, (id, quoteState) ->
            // Only states of the quote's own event, its sub event or its parent event are taken into account
            if (id.eventId != this.eventID && id.eventId != subEventID && id.parentEventID != this.eventID) {
                return@forEachIndexed
            }
            // Because i counts skipped entries too, the independence check runs at all only if the
            // map's first entry passes the filter, and after that only while results stay true;
            // one false result ends it. The quote counts as independent when its event kind's
            // bundle lists its quoteID and isSameParams, comparing the state's values with the
            // quote's params, is not true.
            if (i == 0 || isIndependent) {
                val independentQuotesIDs = quoteState.independentQuoteBundles[eventKindID]
                isIndependent = independentQuotesIDs?.quoteIDs?.contains(quoteID) == true && independentQuotesIDs?.isSameParams(
                    quoteState.values,
                    QuoteValues(
                        paramValue = paramValue,
                        lowParamValue = lowParamValue,
                        highParamValue = highParamValue
                    )
                ) != true
            }

            // isCombo becomes true once any considered state lists the quote under its
            // eventKindID, and then stays true.
            val comboQuotesIDs = quoteState.comboQuoteIDs[eventKindID] ?: setOf()
            isCombo = isCombo || comboQuotesIDs.contains(quoteID)
            // After a factor match the check is no longer entered, so isComboFactor stays true; a
            // match needs both the event and quote IDs of factor1 or factor2, and the return only
            // moves on to the next entry.
            if (i == 0 || !isComboFactor) {
                val comboParts = quoteState.comboParts
                val comboFactor1 = comboParts?.factor1
                if (comboFactor1 != null && quoteEventID == comboFactor1.eventID && quoteID == comboFactor1.quoteID) {
                    isComboFactor = true
                    return@forEachIndexed
                }
                val comboFactor2 = comboParts?.factor2
                if (comboFactor2 != null && quoteEventID == comboFactor2.eventID && quoteID == comboFactor2.quoteID) {
                    isComboFactor = true
                    return@forEachIndexed
                }
                isComboFactor = false
            }
        }

        // All other fields of the quote are copied unchanged.
        return this.copy(
            isInCoupon = state?.isInCart == true,
            isSelected = state?.isSelected == true,
            isIndependent = isIndependent,
            isCombo = isCombo,
            isComboPart = isComboFactor,
            isFastBetEnabled = state?.isFastBetEnabled == true
        )
    }
}
