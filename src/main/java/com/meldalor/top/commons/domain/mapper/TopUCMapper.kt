/*
 * Turns flat lists of top events into the sportsbook display tree of disciplines, tournaments,
 * events and quotes, and turns that tree into screen sections. mapEvents builds the regular top
 * list and mapSuperTopEvents builds the super top list. Both sort the events and pass them through
 * mapTournament, which in turn calls mapEvents, mapQuotes and mapScores for each event. The
 * previous snapshot of events is matched to the new one by event ID, so quote and score changes
 * can be shown. Coupon, selection and combo flags start as false here and are filled in later by
 * updateQuotesState from a separate quote-state map.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.api.ui.Change
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.event.EventMetaInfo
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventScores
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.api.event.Score
import com.meldalor.core.sportbook.api.event.ScoreChange
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.event.SmartFilter
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.commons.ui.mapper.PenaltyMapper
import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopSmartFilter

import javax.inject.Inject

/**
 * The only injected dependency is the feature config, and it is read only in mapTournament, to
 * choose how events are cut into tournaments.
 */
class TopUCMapper @Inject constructor(
    private val appFeature: IAppFeatures
) : ITopUCMapper {

    /**
     * Groups the new events by discipline ID and name, so one ID that appears with two names
     * yields two disciplines. In each discipline the events are sorted and cut into tournaments,
     * and the disciplines are ordered by their sort order. prevEvents is used only to work out
     * what changed in scores and quotes.
     */
    override fun mapEvents(
        prevEvents: List<TopEvent>,
        newEvents: List<TopEvent>
    ): List<Discipline> = newEvents
        .associateBy { it.disciplineID }.mapValues { (_, events) ->
            events.disciplineSortOrder
        }
        .let { disciplineSortOrderMap ->
            newEvents
                .groupBy { it.disciplineID to it.disciplineName }

                .map { (disciplineIDWithName, events) ->
                    Discipline(
                        disciplineID = disciplineIDWithName.first,
                        disciplineName = disciplineIDWithName.second,
                        markets = events.mapMarkets(),
                        tournaments = events
                            .groupBy { it.tournamentID }

                            .mapValues { (_, eventsWithOneTournament) ->
                                SortPriority(
                                    priority = eventsWithOneTournament.maxByOrNull { it.priority }?.priority ?: 0,
                                    sortOrder = eventsWithOneTournament.lastOrNull()?.sortOrder ?: ""
                                )
                            }.let { prioritiesWithTournamentID ->

                                events
                                    .sortedWith(
                                        compareBy<TopEvent>(
                                            { prioritiesWithTournamentID[it.tournamentID]?.priority?.times(-1) },
                                            { prioritiesWithTournamentID[it.tournamentID]?.sortOrder },
                                            { -it.priority },
                                            { it.sortOrder },
                                            { it.startTimeTimestampMillis }
                                        )
                                    )

                                    .mapTournament(
                                        prevEventsByEventID = prevEvents.associateBy { it.eventID }
                                    )

                                    .sortedWith(
                                        Comparator { first, second ->
                                            val firstPriority = prioritiesWithTournamentID[first.tournamentID]
                                            val secondPriority = prioritiesWithTournamentID[second.tournamentID]
                                            // sortedWith is stable. Tournaments whose priority and
                                            // sort order tie keep the order mapTournament gave
                                            // them, including several blocks of one tournament in
                                            // PRIORITY mode.
                                            TournamentSortOrder(
                                                firstPriority?.priority ?: 0,
                                                firstPriority?.sortOrder ?: ""
                                            ).compareTo(
                                                TournamentSortOrder(
                                                    secondPriority?.priority ?: 0,
                                                    secondPriority?.sortOrder ?: ""
                                                )
                                            )
                                        }
                                    )
                            },
                        availableTranslations = null,
                        availableStatistics = emptyList(),
                        millisUntilFirstEvent = null,
                        isLoaded = true,
                    )
                }
                .sortedWith(compareBy { disciplineSortOrderMap[it.disciplineID] })
        }

    /**
     * Builds the super top list: high-priority events sorted across all disciplines, cut into
     * tournaments, then into discipline blocks of consecutive tournaments.
     */
    override fun mapSuperTopEvents(prevEvents: List<TopEvent>, newEvents: List<TopEvent>): List<Discipline> {
        // Events below priority 4 are left out of the super top list entirely.
        val allEvents = newEvents.filter { it.priority >= 4 }
        // Maps each tournament ID to the discipline ID of the first event in that tournament's
        // group. The fold below uses it to tell which discipline a tournament belongs to.
        val disciplineIDs: Map<Int, Int?> = allEvents
            .groupBy { it.tournamentID }
            .mapValues { (_, value) ->
                value.firstOrNull()?.disciplineID
            }

        // Unlike mapEvents, the tournament sort order here is the smallest sortOrder among its
        // events, not the last one. Priority is still the highest event priority.
        val prioritiesWithTournamentID = allEvents
            .groupBy { it.tournamentID }
            .mapValues { (_, eventsWithOneTournament) ->
                SortPriority(
                    priority = eventsWithOneTournament.maxByOrNull { it.priority }?.priority ?: 0,
                    sortOrder = eventsWithOneTournament
                        .sortedWith(Comparator { first, second -> compareValues(first.sortOrder, second.sortOrder) })
                        .firstOrNull()?.sortOrder ?: ""
                )
            }

        // Discipline sort order and ID come first, so events of one discipline usually sit
        // together before the tournament and event keys are applied. There is no start-time
        // tiebreak here.
        val sortedSuperTopEvents = allEvents
            .sortedWith(
                compareBy<TopEvent>(
                    { it.disciplineSortOrder },
                    { it.disciplineID },
                    { prioritiesWithTournamentID[it.tournamentID]?.priority?.times(-1) },
                    { prioritiesWithTournamentID[it.tournamentID]?.sortOrder },
                    { -it.priority },
                    { it.sortOrder }
                )
            )

        // prevEvents is keyed by event ID so that scores and quotes can be compared with the
        // previous snapshot.
        val tournaments = sortedSuperTopEvents
            .mapTournament(
                prevEventsByEventID = prevEvents.associateBy { it.eventID }
            )

        // Consecutive tournaments of the same discipline form one discipline block
        var previousDisciplineID: Int? = null
        // Example: tournaments whose looked-up discipline IDs run 1, 1, 2, 1 become blocks [t1,
        // t2], [t3], [t4]. A discipline that comes back after another one therefore produces a
        // second Discipline entry.
        return tournaments
            .fold<Tournament, MutableList<MutableList<Tournament>>>(
                mutableListOf()
            ) { acc, tournament ->
                val disciplineID = disciplineIDs[tournament.tournamentID]
                if (disciplineID != previousDisciplineID) {
                    // A new block is opened only when the discipline changes. Each block receives
                    // a tournament right away, so no block is ever empty.
                    acc.add(mutableListOf())
                }
                // acc.last() is the block opened for this tournament's discipline, or the current
                // block if the discipline is unchanged.
                acc.last().add(tournament)
                previousDisciplineID = disciplineID
                acc
            }.map { tournamentsIteration ->
                val eventIDs = tournamentsIteration
                    .flatMap { tournament -> tournament.events.map { it.eventID } }

                // Collects the source TopEvents of this block, in sorted order, for the discipline
                // name and markets. Every block has at least one tournament, and every tournament
                // has at least one event, so first() below finds an element.
                val topEventsIteration = sortedSuperTopEvents.filter { topEvent ->
                    eventIDs.contains(topEvent.eventID)
                }

                Discipline(
                    disciplineID = topEventsIteration.first().disciplineID,
                    disciplineName = topEventsIteration.first().disciplineName,
                    markets = topEventsIteration.mapMarkets(),
                    availableTranslations = null,
                    tournaments = tournamentsIteration,
                    availableStatistics = emptyList(),
                    millisUntilFirstEvent = null,
                    isLoaded = true
                )
            }
    }

    /**
     * Returns a copy of the tree in which every quote gets coupon, selection and fast-bet flags
     * from its own entry in quotesState. It also gets independence and combo flags from a scan
     * over all entries whose event matches. Nothing else in the tree is changed.
     */
    override fun updateQuotesState(
        disciplines: List<Discipline>,
        quotesState: Map<CompositeQuoteID, QuoteState>
    ): List<Discipline> = disciplines.map { discipline ->
        discipline.copy(
            tournaments = discipline.tournaments.map { tournaments ->
                tournaments.copy(
                    events = tournaments.events.map { event ->
                        event.copy(
                            quotesByMarketID = event.quotesByMarketID.mapValues { (_, quotes) ->
                                quotes.map { quote ->
                                    quote.copy(
                                        quotes = quote.quotes.map { quote ->
                                            val state = quotesState[
                                                quote.compositeQuoteID(
                                                    eventID = quote.subEventID ?: quote.eventID
                                                )
                                            ]
                                            // Start values. If no entry matches the quote's event,
                                            // all three flags stay false. isFirstMatch makes the
                                            // first matching entry compute the blocked flag from
                                            // scratch.
                                            var isBlocked = false
                                            var isInCombo = false
                                            var isComboFactor = false
                                            var isFirstMatch = true
                                            // Every quote-state entry whose event or parent event
                                            // matches this quote's event feeds the three flags.
                                            quotesState.entries.forEachIndexed { index, (compositeQuoteID, parentQuoteState) ->
                                                if (
                                                    compositeQuoteID.eventId == quote.eventID ||
                                                    compositeQuoteID.parentEventID == quote.eventID
                                                ) {
                                                    // The blocked flag is recomputed at the first matching
                                                    // entry or while it is still true. Once a later matching
                                                    // entry yields false, it stays false for the rest of
                                                    // the loop.
                                                    isBlocked = if (isFirstMatch || isBlocked) {
                                                        // A quote can be independent only if it is listed in
                                                        // the independent bundle for its event kind. It then
                                                        // counts as independent when that bundle's
                                                        // isSameParams check fails against the entry's
                                                        // values and this quote's param, low and high
                                                        // values.
                                                        if (
                                                            quote.quoteID in (parentQuoteState.independentQuoteBundles[quote.eventKindID]?.quoteIDs ?: emptySet())
                                                        ) {
                                                            parentQuoteState.independentQuoteBundles[quote.eventKindID]?.isSameParams(
                                                                parentQuoteState.values,
                                                                QuoteValues(quote.paramValue, quote.lowParamValue, quote.highParamValue)
                                                            )?.not() ?: true
                                                        } else {
                                                            // A quote missing from the bundle is not independent
                                                            // for this entry, and by the rule above it stays not
                                                            // independent for the rest of the loop.
                                                            false
                                                        }
                                                    } else {
                                                        false
                                                    }
                                                    // Cleared after the first matching entry only, so
                                                    // later entries can keep the blocked flag true but
                                                    // never turn it back on.
                                                    isFirstMatch = false

                                                    // Across matching entries this works as an OR: once
                                                    // one entry lists the quote ID in comboQuoteIDs for
                                                    // its event kind, later entries leave the flag true.
                                                    // Example: matching entries that give not listed,
                                                    // listed, not listed yield false, then true, then
                                                    // true.
                                                    isInCombo = if (index == 0 || isInCombo.not()) {
                                                        quote.quoteID in (parentQuoteState.comboQuoteIDs[quote.eventKindID] ?: emptySet())
                                                    } else {
                                                        true
                                                    }

                                                    // Also an OR over matching entries. It becomes true
                                                    // once the quote's event (the sub-event if present)
                                                    // and quote ID equal those of either combo factor of
                                                    // some entry. Missing comboParts or factors count as
                                                    // false.
                                                    isComboFactor = if (index == 0 || isComboFactor.not()) {
                                                        (
                                                            parentQuoteState.comboParts?.factor1?.let {
                                                                (quote.subEventID ?: quote.eventID) == it.eventID && it.quoteID == quote.quoteID
                                                            } ?: false
                                                        ) || (
                                                            parentQuoteState.comboParts?.factor2?.let {
                                                                (quote.subEventID ?: quote.eventID) == it.eventID && it.quoteID == quote.quoteID
                                                            } ?: false
                                                        )
                                                    } else {
                                                        true
                                                    }
                                                }
                                            }

                                            // Coupon, selection and fast-bet flags come from the
                                            // direct lookup above and default to false when the
                                            // quote has no entry. isIndependent takes the blocked
                                            // flag from the loop.
                                            quote.copy(
                                                isInCoupon = state?.isInCart ?: false,
                                                isSelected = state?.isSelected ?: false,
                                                isIndependent = isBlocked,
                                                isCombo = isInCombo,
                                                isComboPart = isComboFactor,
                                                isFastBetEnabled = state?.isFastBetEnabled ?: false,
                                            )
                                        }
                                    )
                                }
                            }
                        )
                    }
                )
            }
        )
    }

    /**
     * Produces one SmartFilter per input filter, in the same order. Only the filter whose id
     * equals smartFilterID carries the loaded disciplines.
     */
    override fun mapSmartFilters(
        smartFilters: List<TopSmartFilter>,
        smartFilterID: Int?,
        smartFilterEvents: List<Discipline>
    ): List<SmartFilter> {
        return smartFilters.map { smartFilter ->
            SmartFilter(
                id = smartFilter.id,
                name = smartFilter.title,
                backgroundColor = smartFilter.backgroundColor,
                disciplines = when (smartFilter.id) {
                    // Every other filter gets an empty discipline list, so only the selected
                    // filter shows events.
                    smartFilterID -> smartFilterEvents
                    else -> emptyList()
                }
            )
        }
    }

    /**
     * Sections come out in a fixed order: super top (if any), smart filters (if any), then one
     * section per regular discipline.
     */
    override fun mapSections(
        superTopDisciplines: List<Discipline>,
        disciplines: List<Discipline>,
        smartFilters: List<SmartFilter>,
        favoriteDisciplineIds: Set<Int>
    ): List<Section> {
        // false sorts before true, so favorite disciplines come first. The sort is stable, so
        // order within each group is kept. Example: [A, B(fav), C] becomes [B, A, C].
        val sortedDisciplines = disciplines.sortedWith(compareBy { it.disciplineID !in favoriteDisciplineIds })

        // listOfNotNull drops the super top and smart filter sections when their lists are empty.
        // Discipline sections are always appended.
        return listOfNotNull(
            superTopDisciplines.takeIf { it.isNotEmpty() }
                ?.let { Section.SuperTopSection(superTopDisciplines) },
            smartFilters.takeIf { it.isNotEmpty() }
                ?.let { Section.SmartFilterSection(it) },
        ) + sortedDisciplines.map { Section.DisciplineSection(it) }
    }

    /**
     * Merges the markets of all given events into one list. There is one entry per market ID,
     * sorted by ascending ID.
     */
    private fun List<TopEvent>.mapMarkets(): List<CompositeMarket> {
        // distinctBy keeps the first market seen for each ID, so its name and headers come from
        // the earliest event that carries it.
        return flatMap { event -> event.markets }
            .distinctBy { market -> market.id }
            .sortedBy { market -> market.id }
            .map {
                // Each composite market wraps a single market ID. Surrounding whitespace is
                // trimmed from the name.
                CompositeMarket(
                    compositeMarketID = CompositeMarketID(setOf(it.id)),
                    name = it.name.trim(),
                    marketHeaders = it.marketHeaders,
                    hasQuoteTitles = false,
                )
            }
    }

    /**
     * Cuts an already sorted list of events into tournaments. How it cuts depends on the
     * configured super top sort order; the result of either way is then mapped to Tournament
     * objects.
     */
    private fun List<TopEvent>.mapTournament(prevEventsByEventID: Map<Int, TopEvent>): List<Tournament> =
        when (appFeature.supertopSortOrder) {
            IAppFeatures.SupertopSortOrder.PRIORITY -> {
                // Only consecutive events of the same tournament are grouped together
                var previousTournament: Pair<Int, String?>? = null
                // Example: events of tournaments A, A, B, A give blocks [A, A], [B], [A]. A
                // tournament broken up by another one thus appears twice. Name is part of the key,
                // so the same ID with a different name also starts a new block.
                fold(mutableListOf<MutableList<TopEvent>>()) { acc, event ->
                    val tournament = event.tournamentID to event.tournamentName
                    // previousTournament starts as null, so the first event always opens a block.
                    if (tournament != previousTournament) {
                        acc.add(mutableListOf())
                    }
                    acc.last().add(event)
                    previousTournament = tournament
                    acc
                }
            }
            else -> {
                // groupBy puts all events of a tournament together, with groups in order of first
                // appearance. Example: A, A, B, A give [A, A, A], [B].
                groupBy { it.tournamentID }
                    .map { (_, tournamentEvents) -> tournamentEvents }
            }
        }.mapNotNull { tournamentEvents ->
            tournamentEvents.takeIf { it.isNotEmpty() }
                ?.let { events ->
                    Tournament(
                        tournamentID = events.first().tournamentID,
                        tournamentName = events.first().tournamentName,
                        specialTableName = null,
                        events = events.mapEvents(prevEventsByEventID),
                        specialMarkets = emptyList(),
                        availableTranslations = null,
                        availableStatistics = emptyList(),
                        betBeforeMillis = null,
                        millisUntilFirstEvent = 0,
                        rootEventsCount = events.size,
                        countryFlag = null,
                    )
                }
        }

    /**
     * Maps each top event to an Event. Its name, type and time are read from its fields and from
     * its general comment. Scores and quotes are compared with the same event from the previous
     * snapshot, when there is one.
     */
    private fun List<TopEvent>.mapEvents(prevEventsByEventId: Map<Int, TopEvent>): List<Event> = map { event ->
        val prevEvent = prevEventsByEventId[event.eventID]
        // The extractor parses the general comment once. Its parts feed the period comment, the
        // event time and the score fields below.
        val comment = EventCommentExtractor(event.generalComment)
        val regularEventName = when {
            // A non-match with a blank name is named after its two teams, joined by a space. If
            // either team name is missing or blank, the blank name is kept.
            event.isNotMatch && event.eventName.isBlank() -> {
                when {
                    event.team1Name.isNullOrBlank() || event.team2Name.isNullOrBlank() -> event.eventName
                    else -> "${event.team1Name} ${event.team2Name}"
                }
            }
            else -> event.eventName
        }

        // If the name equals the prefix, the name is kept and the prefix dropped. Otherwise every
        // occurrence of the prefix is removed from the name and the rest is trimmed. Example:
        // prefix "Final" and name "Final Team A" give "Team A" with prefix "Final". With no
        // prefix, the name is used unchanged.
        val (eventName, eventNamePrefix) = event.namePrefix?.let { pair ->
            when {
                regularEventName == pair -> regularEventName to null
                else -> regularEventName.replace(pair, "").trim() to pair
            }
        } ?: (regularEventName to event.namePrefix)

        // A team ID of 0 is treated as no team.
        val team1ID = event.team1Id.takeIf { it != 0 }
        val team2ID = event.team2Id.takeIf { it != 0 }

        // A two-team event needs both team IDs to be non-zero, both team names to be non-null, and
        // the event to be a match. Anything else becomes a single-team event, which carries the
        // raw team1Id, even 0.
        val type = when {
            team1ID != null &&
                event.team1Name != null &&
                team2ID != null &&
                event.team2Name != null &&
                event.isNotMatch.not() ->
                EventType.FullTeamEvent(
                    team1Id = team1ID,
                    team2Id = team2ID,
                    team1Name = event.team1Name,
                    team2Name = event.team2Name,
                    team1Logo = null,
                    team2Logo = null,
                    team1UseRegionFlag = null,
                    team2UseRegionFlag = null,
                    team1CountryFlag = null,
                    team2CountryFlag = null,
                    servingTeam = event.servingTeam,
                    eventName = eventName,
                    namePrefix = eventNamePrefix,
                    isNotMatch = event.isNotMatch,
                    periodComment = comment.periodComment
                )
            else -> EventType.SingleTeamEvent(
                teamID = event.team1Id,
                teamLogo = null,
                teamCountryFlag = null,
                teamUseRegionFlag = null,
                teamRegionId = null,
                eventName = eventName,
                namePrefix = eventNamePrefix,
                isNotMatch = event.isNotMatch,
                periodComment = comment.periodComment
            )
        }
        // Order of the checks below matters. An active penalty extra event hides the time. After
        // that, the comment's not-started and finished markers win over the live and upcoming
        // flags. So a live event whose comment says finished is shown as finished.
        val eventNotStarted = comment.eventNotStarted
        val eventTime: EventTime =
            when {
                event.currentExtraEvent?.isPenalty == true -> {
                    EventTime.Empty
                }
                eventNotStarted != null -> {
                    EventTime.NotStarted(
                        comment = eventNotStarted,
                        startTimeTimestampMillis = event.startTimeTimestampMillis
                    )
                }
                comment.isEventFinished -> {
                    EventTime.Finished(
                        startTimeTimestampMillis = event.startTimeTimestampMillis
                    )
                }
                event.isLive -> {
                    when {
                        // A running timer needs both its millis and its direction. Otherwise the
                        // live event falls back to its start time, and shows nothing if that is
                        // null.
                        event.timerMillis != null && event.timerDirection != null -> {
                            EventTime.Live.WithTimer(
                                timerMillis = event.timerMillis,
                                timerDirection = event.timerDirection,
                                timerTimestampMillis = event.timerTimestampMillis,
                                startTimeTimestampMillis = event.startTimeTimestampMillis,
                                extraTime = comment.extraTime,
                                timeout = comment.timeout
                            )
                        }
                        else -> {
                            when (val startTimeTimestampMillis = event.startTimeTimestampMillis) {
                                null -> EventTime.Empty
                                else -> EventTime.Live.WithoutTimer(
                                    startTimeTimestampMillis = startTimeTimestampMillis,
                                    extraTime = comment.extraTime,
                                    timeout = comment.timeout
                                )
                            }
                        }
                    }
                }
                // An upcoming event without a start time shows no time.
                event.isUpcoming -> {
                    when (val startTimeTimestampMillis = event.startTimeTimestampMillis) {
                        null -> EventTime.Empty
                        else -> EventTime.Upcoming(
                            startTimeTimestampMillis = startTimeTimestampMillis
                        )
                    }
                }
                else -> EventTime.Empty
            }
        // Root and event ID are both the top event's ID, and sub-events are empty. Favorite and
        // special-table fields get fixed defaults.
        Event(
            rootEventID = event.eventID,
            eventID = event.eventID,
            eventKindID = event.eventKindID,
            specialGroupName = null,
            metaInfo = EventMetaInfo(
                disciplineID = event.disciplineID,
                disciplineName = event.disciplineName,
                tournamentID = event.tournamentID,
                tournamentName = event.tournamentName,
            ),
            eventType = type,
            eventTime = eventTime,
            eventScores = event.mapScores(prevEvent, comment),
            subEvents = emptyList(),
            lineType = event.lineType,
            quotesByMarketID = mapQuotes(prevEvent, event),
            allQuotesCount = event.allQuotesCount,
            comment = comment.getCommentWithout(
                listOf(
                    EventCommentType.PERIOD, EventCommentType.EXTERNAL_URL, EventCommentType.OVERTIME,
                    EventCommentType.SETS, EventCommentType.SCORES,
                    EventCommentType.EVENT_FINISHED, EventCommentType.EVENT_NOT_STARTED,
                    EventCommentType.TIMEOUT, EventCommentType.RED_CARDS,
                    EventCommentType.PREVIOUS_MATCH
                )
            ),
            translationInfo = TranslationInfo(event.translationProviders),
            statisticsType = event.statisticsType,
            isMatchOfTheDay = event.isMatchOfTheDay,
            isBlocked = event.isBlocked,
            isInFavorite = false,
            sortOrder = event.sortOrder,
            extraEvent = event.currentExtraEvent,
            specialTableId = null,
        )
    }

    /**
     * Builds this event's quotes grouped by market ID. Each quote is compared with the matching
     * quote from the previous snapshot to set its value and param change. If two markets share an
     * ID, toMap keeps the last one.
     */
    private fun mapQuotes(
        prevEvent: TopEvent?,
        newEvent: TopEvent
    ): Map<Int /* marketId */, List<QuoteData>> {
        // Previous quotes are keyed with the new event's ID plus quote ID, event kind, param and
        // flex flag, the same key built for the current quotes below. If keys repeat, associateBy
        // keeps the last quote. With no previous event the map is empty, so every change becomes
        // NONE.
        val prevQuotes = prevEvent?.markets
            ?.flatMap { market -> market.quotesInfo }
            ?.flatMap { quotesInfo -> quotesInfo.quotes }
            ?.associateBy { quote ->
                CompositeQuoteID(
                    eventId = newEvent.eventID,
                    quoteId = quote.quoteID,
                    eventKindID = quote.eventKindID,
                    quoteParam = quote.paramValue,
                    flexParam = quote.isFlexParam,
                )
            }
            ?: emptyMap()

        return newEvent.markets
            .map { market ->
                market.id to market.quotesInfo
                    .map { quotesInfo ->
                        QuoteData(
                            marketID = market.id,
                            quoteTitle = quotesInfo.title,
                            availableMarketHeaders = market.marketHeaders,
                            quotes = quotesInfo.quotes
                                .map { quote ->
                                    val prevQuote = prevQuotes[
                                        CompositeQuoteID(
                                            eventId = newEvent.eventID,
                                            quoteId = quote.quoteID,
                                            eventKindID = quote.eventKindID,
                                            quoteParam = quote.paramValue,
                                            flexParam = quote.isFlexParam
                                        )
                                    ]

                                    // A quote from another event gets that event's ID as
                                    // subEventID and keeps its own event kind. A quote of this
                                    // event uses the event's kind. Coupon, selection,
                                    // independence, combo and fast-bet flags all start as false
                                    // and are set later by updateQuotesState.
                                    EventQuote(
                                        quoteID = quote.quoteID,
                                        marketID = market.id,
                                        eventID = newEvent.eventID,
                                        subEventID = quote.eventID.takeIf { newEvent.eventID != quote.eventID },
                                        eventKindID = if (newEvent.eventID == quote.eventID) newEvent.eventKindID else quote.eventKindID,
                                        value = quote.value,
                                        paramValue = quote.paramValue,
                                        paramText = quote.paramText,
                                        lowParamValue = quote.lowParamValue,
                                        highParamValue = quote.highParamValue,
                                        valueChange = prevQuote?.value?.let {
                                            // Change.create may return null, and that also means
                                            // no change. A quote with no previous counterpart
                                            // shows NONE.
                                            Change.create(it, quote.value) ?: Change.NONE
                                        } ?: Change.NONE,
                                        paramChange = prevQuote?.paramValue?.let {
                                            // A param change needs both the previous and the
                                            // current param value. If either is missing, the
                                            // result is NONE.
                                            quote.paramValue?.let { curParamValue ->
                                                Change.create(it, curParamValue) ?: Change.NONE
                                            } ?: Change.NONE
                                        } ?: Change.NONE,
                                        hasFlexParam = quote.isFlexParam,
                                        isBlocked = quote.isBlocked || newEvent.isBlocked,
                                        isInCoupon = false,
                                        isSelected = false,
                                        isIndependent = false,
                                        isCombo = false,
                                        isComboPart = false,
                                        isFastBetEnabled = false,
                                    )
                                }
                        )
                    }
            }.toMap()
    }

    /**
     * scores is read as a list of periods, each a list of sub-period scores. Its first period's
     * first score is the main score, and the remaining periods give one score each. Every previous
     * value falls back to the current value, so with no earlier snapshot nothing shows as changed.
     */
    private fun TopEvent.mapScores(prevEvent: TopEvent?, commentExtractor: EventCommentExtractor): EventScores {
        // Red-card counts for the main score come from the event's general comment and default to
        // 0.
        val totalScore: EventScore? = scores.firstOrNull()
            ?.firstOrNull()?.let { totalScore ->
                EventScore(
                    team1Score = ScoreChange(
                        previousScore = prevEvent?.scores?.firstOrNull()?.firstOrNull()?.team1Score ?: totalScore.team1Score,
                        currentScore = totalScore.team1Score,
                        previousSpecialScore = prevEvent?.scores?.firstOrNull()?.firstOrNull()?.team1SpecialScore,
                        currentSpecialScore = totalScore.team1SpecialScore
                    ),
                    team2Score = ScoreChange(
                        previousScore = prevEvent?.scores?.firstOrNull()?.firstOrNull()?.team2Score ?: totalScore.team2Score,
                        currentScore = totalScore.team2Score,
                        previousSpecialScore = prevEvent?.scores?.firstOrNull()?.firstOrNull()?.team2SpecialScore,
                        currentSpecialScore = totalScore.team2SpecialScore
                    ),
                    team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                    team2RedCardCount = commentExtractor.team2RedCardCount ?: 0,
                )
            }

        // Each later period uses its last sub-period score, which is matched by position to the
        // same period of the previous snapshot. A period with no scores is skipped, but the index
        // still counts it, so matching stays aligned.
        val periodsScores: List<EventScore> = scores.drop(1).mapIndexedNotNull { index, periodScoresBySubperiods ->
            val lastScoreInPeriod: Score? = periodScoresBySubperiods.lastOrNull()
            val prevLastScoreInPeriod: Score? = prevEvent?.scores?.drop(1)?.getOrNull(index)?.lastOrNull()

            // Red-card counts for a period come from that score's own comment, not from the event
            // comment.
            val commentExtractorForScore = EventCommentExtractor(lastScoreInPeriod?.comment)

            lastScoreInPeriod?.let { score ->
                EventScore(
                    team1Score = ScoreChange(
                        previousScore = prevLastScoreInPeriod?.team1Score ?: score.team1Score,
                        currentScore = score.team1Score,
                        previousSpecialScore = prevLastScoreInPeriod?.team1SpecialScore,
                        currentSpecialScore = score.team1SpecialScore
                    ),
                    team2Score = ScoreChange(
                        previousScore = prevLastScoreInPeriod?.team2Score ?: score.team2Score,
                        currentScore = score.team2Score,
                        previousSpecialScore = prevLastScoreInPeriod?.team2SpecialScore,
                        currentSpecialScore = score.team2SpecialScore
                    ),
                    team1RedCardCount = commentExtractorForScore.team1RedCardCount ?: 0,
                    team2RedCardCount = commentExtractorForScore.team2RedCardCount ?: 0,
                )
            }
        }

        // An ongoing overtime uses the current extra event's score. Otherwise the first overtime
        // among earlier extra events is used, if any. Either way the result is null when the
        // chosen extra event has no score.
        val currentOvertimeEvent: EventScore? = currentExtraEvent?.let { extraEvent ->
            if (extraEvent.isOvertime) {
                val commentExtractor = ExtraEventCommentExtractor(extraEvent.score?.comment)
                val extraEventsScore = extraEvent.score
                // The previous value comes from the old snapshot's current extra event, whatever
                // its kind.
                val prevExtraEventScore = prevEvent?.currentExtraEvent?.score

                extraEventsScore?.let { score ->
                    EventScore(
                        team1Score = ScoreChange(
                            previousScore = prevExtraEventScore?.team1Score ?: score.team1Score,
                            currentScore = score.team1Score,
                            previousSpecialScore = prevExtraEventScore?.team1SpecialScore,
                            currentSpecialScore = score.team1SpecialScore
                        ),
                        team2Score = ScoreChange(
                            previousScore = prevExtraEventScore?.team2Score ?: score.team2Score,
                            currentScore = score.team2Score,
                            previousSpecialScore = prevExtraEventScore?.team2SpecialScore,
                            currentSpecialScore = score.team2SpecialScore
                        ),
                        team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                        team2RedCardCount = commentExtractor.team2RedCardCount ?: 0,
                    )
                }
            } else {
                previousExtraEvents
                    ?.takeIf { previousExtraEvents -> previousExtraEvents.any { it.isOvertime } }
                    ?.let { previousExtraEvents ->
                        val commentExtractor = ExtraEventCommentExtractor(previousExtraEvents.first { it.isOvertime }.score?.comment)
                        // This is the same first overtime whose comment was read just above. Only
                        // its score is taken here.
                        val extraEventsScore = this.previousExtraEvents?.firstOrNull { it.isOvertime }?.score
                        val prevExtraEventScore = prevEvent
                            ?.previousExtraEvents
                            ?.firstOrNull { it.isOvertime }
                            ?.score

                        extraEventsScore?.let { score ->
                            EventScore(
                                team1Score = ScoreChange(
                                    previousScore = prevExtraEventScore?.team1Score ?: score.team1Score,
                                    currentScore = score.team1Score,
                                    previousSpecialScore = prevExtraEventScore?.team1SpecialScore,
                                    currentSpecialScore = score.team1SpecialScore
                                ),
                                team2Score = ScoreChange(
                                    previousScore = prevExtraEventScore?.team2Score ?: score.team2Score,
                                    currentScore = score.team2Score,
                                    previousSpecialScore = prevExtraEventScore?.team2SpecialScore,
                                    currentSpecialScore = score.team2SpecialScore
                                ),
                                team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                                team2RedCardCount = commentExtractor.team2RedCardCount ?: 0,
                            )
                        }
                    }
            }
        }

        // A penalty score is built only when the current extra event is a penalty and the
        // discipline ID is 1. In every other case it is null.
        val currentPenaltyEvent: EventScore? = when {
            currentExtraEvent?.isPenalty == true &&
                this.disciplineID == 1 -> {
                val prevPenaltyEventScore = prevEvent?.currentExtraEvent?.score
                // Red-card fields here hold sums of the counts read from the comments of every
                // penalty extra event, earlier ones and the current one. Example: earlier comments
                // giving 2 and 1, plus 1 now, sum to 4.
                val penaltyEvents = when (val currentExtraEvent = this.currentExtraEvent) {
                    null -> emptyList()
                    else -> this.previousExtraEvents?.plus(currentExtraEvent) ?: listOf(currentExtraEvent)
                }.filter { it.isPenalty }.map { ExtraEventCommentExtractor(it.score?.comment) }

                this.currentExtraEvent?.score?.let { score ->
                    EventScore(
                        team1Score = ScoreChange(
                            previousScore = prevPenaltyEventScore?.team1Score ?: score.team1Score,
                            currentScore = score.team1Score,
                            previousSpecialScore = prevPenaltyEventScore?.team1SpecialScore,
                            currentSpecialScore = score.team1SpecialScore
                        ),
                        team2Score = ScoreChange(
                            previousScore = prevPenaltyEventScore?.team2Score ?: score.team2Score,
                            currentScore = score.team2Score,
                            previousSpecialScore = prevPenaltyEventScore?.team2SpecialScore,
                            currentSpecialScore = score.team2SpecialScore
                        ),
                        team1RedCardCount = penaltyEvents.mapNotNull { it.team1RedCardCount }.sum(),
                        team2RedCardCount = penaltyEvents.mapNotNull { it.team2RedCardCount }.sum(),
                    )
                }
            }
            else -> null
        }

        // Penalty results come from the current penalty extra event's comment, whatever the
        // discipline. Only the number of penalties passed on depends on the discipline ID.
        val penaltyResult = when {
            currentExtraEvent?.isPenalty == true -> {
                val extractor = ExtraEventCommentExtractor(currentExtraEvent?.score?.comment)
                PenaltyMapper.mapPenalties(
                    team1Results = extractor.team1PenaltyResults,
                    team2Results = extractor.team2PenaltyResults,
                    numberOfPenalties = if (disciplineID == 1) 5 else 0
                )
            }
            else -> null
        }

        // For live events the previous-match comment comes from the parsed general comment;
        // otherwise the event's info comment is used. The scores title is the current extra
        // event's name.
        return EventScores(
            mainTimeScore = totalScore,
            periodScores = periodsScores,
            overtimeScore = currentOvertimeEvent,
            penaltyScore = currentPenaltyEvent,
            penaltyState = penaltyResult,
            scoreComment = commentExtractor.scores,
            previousMatchScoreComment = if (this.isLive) commentExtractor.previousMatchScores else this.infoComment,
            isScoreNotRequired = false,
            scoresTitle = currentExtraEvent?.name,
        )
    }

    /**
     * Sort keys of one tournament: its highest event priority and its chosen sort order string.
     * How the sort order is chosen differs between mapEvents and mapSuperTopEvents.
     */
    data class SortPriority(
        val priority: Int,
        val sortOrder: String,
    )

    // Higher priority first, then by sort order; equal values compare as 0
    class TournamentSortOrder(
        val priority: Int,
        val sortOrder: String,
    ) : Comparable<TournamentSortOrder> {

        /**
         * Unequal priorities are compared and the result negated. Example: priority 3 against 5
         * gives 3.compareTo(5) = -1, negated to 1, so the tournament with priority 5 sorts first.
         * Equal priorities fall through to the sort order strings.
         */
        override fun compareTo(other: TournamentSortOrder): Int =
            when (priority) {
                // Equal sort orders give 0 here, and the elvis also turns the null from takeIf
                // into 0.
                other.priority -> sortOrder.compareTo(other.sortOrder).takeIf { it != 0 }
                else -> priority.compareTo(other.priority).takeIf { it != 0 }?.times(-1)
            } ?: 0
    }
}
