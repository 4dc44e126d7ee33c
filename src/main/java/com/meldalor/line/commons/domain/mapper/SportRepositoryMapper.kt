/*
 * Converts the line service's network DTOs into domain models: disciplines, tournaments, events
 * with their markets and quotes, a smart-filter response folded into one SportData, and the
 * special-tables catalog. mapEvents and mapSmartFilterEvents build each SportEvent the same way.
 * For every subcategory they call mapMarket, which builds header names from the quote rows and
 * hands the full quote list to mapQuotes, which groups quotes under the subtitle rows before them.
 * Scores and extra events go through private extension functions. The injected feature settings
 * are read per event to decide whether special scores (ds1/ds2) are kept, and a single compiled
 * regex is shared by all calls.
 */
package com.meldalor.line.commons.domain.mapper

import com.solrerix.core.common.ext.putOrCreate
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.ExtraEvent
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.LiveEventInfo
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.event.Quote
import com.meldalor.core.sportbook.api.event.QuotesInfo
import com.meldalor.core.sportbook.api.event.Score
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TimerDirection
import com.meldalor.core.sportbook.api.event.TranslationType
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.response.CatalogResponse
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTableColumn
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.line.commons.domain.data.SportTournamentsData
import com.meldalor.line.commons.network.datasource.dto.DisciplineDTO
import com.meldalor.line.commons.network.datasource.dto.EventMarketDTO
import com.meldalor.line.commons.network.datasource.dto.QuoteDTO
import com.meldalor.line.commons.network.datasource.dto.SportEventDTO
import com.meldalor.line.commons.network.datasource.dto.TournamentDTO
import com.meldalor.line.commons.network.datasource.dto.TournamentMarketDTO
import com.meldalor.line.commons.network.datasource.response.SportEventsResponse
import com.meldalor.visualsettings.api.VisualEventMode
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

class SportRepositoryMapper @Inject constructor(
    private val appFeatures: IAppFeatures
) : ISportRepositoryMapper {

    companion object {
        /**
         * Column types listed here are dropped from every special table in mapCatalog; the check
         * is List.contains, so it is exact and case-sensitive.
         */
        val SPECIAL_COLUMN_TO_IGNORE = listOf("param")
    }

    /**
     * Used with matches(), so the whole name must fit: a lazily captured head, optional spaces,
     * then a parenthesised tail that ends the string. "Over (2.5)" gives group 1 "Over". "A (b)
     * (c)" also matches with group 1 "A", because the lazy head stops at the first "(". "A (b) c"
     * does not match, since it does not end with ")".
     */
    private val quoteNamePattern = Pattern.compile("(.*?)\\s*\\((.*?)\\)")

    /**
     * The DTO time is in minutes, so 90 becomes 5,400,000 ms. A null translations list stays null
     * rather than empty; entries for which fromJsonValue returns null are dropped by mapNotNull.
     */
    override fun mapDiscipline(disciplineDTO: DisciplineDTO): SportDiscipline {
        return SportDiscipline(
            disciplineID = disciplineDTO.id,
            disciplineName = disciplineDTO.name,
            translationTypes = disciplineDTO.translations?.mapNotNull { TranslationType.fromJsonValue(it) },
            millisUntilFirstEvent = TimeUnit.MINUTES.toMillis(disciplineDTO.time),
            sortOrder = disciplineDTO.sortOrder,
            rootEventsCount = disciplineDTO.rootEventsCount
        )
    }

    /**
     * betBefore is in seconds and time in minutes; both become milliseconds, and a null betBefore
     * stays null. Market nums collapse into a set, so duplicates count once, and Kotlin's toSet
     * keeps first-seen order. Null markets give an empty set.
     */
    override fun mapTournaments(
        tournaments: List<TournamentDTO>,
        markets: List<TournamentMarketDTO>?,
        catalogSpecialTablesVersion: Long
    ): SportTournamentsData {
        return SportTournamentsData(
            tournaments = tournaments.map { tournamentDTO ->
                SportTournament(
                    tournamentID = tournamentDTO.id,
                    tournamentName = tournamentDTO.name,
                    disciplineID = tournamentDTO.skId,
                    disciplineName = tournamentDTO.skName,
                    betBeforeMillis = tournamentDTO.betBefore?.let {
                        TimeUnit.SECONDS.toMillis(it)
                    },
                    millisUntilFirstEvent = TimeUnit.MINUTES.toMillis(tournamentDTO.time),
                    translationTypes = tournamentDTO.translations?.mapNotNull {
                        TranslationType.fromJsonValue(it)
                    },
                    sortOrder = tournamentDTO.sortOrder,
                    rootEventsCount = tournamentDTO.rootEventsCount
                )
            },
            sortedMarketIDs = markets?.map { it.num }?.toSet().orEmpty(),
            catalogSpecialTablesVersion = catalogSpecialTablesVersion
        )
    }

    override fun mapEvents(
        events: List<SportEventDTO>?,
        logosByTeamID: Map<Int, TeamLogo>,
        flagsByTeamID: Map<Int, CountryFlag>,
        catalogSpecialTablesVersion: Long
    ): List<SportEvent> {
        // A null event list yields an empty list, not null. hasSpecialScore is decided per event
        // by its discipline id. It gates ds1/ds2 at event level, inside each score row and inside
        // current and previous extra events.
        return events?.map { event ->
            val hasSpecialScore = appFeatures.eventsSettings.displayedScore.sports.contains(event.skId)
            // Top-level timer fields are seconds converted with TimeUnit, while the live timer is
            // multiplied by 1000. Score rows lacking either side are dropped from each inner list.
            // The serving team comes from the last row of the raw DTO scores, before that
            // filtering. LiveEventInfo is built even when the DTO has none, with null fields.
            SportEvent(
                eventID = event.id,
                rootEventID = event.parentId,
                eventKind = event.kind?.toString(),
                disciplineID = event.skId,
                disciplineName = event.skName,
                tournamentID = event.sportId,
                tournamentName = event.sportName,
                timerMillis = event.timerSeconds?.let { TimeUnit.SECONDS.toMillis(it) },
                timerTimestampMillis = event.timerTimestamp?.let { TimeUnit.SECONDS.toMillis(it) },
                startTimeTimestampMillis = event.startTimeTimestamp?.let { TimeUnit.SECONDS.toMillis(it) },
                timerDirection = TimerDirection.from(event.timerDirection),
                regionId = event.regionId,
                eventName = event.name,
                namePrefix = event.namePrefix,
                team1Id = event.team1Id,
                team2Id = event.team2Id,
                team1Name = event.team1,
                team2Name = event.team2,
                team1Logo = logosByTeamID[event.team1Id],
                team2Logo = logosByTeamID[event.team2Id],
                team1UseRegionFlag = event.team1UseRegionFlag,
                team2UseRegionFlag = event.team2UseRegionFlag,
                team1CountryFlag = flagsByTeamID[event.team1Id],
                team2CountryFlag = flagsByTeamID[event.team2Id],
                lineType = LineType.byPlaceOrNull(event.place),
                sortOrder = event.sortOrder,
                generalComment = event.scoreComment,
                infoComment = event.info,
                allQuotesCount = event.allFactorsCount,
                mainScore = event.score,
                team1SpecialScore = if (hasSpecialScore) event.ds1 else null,
                team2SpecialScore = if (hasSpecialScore) event.ds2 else null,
                scores = event.liveEventInfo?.scores?.map { list -> list.mapNotNull { it.toDomain(hasSpecialScore) } }
                    ?: listOf(),
                translationProviders = event.translationProviders ?: emptySet(),
                servingTeam = ServingTeam.fromValue(event.liveEventInfo?.scores?.lastOrNull()?.lastOrNull()?.serve),
                currentExtraEvent = event.liveEventInfo?.extraEvent?.toDomain(hasSpecialScore),
                previousExtraEvents = event.liveEventInfo?.prevExtraEvents?.map { it.toDomain(hasSpecialScore) },
                markets = event.subcategories?.map { mapMarket(event, it) } ?: listOf(),
                statisticsType = StatisticsType.byJsonValue(event.statisticsType),
                isMatchOfTheDay = event.matchOfTheDay,
                isWillBeLive = event.willBeLive,
                isBlocked = event.blocked,
                isNotMatch = event.notMatch,
                isScoreNotRequired = event.dontShowScore,
                isFinished = event.finished,
                liveEventInfo = LiveEventInfo(
                    timer = event.liveEventInfo?.timer,
                    timerMillis = event.liveEventInfo?.timerSeconds?.times(1000),
                    timerDirection = TimerDirection.from(event.liveEventInfo?.timerDirection)
                ),
                team1RegionId = event.team1RegionId,
                team2RegionId = event.team2RegionId,
                specialTableId = event.specialTableId,
                catalogSpecialTablesVersion = catalogSpecialTablesVersion
            )
        } ?: emptyList()
    }

    override fun mapSmartFilterEvents(
        eventsResponse: SportEventsResponse,
        logosByTeamID: Map<Int, TeamLogo>,
        flagsByTournamentID: Map<Int, CountryFlag>,
        flagsByTeamID: Map<Int, CountryFlag>,
        lineType: LineType
    ): SportData {
        // Disciplines are rebuilt from the events themselves, with one entry per skId in order of
        // first appearance. The name comes from the first event, and rootEventsCount is the number
        // of events in the group. The time until first event is the smallest of (start in ms minus
        // now) over events that have a start time. Starts at now+60 s and now−30 s give −30000, so
        // already started events yield negative values, and a group with no start times gives 0.
        val sportDisciplines = eventsResponse.events?.groupBy { it.skId }
            ?.filterValues { it.isNotEmpty() }
            ?.map { (skId, events) ->
                val currentTime = Date().time
                // currentTime is read once per discipline group, so every event in the group is
                // measured against the same instant.
                SportDiscipline(
                    disciplineID = skId,
                    disciplineName = events.first().skName,
                    translationTypes = null,
                    millisUntilFirstEvent = events.mapNotNull { event ->
                        event.startTimeTimestamp?.let {
                            TimeUnit.SECONDS.toMillis(it) - currentTime
                        }
                    }.minOrNull() ?: 0L,
                    sortOrder = null,
                    rootEventsCount = events.size
                )
            } ?: listOf()

        // Tournaments are grouped by sportId. Their discipline id and name come from the first
        // event in the group, so events of one sportId with differing skId take the first one's
        // discipline.
        val sportTournaments = eventsResponse.events?.groupBy { it.sportId }
            ?.filterValues { it.isNotEmpty() }
            ?.map { (sportId, events) ->
                SportTournament(
                    tournamentID = sportId,
                    tournamentName = events.first().sportName,
                    disciplineID = events.first().skId,
                    disciplineName = events.first().skName,
                    betBeforeMillis = null,
                    millisUntilFirstEvent = events.mapNotNull { event ->
                        val currentTime = Date().time
                        // Unlike the discipline pass, the current time is read again for every
                        // event, so events in one group are measured against slightly different
                        // instants.
                        event.startTimeTimestamp?.let {
                            TimeUnit.SECONDS.toMillis(it) - currentTime
                        }
                    }.minOrNull() ?: 0L,
                    translationTypes = null,
                    sortOrder = null,
                    rootEventsCount = events.size
                )
            } ?: listOf()

        // Builds events with the same field mapping as mapEvents. The catalog version is taken
        // from the response rather than passed in.
        val sportEvents = eventsResponse.events?.map { event ->
            val hasSpecialScore = appFeatures.eventsSettings.displayedScore.sports.contains(event.skId)
            SportEvent(
                eventID = event.id,
                rootEventID = event.parentId,
                eventKind = event.kind?.toString(),
                disciplineID = event.skId,
                disciplineName = event.skName,
                tournamentID = event.sportId,
                tournamentName = event.sportName,
                timerMillis = event.timerSeconds?.let { TimeUnit.SECONDS.toMillis(it) },
                timerTimestampMillis = event.timerTimestamp?.let { TimeUnit.SECONDS.toMillis(it) },
                startTimeTimestampMillis = event.startTimeTimestamp?.let { TimeUnit.SECONDS.toMillis(it) },
                timerDirection = TimerDirection.from(event.timerDirection),
                regionId = event.regionId,
                eventName = event.name,
                namePrefix = event.namePrefix,
                team1Id = event.team1Id,
                team2Id = event.team2Id,
                team1Name = event.team1,
                team2Name = event.team2,
                team1Logo = logosByTeamID[event.team1Id],
                team2Logo = logosByTeamID[event.team2Id],
                team1CountryFlag = flagsByTeamID[event.team1Id],
                team2CountryFlag = flagsByTeamID[event.team2Id],
                lineType = LineType.byPlaceOrNull(event.place),
                sortOrder = event.sortOrder,
                generalComment = event.scoreComment,
                infoComment = event.info,
                allQuotesCount = event.allFactorsCount,
                mainScore = event.score,
                team1SpecialScore = if (hasSpecialScore) event.ds1 else null,
                team2SpecialScore = if (hasSpecialScore) event.ds2 else null,
                scores = event.liveEventInfo?.scores?.map { list -> list.mapNotNull { it.toDomain(hasSpecialScore) } }
                    ?: listOf(),
                translationProviders = event.translationProviders ?: emptySet(),
                servingTeam = ServingTeam.fromValue(event.liveEventInfo?.scores?.lastOrNull()?.lastOrNull()?.serve),
                currentExtraEvent = event.liveEventInfo?.extraEvent?.toDomain(hasSpecialScore),
                previousExtraEvents = event.liveEventInfo?.prevExtraEvents?.map { it.toDomain(hasSpecialScore) },
                markets = event.subcategories?.map { mapMarket(event, it) } ?: listOf(),
                statisticsType = StatisticsType.byJsonValue(event.statisticsType),
                isMatchOfTheDay = event.matchOfTheDay,
                isWillBeLive = event.willBeLive,
                isBlocked = event.blocked,
                isNotMatch = event.notMatch,
                isScoreNotRequired = event.dontShowScore,
                isFinished = event.finished,
                team1UseRegionFlag = event.team1UseRegionFlag,
                team2UseRegionFlag = event.team2UseRegionFlag,
                liveEventInfo = LiveEventInfo(
                    timer = event.liveEventInfo?.timer,
                    timerMillis = event.liveEventInfo?.timerSeconds?.times(1000),
                    timerDirection = TimerDirection.from(event.liveEventInfo?.timerDirection)
                ),
                team1RegionId = event.team1RegionId,
                team2RegionId = event.team2RegionId,
                specialTableId = event.specialTableId,
                catalogSpecialTablesVersion = eventsResponse.catalogSpecialTablesVersion
            )
        } ?: listOf()

        // The smart-filter result carries no market ordering and no selected disciplines, and it
        // fixes the view mode to TABLE. Flags by tournament pass straight through, while team
        // flags are used only on events.
        return SportData(
            disciplines = sportDisciplines,
            sortedMarketIDs = setOf(),
            tournaments = sportTournaments,
            events = sportEvents,
            countryFlagsByTournamentID = flagsByTournamentID,
            lineType = lineType,
            selectedDisciplineIds = setOf(),
            viewMode = VisualEventMode.TABLE
        )
    }

    /**
     * Each catalog table keeps its remaining columns in response order, each column pointing at a
     * quote by the DTO's f value. groupByEventKind becomes a map from event kind to caption; with
     * associate a repeated kind keeps the last caption, and a null list gives an empty map.
     */
    override fun mapCatalog(catalogResponse: CatalogResponse): SportCatalog =
        SportCatalog(
            version = catalogResponse.version,
            specialTables = catalogResponse.specialTables.map { catalogDTO ->
                SportSpecialTable(
                    tableID = catalogDTO.id,
                    caption = catalogDTO.caption,
                    eventColumnCaption = catalogDTO.eventColumnCaption,
                    columns = catalogDTO.columns
                        .filter { !SPECIAL_COLUMN_TO_IGNORE.contains(it.type) }
                        .map { columnDTO ->
                            SportSpecialTableColumn(
                                caption = columnDTO.caption,
                                quoteID = columnDTO.f
                            )
                        },
                    groupByEventKind = catalogDTO.groupByEventKind?.associate {
                        // The key is the event kind and the value the caption shown for that
                        // group.
                        it.eventKind to it.caption
                    }.orEmpty()
                )
            }
        )

    /**
     * Headers are built only from non-subtitle quotes with a name, one header per quote carrying
     * that single quote id. quotesInfo instead receives every quote, subtitles included, because
     * mapQuotes needs the subtitle rows to group the others. The market sort order is left null.
     */
    private fun mapMarket(eventDTO: SportEventDTO, marketDTO: EventMarketDTO): Market {
        return Market(
            id = marketDTO.num,
            name = marketDTO.name,
            marketHeaders = marketDTO.quotes?.filter { !it.subtitle }?.mapNotNull { quoteDTO ->
                val rawName = quoteDTO.name?.replace("%P", "")?.replace("()", "")
                // Nameless quotes become null here and are dropped by mapNotNull.
                rawName?.let { name ->
                    val (raw, prettified) = with(eventDTO) {
                        // The team comparison runs on the name before trimming or pattern
                        // stripping. It only matches when the cleaned name is exactly the team
                        // name apart from letter case.
                        when {
                            // A name that equals a team name, ignoring case, is shown as "1" or
                            // "2".
                            team1 != null && name.equals(team1, ignoreCase = true) -> name to "1"
                            team2 != null && name.equals(team2, ignoreCase = true) -> name to "2"
                            else -> name to name
                        }
                    }
                    // Strip a trailing parenthesised part from both names
                    val (rawFormatted, prettifiedFormatted) = quoteNamePattern
                        .matcher(raw)
                        .let {
                            // When the pattern fails, the name is kept whole and only trimmed.
                            if (it.matches()) it.group(1) else raw
                        }
                        .trim() to quoteNamePattern
                        .matcher(prettified)
                        .let {
                            if (it.matches()) it.group(1) else prettified
                        }
                        .trim()
                    // fullName is set only when it differs from shortName. With team1 "Spartak"
                    // and name "SPARTAK" the short name is "1" and the full name "SPARTAK". "Over
                    // (2.5)" gives short name "Over" and a null full name.
                    MarketHeader(
                        shortName = prettifiedFormatted,
                        fullName = rawFormatted.takeIf { it != prettifiedFormatted },
                        quoteIDs = setOf(quoteDTO.factorId)
                    )
                }
            } ?: listOf(),
            quotesInfo = mapQuotes(marketDTO.quotes ?: listOf(), eventDTO),
            sortOrder = null
        )
    }

    /**
     * Walks the quotes in order, and each subtitle row sets the title for the quotes after it
     * until the next subtitle. [A, S1, B, C, S2, D] gives null:[A], S1:[B, C], S2:[D]. A subtitle
     * followed by no quotes creates no group.
     */
    private fun mapQuotes(quotesDTO: List<QuoteDTO>, eventDTO: SportEventDTO): List<QuotesInfo> {
        // mutableMapOf keeps insertion order, so groups come out in the order their first quote
        // appeared. A subtitle name seen twice merges both runs into the earlier group.
        val annotationGroupedQuotes = mutableMapOf<String?, MutableList<QuoteDTO>>()
        // Starts null, so quotes before any subtitle are grouped under a null title.
        var currentAnnotation: String? = null
        quotesDTO.forEach { quoteDTO ->
            if (quoteDTO.subtitle) {
                currentAnnotation = quoteDTO.name
            } else {
                // Files the quote under the current title, adding to that title's list.
                annotationGroupedQuotes.putOrCreate(currentAnnotation, quoteDTO)
            }
        }
        // Every quote in a group is tagged with the enclosing event's id and kind, the kind as a
        // string or null.
        return annotationGroupedQuotes.map { (annotation: String?, quotes: List<QuoteDTO>) ->
            QuotesInfo(
                title = annotation,
                quotes = quotes.map { quoteDTO: QuoteDTO ->
                    Quote(
                        quoteID = quoteDTO.factorId,
                        eventID = eventDTO.id,
                        eventKindID = eventDTO.kind?.toString(),
                        value = quoteDTO.value,
                        paramText = quoteDTO.p,
                        paramValue = quoteDTO.pValue,
                        lowParamValue = quoteDTO.lo,
                        highParamValue = quoteDTO.hi,
                        isFlexParam = quoteDTO.flexParam,
                        isBlocked = quoteDTO.blocked
                    )
                }
            )
        }
    }

    /**
     * A score row maps only when both c1 and c2 are present; otherwise it returns null, and
     * callers drop it through mapNotNull or keep it as a null score. Special scores pass through
     * only when the discipline is configured for them, and the comment is carried over unchanged.
     */
    private fun ScoreDTO.toDomain(useSpecialScore: Boolean): Score? {
        // The properties are copied into locals so the null check below smart-casts them to
        // non-null values.
        val score1 = c1
        val score2 = c2
        return if (score1 != null && score2 != null) {
            Score(
                team1Score = score1,
                team2Score = score2,
                team1SpecialScore = if (useSpecialScore) ds1 else null,
                team2SpecialScore = if (useSpecialScore) ds2 else null,
                comment = comment
            )
        } else {
            null
        }
    }

    /**
     * The extra event's type is derived from the same kindId used as its id. Its score follows the
     * score rules above, so a score missing either side becomes null.
     */
    private fun ExtraEventDTO.toDomain(useSpecialScore: Boolean): ExtraEvent =
        ExtraEvent(
            id = kindId,
            name = kindName,
            score = score?.toDomain(useSpecialScore),
            type = ExtraEvent.ExtraEventType.fromKindId(kindId)
        )
}
