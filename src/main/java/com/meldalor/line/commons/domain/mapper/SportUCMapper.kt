/*
 * Builds and refreshes the discipline tree for a sports line screen. mapEvents turns domain
 * disciplines, tournaments and events into Discipline models and hands market and tournament
 * building to two injected mappers. updateQuotesAndEventsState then rewrites each quote's coupon,
 * selection, combo and independent flags and each event's favorite flag by copying the existing
 * tree, without rebuilding it from domain data. mapSections orders the result with favorites
 * first, and generateSelectedDisciplineIds decides which disciplines mapEvents marks as loaded.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.api.domain.ComboFactor
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.visualsettings.api.VisualEventMode

import javax.inject.Inject

internal class SportUCMapper @Inject constructor(
    private val marketsMapper: ISportUCMarketsMapper,
    private val tournamentsMapper: ISportUCTournamentsMapper
) : ISportUCMapper {

    override fun mapEvents(
        disciplines: List<SportDiscipline>,
        viewMode: VisualEventMode,
        selectedDisciplineIds: Set<Int>,
        sortedMarketIDs: Set<Int>,
        tournaments: List<SportTournament>,
        countryFlagsByTournamentID: Map<Int, CountryFlag>,
        prevEvents: List<SportEvent>,
        newEvents: List<SportEvent>,
        catalog: SportCatalog
    ): List<Discipline> {
        // These lookup maps are built once per call and shared by every discipline in the loop
        // below, so no discipline scans the full tournament or event lists itself.
        val tournamentsByDisciplineID = tournaments
            .groupBy(SportTournament::disciplineID)
            .filterValues(List<SportTournament>::isNotEmpty)
        val eventsByTournamentID = newEvents
            .groupBy(SportEvent::tournamentID)
            .filterValues(List<SportEvent>::isNotEmpty)
        // Previous events are keyed by tournament and then by eventID, so the tournament mapper
        // can find the earlier version of an event by its ID inside its own tournament.
        val prevEventsByTournamentID = prevEvents
            .groupBy(SportEvent::tournamentID)
            .filterValues { it.isNotEmpty() }
            .mapValues { it.value.associateBy(SportEvent::eventID) }
        // Disciplines are ordered by sortOrder, and the sort is stable, so ties keep their input
        // order; a discipline with no tournaments gets an empty list instead of failing the
        // lookup.
        return disciplines.sortedBy { it.sortOrder }.map { disc ->
            val tournaments = tournamentsByDisciplineID[disc.disciplineID] ?: emptyList()
            // Markets are built from the full newEvents list with the same arguments for every
            // discipline. Statistics are collected only from events in this discipline's
            // tournaments, skipping null types and keeping the first occurrence of each. isLoaded
            // is true only for ids in selectedDisciplineIds.
            Discipline(
                disciplineID = disc.disciplineID,
                disciplineName = disc.disciplineName,
                markets = marketsMapper.mapMarkets(newEvents, sortedMarketIDs, catalog, viewMode),
                tournaments = tournamentsMapper.mapTournaments(
                    tournaments,
                    countryFlagsByTournamentID,
                    eventsByTournamentID,
                    prevEventsByTournamentID,
                    catalog
                ),
                availableTranslations = disc.translationTypes,
                availableStatistics = tournaments
                    .mapNotNull { eventsByTournamentID[it.tournamentID] }
                    .flatten()
                    .mapNotNull { it.statisticsType }
                    .distinct(),
                millisUntilFirstEvent = disc.millisUntilFirstEvent,
                isLoaded = selectedDisciplineIds.contains(disc.disciplineID)
            )
        }
    }

    // region Calculate quote state

    override fun updateQuotesAndEventsState(
        disciplines: List<Discipline>,
        quotesState: Map<CompositeQuoteID, QuoteState>,
        eventSubscriptions: Map<Int, EventSubscription>
    ): List<Discipline> {
        // Event quotes are looked up by eventID and sub-event quotes by their own subEventID. An
        // event with no subscription entry is not a favorite.
        return disciplines.map { disc ->
            disc.copy(tournaments = disc.tournaments.map { tour ->
                tour.copy(events = tour.events.map { event ->
                    event.copy(
                        subEvents = event.subEvents.map { subEvent ->
                            subEvent.copy(
                                quotesByMarketID = updateQuoteDatas(
                                    subEvent.subEventID,
                                    subEvent.quotesByMarketID,
                                    quotesState
                                )
                            )
                        },
                        quotesByMarketID = updateQuoteDatas(
                            event.eventID,
                            event.quotesByMarketID,
                            quotesState
                        ),
                        isInFavorite = eventSubscriptions[event.eventID]?.isSubscribed ?: false
                    )
                })
            })
        }
    }

    /**
     * compareBy on a Boolean puts false before true, so favorites come first; the stable sort
     * keeps the input order inside each group. For example, with [1, 2, 3] and favorites {3}, the
     * result is [3, 1, 2].
     */
    override fun mapSections(
        disciplines: List<Discipline>,
        favoriteDisciplineIds: Set<Int>
    ): List<Section.DisciplineSection> =
        disciplines.sortedWith(compareBy { it.disciplineID !in favoriteDisciplineIds }).map(Section::DisciplineSection)

    /**
     * The fallback order is: previous selection, then favorites, then the current sport data's
     * selection, then the first discipline. Only ids that are still available count at each step.
     * For example, with prev {3}, available {1, 2} and favorites {2}, the result is {2}. With no
     * disciplines at all, the result is an empty set.
     */
    override fun generateSelectedDisciplineIds(
        prevSelectedDisciplineIDs: Set<Int>,
        favoriteDisciplineIDs: Set<Int>,
        allDisciplines: List<SportDiscipline>,
        currentSportData: SportData,
    ): Set<Int> {
        val availableIds = allDisciplines.map { it.disciplineID }.toSet()
        val keptIds = prevSelectedDisciplineIDs intersect availableIds
        if (keptIds.isNotEmpty()) return keptIds
        val favoriteIds = favoriteDisciplineIDs intersect availableIds
        if (favoriteIds.isNotEmpty()) return favoriteIds
        return (currentSportData.selectedDisciplineIds intersect availableIds)
            .ifEmpty { setOfNotNull(allDisciplines.firstOrNull()?.disciplineID) }
    }

    /**
     * id is the event or sub-event id that goes into every state key for these quotes.
     */
    private fun updateQuoteDatas(
        id: Int,
        quotesByMarket: Map<Int, List<QuoteData>>,
        quotesState: Map<CompositeQuoteID, QuoteState>
    ): Map<Int, List<QuoteData>> = quotesByMarket.mapValues { (_, quoteDatas) ->
        quoteDatas.map { quoteData ->
            quoteData.copy(
                quotes = quoteData.quotes.map { quote ->
                    updateQuoteState(id, quote, quotesState)
                }
            )
        }
    }

    /**
     * A factor matches on the quote's subEventID when the quote has one, and otherwise on its
     * eventID.
     */
    private fun ComboFactor.matchesEvent(quote: EventQuote): Boolean {
        return (quote.subEventID ?: quote.eventID) == eventID
    }

    private fun updateQuoteState(id: Int, quote: EventQuote, quotesState: Map<CompositeQuoteID, QuoteState>): EventQuote {
        // The exact state for this quote drives the coupon, selection and fast-bet flags; each of
        // them is false when there is no entry.
        val state = quotesState[CompositeQuoteID(id, quote.quoteID, quote.eventKindID, quote.paramValue, quote.hasFlexParam)]
        var isIndependentChanged = false
        var isComboQuote = false
        var isComboFactor = false
        var hasMatchingEntry = false
        // Flags are aggregated over every state entry that belongs to the quote's event, sub-event or parent event
        quotesState.entries.forEachIndexed { i, (key, value) ->
            if (key.eventId == quote.eventID || key.eventId == quote.subEventID || key.parentEventID == quote.eventID) {
                // Returns true only when the quote is in the independent bundle for its event kind
                // and the bundle reports that the params differ from the entry's values. A missing
                // bundle gives false.
                fun isIndependentChanged(): Boolean {
                    val bundle = value.independentQuoteBundles[quote.eventKindID]
                    if (quote.quoteID in bundle?.quoteIDs.orEmpty()) {
                        val currentParams = QuoteValues(quote.paramValue, quote.lowParamValue, quote.highParamValue)
                        return !(bundle?.isSameParams(value.values, currentParams) ?: false)
                    }
                    return false
                }

                fun isComboQuote(): Boolean = quote.quoteID in value.comboQuoteIDs[quote.eventKindID].orEmpty()

                fun isComboFactor(): Boolean {
                    value.comboParts?.factor1?.let { factor ->
                        if (factor.matchesEvent(quote) && quote.quoteID == factor.quoteID)
                            return true
                    }
                    value.comboParts?.factor2?.let { factor ->
                        if (factor.matchesEvent(quote) && quote.quoteID == factor.quoteID)
                            return true
                    }
                    return false
                }
                // Across matching entries this flag is an AND, so one entry that reports unchanged
                // params clears it; the first matching entry starts the running value.
                isIndependentChanged = if (!hasMatchingEntry) isIndependentChanged() else isIndependentChanged && isIndependentChanged()
                hasMatchingEntry = true
                // The combo flags are ORs across matching entries: once one of them is true, it
                // stays true. The i == 0 check looks at the index over all entries, not only the
                // matching ones.
                isComboQuote = if (i == 0 || !isComboQuote) isComboQuote() else true
                isComboFactor = if (i == 0 || !isComboFactor) isComboFactor() else true
            }
        }
        // Only these six flags change; every other field of the quote is copied unchanged.
        return quote.copy(
            isInCoupon = state?.isInCart ?: false,
            isSelected = state?.isSelected ?: false,
            isIndependent = isIndependentChanged,
            isCombo = isComboQuote,
            isComboPart = isComboFactor,
            isFastBetEnabled = state?.isFastBetEnabled ?: false
        )
    }

    // endregion
}
