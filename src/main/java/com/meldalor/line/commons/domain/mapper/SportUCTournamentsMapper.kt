/*
 * Builds API tournaments from domain tournaments, ordered by their sort order. For each tournament
 * it picks out that tournament's new and previous events, asks the extractor for a special table
 * that matches the root events, and has the markets mapper build special markets from that table.
 * The events mapper then maps every new event, using those markets and the table's event-kind
 * grouping. The same markets are also wrapped as composite markets, and the result is combined
 * with statistics types, translations and the country flag.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.event.TranslationType
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.line.commons.domain.extractor.ISportSpecialTableExtractor
import javax.inject.Inject

class SportUCTournamentsMapper @Inject constructor(
  private val marketsMapper: ISportUCMarketsMapper,
  private val eventsMapper: ISportUCEventsMapper,
  private val specialTableExtractor: ISportSpecialTableExtractor
): ISportUCTournamentsMapper {

  override fun mapTournaments(
    tournaments: List<SportTournament>,
    countryFlagsByTournamentID: Map<Int, CountryFlag?>,
    newEventsByTournamentId: Map<Int, List<SportEvent>>,
    prevEventsByTournamentId: Map<Int, Map<Int, SportEvent>>,
    catalog: SportCatalog,
    shouldUseLiveEventInfo: Boolean
  ): List<Tournament> {
    // sortedBy is stable, so tournaments with equal sortOrder keep their input order. A tournament
    // ID that is missing from the event maps gives empty events rather than failing.
    return tournaments.sortedBy { it.sortOrder }
      .map { tournament ->
        val newEvents = newEventsByTournamentId[tournament.tournamentID].orEmpty()
        val prevEvents = prevEventsByTournamentId[tournament.tournamentID].orEmpty()
        // associateBy keeps the last event for a duplicated eventID, so quotes of the earlier
        // duplicates are not collected.
        val newEventsById = newEvents.associateBy { it.eventID }
        // Each event's quotes are the flattened quotesInfo of all its markets, e.g. markets with 3
        // and 2 quotes give one list of 5.
        val quotesByEventId = newEventsById.mapValues { (_, event) ->
          event.markets.flatMap {
            it.quotesInfo
          }
        }
        // Only root events are used for the special table lookup and the special markets, while
        // mapEvents below still receives all new events.
        val rootEvents = newEvents.filter { it.isRootEvent() }
        val specialTable = specialTableExtractor.findSpecialTable(rootEvents, catalog)
        // Markets must be mapped before the events, since mapEvents takes them as input.
        val markets = marketsMapper.mapSpecialMarkets(
          tournamentID = tournament.tournamentID,
          table = specialTable,
          events = rootEvents,
          quotesInfoByEventId = quotesByEventId
        )
        // Without a special table the grouping is an empty map and the caption below is null.
        val groupByEventKind: Map<String, String> = specialTable?.groupByEventKind.orEmpty()
        val events = eventsMapper.mapEvents(
          newEvents = newEvents,
          prevEventsByEventId = prevEvents,
          specialMarkets = markets,
          groupByEventKind = groupByEventKind,
          shouldUseLiveEventInfo = shouldUseLiveEventInfo
        )
        val eventColumnCaption = specialTable?.eventColumnCaption
        val compositeMarkets = markets.map { it.toCompositeMarket() }
        // Null statistics types are skipped and duplicates removed, keeping the order of first
        // appearance.
        val statisticsTypes = newEvents.mapNotNull { it.statisticsType }.distinct()
        val translationTypes = tournament.translationTypes
        Tournament(
          tournamentID = tournament.tournamentID,
          tournamentName = tournament.tournamentName,
          events = events,
          specialTableName = eventColumnCaption,
          specialMarkets = compositeMarkets,
          availableTranslations = translationTypes,
          availableStatistics = statisticsTypes,
          betBeforeMillis = tournament.betBeforeMillis,
          millisUntilFirstEvent = tournament.millisUntilFirstEvent,
          rootEventsCount = tournament.rootEventsCount,
          countryFlag = countryFlagsByTournamentID[tournament.tournamentID]
        )
      }
  }

  /**
   * Each market becomes a composite keyed by a one-element ID set, and hasQuoteTitles is always
   * false here.
   */
  private fun Market.toCompositeMarket() = CompositeMarket(
    compositeMarketID = CompositeMarketID(setOf(id)),
    name = name,
    marketHeaders = marketHeaders,
    hasQuoteTitles = false
  )
}
