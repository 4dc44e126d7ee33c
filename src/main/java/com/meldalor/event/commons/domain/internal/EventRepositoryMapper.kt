/*
 * Turns network DTOs for an event lineup and for the event catalog into domain models. mapResponse
 * merges an incremental LineupResponse into the one held before it. mapLineupData then turns the
 * merged response, plus optional live info, into LineupData by running mapEvent over the main
 * event and each child; mapScores, mapSubscore, mapQuote and mapExtraEvent fill in the score,
 * quote and extra-event fields. The catalog path is separate: map(EventCatalogTablesResponse,
 * Context) builds live and line table configurations per sport, resolves localized titles through
 * Android string resources and parses cell style strings. The object keeps no state between calls.
 */
package com.meldalor.event.commons.domain.internal

import android.content.Context

import com.solrerix.core.common.ext.head
import com.solrerix.core.common.ext.putOrCreate
import com.solrerix.core.common.ext.tail
import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.ExtraEventData
import com.solrerix.domain.event.model.LineupData
import com.solrerix.domain.event.model.LiveEventInfoScore
import com.solrerix.domain.event.model.QuoteData
import com.solrerix.domain.event.model.TournamentInfo
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.sportbook.api.EventSubscoreData
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.CustomFactorDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventBlockDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventBlockState
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventCustomFactorsDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventMiscDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables.EventCatalogSpecialTable
import com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables.EventCatalogTab
import com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables.EventCatalogTable
import com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables.EventCatalogTableConfig
import com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables.EventCatalogTableInTab
import com.meldalor.core.sportbook.commons.network.linemobile.query.EventCatalogTablesResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineupResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LiveEventInfoResponse
import com.meldalor.event.api.domain.model.EventCatalogAbstractTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import com.meldalor.event.api.domain.model.EventCatalogGroupModel
import com.meldalor.event.api.domain.model.EventCatalogLocalizedTitle
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventCatalogSpecialTableColumnModel
import com.meldalor.event.api.domain.model.EventCatalogSpecialTableColumnType
import com.meldalor.event.api.domain.model.EventCatalogSpecialTableModel
import com.meldalor.event.api.domain.model.EventCatalogTabModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import com.meldalor.event.api.domain.model.EventCatalogTableCellStyle
import com.meldalor.event.api.domain.model.EventCatalogTableCellType
import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel
import com.meldalor.event.api.domain.model.EventCatalogTableModel
import com.meldalor.event.api.domain.model.EventCatalogTableType

import java.util.Locale

/**
 * Stateless singleton. Its only outside reads are the clock in toEventData and the Android
 * resources in mapTableInfoModel.
 */
internal object EventRepositoryMapper {

    /**
     * Merges a delta response into the previous one. Version fields come from the new response,
     * and sports always come from the old one. For events, the first slot goes to the new
     * response's root event (parentId null) if there is one, and otherwise to the old first event.
     * After that come all new events, then all old ones, deduplicated by id so the earlier entry
     * wins. Example: old [root 1, 5] and new [5', 7] gives [1, 5', 7]. Miscs are concatenated
     * new-first and deduplicated by id.
     */
    fun mapResponse(
        oldResponse: LineupResponse?, newResponse: LineupResponse
    ): LineupResponse = if (oldResponse == null || newResponse.hasAllEventInfo)
        /**
         * A missing previous response, or a new one flagged hasAllEventInfo, is a full snapshot,
         * so no merge is needed.
         */
        newResponse
    else LineupResponse(
        newResponse.packetVersion,
        newResponse.fromVersion,
        newResponse.catalogEventViewVersion,
        newResponse.catalogSpecialTablesVersion,
        newResponse.sportBasicMarketsVersion,
        newResponse.catalogTablesVersion,
        oldResponse.sports,
        if (newResponse.events.isEmpty()) oldResponse.events
        else (listOfNotNull(
            newResponse.events.firstOrNull { it.parentId == null },
            oldResponse.events.firstOrNull()
        )
            .distinctBy { it.id } +
                newResponse.events + oldResponse.events).distinctBy { it.id },
        if (newResponse.eventMiscs.isEmpty()) oldResponse.eventMiscs
        else (newResponse.eventMiscs + oldResponse.eventMiscs).distinctBy { it.id },
        sequence {
            // Blocks that get paired below are removed from these copies, so the closing yieldAll
            // emits only blocks whose eventId appears in just one response. Example: old blocks
            // for events 1 and 2 and new blocks for 2 and 3 give the merged block 2, then new 3,
            // then old 1.
            val oldMutableList = oldResponse.eventBlocks.toMutableList()
            val newMutableList = newResponse.eventBlocks.toMutableList()
            newResponse.eventBlocks.forEach { new ->
                oldResponse.eventBlocks.forEach { old ->
                    if (new.eventId == old.eventId) {
                        // Only the newer block's state decides the outcome. BLOCKED replaces the
                        // old block. PARTIAL yields the union of both factor sets. Any other state
                        // yields nothing, so that event drops out of the block list entirely.
                        when (new.state) {
                            EventBlockState.BLOCKED -> yield(new)
                            // The state is passed to the constructor as its lowercase enum name,
                            // e.g. PARTIAL becomes "partial".
                            EventBlockState.PARTIAL -> yield(
                                EventBlockDTO(
                                    new.eventId,
                                    new.state.name.lowercase(Locale.ROOT),
                                    (new.factors + old.factors).toSet().toList()
                                )
                            )
                            else -> Unit
                        }
                        // When several old blocks share the new block's eventId, the new block
                        // pairs with each of them and yields once per pair.
                        oldMutableList.remove(old)
                        newMutableList.remove(new)
                    }
                }
            }
            // Unpaired new blocks come first, followed by unpaired old ones.
            yieldAll(newMutableList + oldMutableList)
        }.toList(),
        sequence {
            val oldMutableList = oldResponse.customFactors.toMutableList()
            val newMutableList = newResponse.customFactors.toMutableList()
            newResponse.customFactors.forEach { new ->
                oldResponse.customFactors.forEach { old ->
                    if (new.eventId == old.eventId) {
                        // For a paired entry, clearFactors makes the new factor list replace the
                        // old one. Without it the lists are concatenated and deduplicated by
                        // factorId, and the new entry wins because it comes first. countAll and
                        // clearFactors are always taken from the new entry.
                        yield(
                            EventCustomFactorsDTO(
                                new.eventId,
                                new.countAll,
                                new.clearFactors,
                                if (new.clearFactors) new.factors else
                                    (new.factors + old.factors).distinctBy { it.factorId }
                            )
                        )
                        oldMutableList.remove(old)
                        newMutableList.remove(new)
                    }
                }
            }
            // The leftover rule matches the event blocks: unpaired new entries first, then
            // unpaired old ones.
            yieldAll(newMutableList + oldMutableList)
        }.toList()
    )

    /**
     * Builds LineupData from a lineup response. sports.tail must contain an element, because
     * first() throws NoSuchElementException on an empty sequence or collection. Live scores, the
     * serving team and team flags go only to the main event; child events get null for all of
     * these.
     */
    fun mapLineupData(
        lineupResponse: LineupResponse,
        dateFormatFactory: IDateFormatFactory,
        liveInfoResponse: LiveEventInfoResponse? = null,
        team1Flag: CountryFlag?,
        team2Flag: CountryFlag?,
        useSpecialScore: Boolean
    ) = with(lineupResponse) {
        // The head of events is treated as the main event and the tail as its children. This
        // depends on the main event being first, which mapResponse keeps when it merges.
        val (mainEvent, childEvents) = events.head to events.tail.toList()
        val mainEventMisc = eventMiscs.firstOrNull { mainEvent.id == it.id }
        // The first sport after the head becomes the tournament. When that sport has no parentId,
        // the head sport's id is used as its disciplineId.
        val tournament = sports.tail.first().let {
            TournamentInfo(
                tournamentId = it.id,
                disciplineId = it.parentId ?: sports.head.id,
                tournamentName = it.name
            )
        }
        // Scores are computed once, for the main event only. The discipline id decides whether
        // mapScores reads the extra event or the regular score lists.
        val (serve, scores) = mapScores(
            liveInfoResponse,
            liveInfoResponse?.extraEvent,
            tournament.disciplineId,
            useSpecialScore
        )

        // eventRootId null marks the main event. mapEvent then takes its comment from
        // mainEventMisc, and because eventInfo is null, score1/score2 come from the live scores.
        val event = mapEvent(
            event = mainEvent,
            eventRootId = null,
            tournamentInfo = tournament,
            mainEventInfo = mainEventMisc,
            eventInfo = null,
            servingTeam = serve,
            scores = scores,
            liveInfoResponse = liveInfoResponse,
            eventBlocks = eventBlocks,
            eventCustomFactors = customFactors,
            dateFormatFactory = dateFormatFactory,
            team1Flag = team1Flag,
            team2Flag = team2Flag,
            useSpecialScore = useSpecialScore
        )
        // Each child gets the main event id as eventRootId and looks up its own misc by id. When
        // that misc is found, the child's score1/score2 come from it instead of from live scores,
        // which are null for children anyway.
        val childEventsData = childEvents.map {
            mapEvent(
                event = it,
                eventRootId = mainEvent.id,
                tournamentInfo = tournament,
                mainEventInfo = mainEventMisc,
                eventInfo = eventMiscs.firstOrNull { miscs -> it.id == miscs.id },
                servingTeam = null,
                scores = null,
                liveInfoResponse = null,
                eventBlocks = eventBlocks,
                eventCustomFactors = customFactors,
                dateFormatFactory = dateFormatFactory,
                team1Flag = null,
                team2Flag = null,
                useSpecialScore = useSpecialScore
            )
        }

        // eventMap indexes the main event and all children by eventId; if ids repeat, associateBy
        // keeps the later entry. isEventFinished mirrors the main event's isFinished.
        LineupData(
            mainEvent = event,
            isEventFinished = event.isFinished,
            subEvents = childEventsData,
            eventMap = listOf(listOf(event), childEventsData).flatten().associateBy { it.eventId },
            disciplineId = tournament.disciplineId,
            lineType = mainEvent.lineType,
            extraEvent = mapExtraEvent(liveInfoResponse, useSpecialScore),
            catalogSpecialTablesVersion = catalogSpecialTablesVersion
        )
    }

    /**
     * Attaches outright tournament events to a successful lineup by flattening every tournament's
     * events into EventData; a null tournament list becomes an empty one. An Error is rebuilt as a
     * new Error carrying the same errorData.
     */
    fun combineEventsAndOutrightTournaments(
        lineupDataInstance: FallibleInstance<LineupData>,
        outrightTournaments: List<Tournament>?
    ): FallibleInstance<LineupData> {
        return when (lineupDataInstance) {
            is FallibleInstance.Success -> {
                val outrightInstances: List<EventData>? = outrightTournaments?.flatMap { it.events }
                    ?.map { event -> event.toEventData() }
                lineupDataInstance.instance.copy(
                    outrightTournamentEvents = outrightInstances ?: emptyList()
                ).asFallibleInstance()
            }
            is FallibleInstance.Error -> FallibleInstance.Error(lineupDataInstance.errorData)
        }
    }

    /**
     * Converts an already-built Event into EventData. A single-team event uses its event name as
     * team1Name and has no second team. A full-team event takes both teams, and a null team1Name
     * becomes "". Country flags, formatted start time, main scores, subscores and serving team are
     * left empty, and the comment extractor gets a null source.
     */
    private fun Event.toEventData() = EventData(
        eventId = eventID,
        eventRootId = rootEventID,
        eventKind = eventKindID ?: "",
        name = eventType.eventName,
        tournamentInfo = TournamentInfo(
            tournamentId = metaInfo.tournamentID,
            disciplineId = metaInfo.disciplineID,
            tournamentName = metaInfo.tournamentName
        ),
        team1Name = when (val type = eventType) {
            is EventType.SingleTeamEvent -> type.eventName
            is EventType.FullTeamEvent -> type.team1Name ?: ""
        },
        team2Name = when (eventType) {
            is EventType.SingleTeamEvent -> null
            is EventType.FullTeamEvent -> (eventType as EventType.FullTeamEvent).team2Name
        },
        team1Id = when (val type = eventType) {
            is EventType.SingleTeamEvent -> type.teamID
            is EventType.FullTeamEvent -> type.team1Id
        },
        team2Id = when (eventType) {
            is EventType.SingleTeamEvent -> null
            is EventType.FullTeamEvent -> (eventType as EventType.FullTeamEvent).team2Id
        },
        team1UseRegionFlag = when (val type = eventType) {
            is EventType.SingleTeamEvent -> type.teamUseRegionFlag ?: false
            is EventType.FullTeamEvent -> type.team1UseRegionFlag ?: false
        },
        team2UseRegionFlag = when (eventType) {
            is EventType.SingleTeamEvent -> false
            is EventType.FullTeamEvent -> (eventType as EventType.FullTeamEvent).team2UseRegionFlag ?: false
        },
        team1CountryFlag = null,
        team2CountryFlag = null,
        scoreInfo = LiveEventInfoScore(
            score1 = eventScores?.mainTimeScore?.team1Score?.currScore,
            score2 = eventScores?.mainTimeScore?.team2Score?.currScore,
            specialScore1 = eventScores?.mainTimeScore?.team1Score?.currentSpecialScore,
            specialScore2 = eventScores?.mainTimeScore?.team2Score?.currentSpecialScore,
            mainScores = null,
            subscoreData = null,
            servingTeam = null,
            isScoreNotRequired = false
        ),
        commentExtractor = EventCommentExtractor(null),
        liveTimer = (eventTime as? EventTime.Live.WithTimer)?.run {
            // The fourth timer argument is the current clock at conversion time; mapEvent passes
            // null in that position instead.
            LiveTimer(
                timerMillis,
                timerDirection.value,
                startTimeTimestampMillis,
                System.currentTimeMillis()
            )
        },
        lineType = lineType,
        startTimeMillis = eventTime.startTimeTimestampMillis,
        startTimeFormatted = "",
        translationInfo = translationInfo,
        statisticsType = statisticsType,
        quotes = quotesByMarketID.values.flatten().flatMap { block ->
            block.quotes.map { quote ->
                QuoteData(
                    quoteId = quote.quoteID,
                    eventId = quote.eventID,
                    eventKindId = eventKindID ?: "",
                    value = quote.value,
                    isBlocked = quote.isBlocked,
                    param = quote.paramText,
                    paramValue = quote.paramValue,
                    lowParamValue = quote.lowParamValue,
                    highParamValue = quote.highParamValue
                )
            }
        },
        isBlocked = isBlocked,
        isFinished = eventTime is EventTime.Finished,
        isNotMatch = eventType.isNotMatch,
        isMatchOfTheDay = isMatchOfTheDay,
        extraEventTitle = eventScores?.scoresTitle,
        specialTableId = specialTableId
    )

    /**
     * Builds one EventData from an EventDTO. eventRootId separates the main event (null) from
     * children and selects which misc supplies the comment. Quotes come from the custom-factor
     * entry matching the event id, and blocking is checked against the first block with the same
     * id.
     */
    private fun mapEvent(
        event: EventDTO,
        eventRootId: Int?,
        tournamentInfo: TournamentInfo,
        mainEventInfo: EventMiscDTO?,
        eventInfo: EventMiscDTO?,
        servingTeam: Int?,
        scores: List<LiveEventInfoScore.Scores>?,
        liveInfoResponse: LiveEventInfoResponse?,
        eventBlocks: List<EventBlockDTO>,
        eventCustomFactors: List<EventCustomFactorsDTO>,
        dateFormatFactory: IDateFormatFactory,
        team1Flag: CountryFlag?,
        team2Flag: CountryFlag?,
        useSpecialScore: Boolean
    ): EventData {
        // A missing kind defaults to "1". The same kind string is stamped onto every quote of this
        // event.
        val kindID = event.kind?.toString() ?: "1"
        val title = event.run {
            val team1 = team1
            val team2 = team2

            // A nameless child builds its title from its teams. Example: team1 "A" and team2 "B"
            // give "A - B"; only team2 "B" gives " - B"; neither gives "". A named event, or a
            // nameless root, keeps name.
            when {
                name.isEmpty() && parentId != null -> {
                    var eventTitle = ""
                    if (team1 != null && team1.isNotEmpty()) {
                        eventTitle = "$eventTitle$team1"
                    }
                    if (team2 != null && team2.isNotEmpty()) {
                        eventTitle = "$eventTitle - $team2"
                    }

                    eventTitle
                }
                else -> name
            }
        }
        // The root reads its comment from the main misc and each child from its own misc; both
        // also receive event.info.
        val commentExtractor = if (eventRootId == null) {
            EventCommentExtractor(mainEventInfo?.comment, event.info)
        } else {
            EventCommentExtractor(eventInfo?.comment, event.info)
        }
        // This extractor reads only the live extra event's score comment and is used only for the
        // penalty finish check.
        val extraEventCommentExtractor =
            EventCommentExtractor(liveInfoResponse?.extraEvent?.score?.comment)
        // The event also counts as finished when the extra event is a penalty whose comment
        // reports finished. Together with the comment check and a null lineType, this decides
        // isFinished below.
        val penaltyFinished =
            liveInfoResponse?.extraEvent?.type == ExtraEventDTO.ExtraEventType.PENALTY && extraEventCommentExtractor.isEventFinished

        // team1Name falls back to name when team1 is null or empty. score1/score2 come from the
        // misc when eventInfo is present; otherwise they come from the first live score row parsed
        // with toIntOrNull, so a non-numeric value becomes null. isScoreNotRequired follows the
        // main misc's dontShowScore for every event. extraEventTitle is produced only for
        // discipline 1, as the kind name with its first character uppercased.
        return EventData(
            eventId = event.id,
            eventRootId = eventRootId,
            eventKind = kindID,
            name = title,
            tournamentInfo = tournamentInfo,
            team1Name = event.team1.takeUnless { it.isNullOrEmpty() } ?: event.name,
            team2Name = event.team2,
            team1Id = event.team1Id,
            team2Id = event.team2Id,
            team1UseRegionFlag = event.team1UseRegionFlag ?: false,
            team2UseRegionFlag = event.team2UseRegionFlag ?: false,
            team1CountryFlag = team1Flag,
            team2CountryFlag = team2Flag,
            scoreInfo = LiveEventInfoScore(
                score1 = if (eventInfo != null) eventInfo.score1 else scores?.firstOrNull()?.score1?.toIntOrNull(),
                score2 = if (eventInfo != null) eventInfo.score2 else scores?.firstOrNull()?.score2?.toIntOrNull(),
                specialScore1 = scores?.firstOrNull()?.specialScore1,
                specialScore2 = scores?.firstOrNull()?.specialScore2,
                mainScores = scores,
                subscoreData = mapSubscore(liveInfoResponse, tournamentInfo.disciplineId, useSpecialScore),
                servingTeam = servingTeam,
                isScoreNotRequired = mainEventInfo?.dontShowScore == true
            ),
            commentExtractor = commentExtractor,
            liveTimer = liveInfoResponse?.run {
                // A timer is built only when the live response carries timerMillis; its
                // current-time argument is null here.
                timerMillis?.let {
                    LiveTimer(it, timerDirection, timerTimestampMillis, null)
                }
            },
            lineType = event.lineType,
            startTimeMillis = event.startTimeMillis,
            startTimeFormatted = with(event) { startTimeVerbal(dateFormatFactory) },
            translationInfo = event.translationInfo,
            statisticsType = StatisticsType.byJsonValue(event.statisticsType),
            quotes = eventCustomFactors.firstOrNull { event.id == it.eventId }
                ?.let {
                    // Factors flagged isRemoved are dropped before mapping. An event with no
                    // matching custom-factor entry gets an empty quote list.
                    it.factors.filterNot { f -> f.isRemoved }
                        .map { f ->
                            mapQuote(
                                f,
                                event.id,
                                kindID,
                                eventBlocks.firstOrNull { b -> event.id == b.eventId })
                        }
                } ?: emptyList(),
            isBlocked = eventBlocks.any { event.id == it.eventId && it.state == EventBlockState.BLOCKED },
            isFinished = commentExtractor.isEventFinished || event.lineType == null || penaltyFinished,
            isNotMatch = event.notMatch,
            isMatchOfTheDay = event.matchOfTheDay,
            extraEventTitle = if (tournamentInfo.disciplineId == 1) liveInfoResponse?.extraEvent?.kindName
                ?.replaceFirstChar { it.uppercaseChar() } else null,
            specialTableId = event.specialTableId
        )
    }

    /**
     * With useSpecialScore, ds1/ds2 are preferred and c1/c2 are used when those are null; without
     * it only c1/c2 count. Every field is null when there is no live response or no extra event.
     */
    private fun mapExtraEvent(
        liveInfoResponse: LiveEventInfoResponse?, useSpecialScore: Boolean
    ) = ExtraEventData(
        kindId = liveInfoResponse?.extraEvent?.kindId,
        kindName = liveInfoResponse?.extraEvent?.kindName,
        kindShortName = liveInfoResponse?.extraEvent?.kindShortName,
        scores = ExtraEventData.ScoreData(
            score1 = (if (useSpecialScore) liveInfoResponse?.extraEvent?.score?.ds1 else null)
                ?: liveInfoResponse?.extraEvent?.score?.c1,
            score2 = (if (useSpecialScore) liveInfoResponse?.extraEvent?.score?.ds2 else null)
                ?: liveInfoResponse?.extraEvent?.score?.c2,
            serve = liveInfoResponse?.extraEvent?.score?.serve,
            comment = liveInfoResponse?.extraEvent?.score?.comment
        ),
        extraEventCommentExtractor = liveInfoResponse?.extraEventCommentExtractor
    )

    /**
     * A quote is blocked when the event's block is BLOCKED, or when it is PARTIAL and lists this
     * factorId. Example: a PARTIAL block with factors [10, 12] blocks factor 12 but not 11. With
     * no block at all, every quote stays open.
     */
    private fun mapQuote(
        quote: CustomFactorDTO,
        eventId: Int,
        eventKindId: String,
        eventBlock: EventBlockDTO?
    ) = QuoteData(
        quoteId = quote.factorId,
        eventId = eventId,
        eventKindId = eventKindId,
        value = quote.value,
        isBlocked = eventBlock?.state == EventBlockState.BLOCKED ||
                (eventBlock?.state == EventBlockState.PARTIAL && eventBlock.factors.contains(
                    quote.factorId
                )),
        param = quote.param,
        paramValue = quote.paramValue,
        lowParamValue = quote.lowParamValue,
        highParamValue = quote.highParamValue
    )

    /**
     * Returns the serving team paired with the score rows. For discipline 1 with an extra event,
     * one row comes from the extra event's score, with a missing c1 shown as "0"; an absent score
     * gives (null, null). Otherwise each row is the last entry of one of the first three score
     * lists, and discipline 1 keeps only the first list. The serving team is the first non-null
     * serve among the rows.
     */
    private fun mapScores(
        liveInfoResponse: LiveEventInfoResponse?,
        extraEvent: ExtraEventDTO?,
        disciplineID: Int,
        useSpecialScore: Boolean
    ): Pair<Int?, List<LiveEventInfoScore.Scores>?> {
        // This ?: (null to null) belongs to the extra-event branch alone. When discipline 1 has an
        // extra event, the regular score lists are never consulted.
        return if (extraEvent != null && disciplineID == 1) extraEvent.score
            ?.let { score ->
                score.serve to listOfNotNull(
                    LiveEventInfoScore.Scores(
                        score1 = score.c1 ?: "0",
                        score2 = score.c2,
                        specialScore1 = score.ds1.takeIf { useSpecialScore },
                        specialScore2 = score.ds2.takeIf { useSpecialScore }
                    )
                )
            } ?: (null to null)
        else liveInfoResponse?.scores?.run {
            // Example: for discipline 2, scores [[a, b], [c], []] give rows from b and c, and the
            // empty third list's null is filtered out. The serve is b.serve, or c.serve when b's
            // is null.
            listOf(
                getOrNull(0)?.lastOrNull(),
                if (disciplineID == 1) null else getOrNull(1)?.lastOrNull(),
                if (disciplineID == 1) null else getOrNull(2)?.lastOrNull()
            ).filterNotNull().map { score ->
                score.serve to LiveEventInfoScore.Scores(
                    score1 = score.c1,
                    score2 = score.c2,
                    specialScore1 = score.ds1.takeIf { useSpecialScore },
                    specialScore2 = score.ds2.takeIf { useSpecialScore },
                )
            }.let { map ->
                map.map { it.first }.firstOrNull { it != null } to map.map { it.second }
            }
        } ?: (null to null)
    }

    /**
     * Only disciplines 1 and 4 can produce a subscore; every other discipline id returns null.
     */
    private fun mapSubscore(
        liveInfoResponse: LiveEventInfoResponse?,
        disciplineID: Int,
        useSpecialScore: Boolean
    ): EventSubscoreData? {
        return when (disciplineID) {
            1 -> {
                val extraEvent = liveInfoResponse?.extraEvent
                // With an extra event, OVERTIME and PENALTY build their values from the last entry
                // of the first score list, preferring ds values when useSpecialScore is set and
                // falling back to "0". Any other extra event type gives null.
                if (liveInfoResponse != null && extraEvent != null) when (extraEvent.type) {
                    ExtraEventDTO.ExtraEventType.OVERTIME -> liveInfoResponse.scores
                        .getOrNull(0)
                        ?.lastOrNull()
                        .let { score ->
                            EventSubscoreData.Overtime(
                                score1 = (score?.ds1.takeIf { useSpecialScore } ?: score?.c1)
                                    ?: "0",
                                score2 = (score?.ds2.takeIf { useSpecialScore } ?: score?.c2)
                                    ?: "0",
                                commentExtractor = ExtraEventCommentExtractor(
                                    extraEvent.score?.comment
                                )
                            )
                        }
                    ExtraEventDTO.ExtraEventType.PENALTY -> {
                        val score = liveInfoResponse.scores
                            .getOrNull(0)
                            ?.lastOrNull()
                        // The overtime figures in a penalty subscore come from the first previous
                        // extra event of type OVERTIME; they stay null when there is none.
                        val overtimeScore = liveInfoResponse.prevExtraEvents
                            .orEmpty()
                            .firstOrNull { it.type == ExtraEventDTO.ExtraEventType.OVERTIME }
                            ?.score

                        EventSubscoreData.Penalty(
                            mainScore1 = (score?.ds1.takeIf { useSpecialScore } ?: score?.c1)
                                ?: "0",
                            mainScore2 = (score?.ds2.takeIf { useSpecialScore } ?: score?.c2)
                                ?: "0",
                            overtimeScore1 = (overtimeScore?.ds1.takeIf { useSpecialScore }
                                ?: overtimeScore?.c1),
                            overtimeScore2 = (overtimeScore?.ds2.takeIf { useSpecialScore }
                                ?: overtimeScore?.c2)
                        )
                    }
                    else -> null
                } else liveInfoResponse?.run {
                    // Without an extra event, a Half is built from the second list's first entry,
                    // but only when that list holds more than one entry. Example: [[x], [h1, h2]]
                    // gives Half from h1, with a null c2 shown as "0"; [[x], [h1]] gives null.
                    if (scores.isNullOrEmpty()) null else
                        if (scores.size > 1 && scores[1].size > 1)
                            EventSubscoreData.Half(scores[1][0].c1, scores[1][0].c2 ?: "0") else null
                }
            }
            // For discipline 4, the fourth score list supplies a Points subscore from its first
            // entry.
            4 -> liveInfoResponse?.run {
                if (scores.isNullOrEmpty()) null else
                    scores.getOrNull(3)?.let {
                        val score = it.firstOrNull()
                        // These return null expressions exit mapSubscore itself. A missing title
                        // or c2, or an empty fourth list, therefore yields no subscore.
                        EventSubscoreData.Points(
                            score?.title ?: return null,
                            score.c1,
                            score.c2 ?: return null
                        )
                    }
            }
            else -> null
        }
    }

    /**
     * Groups catalog configurations by place and sport; any place other than "live" counts as
     * line. A config flagged isSystemsWithoutConfig becomes the common live or line config, and a
     * later flagged config overwrites an earlier one. Every other config goes into the per-sport
     * maps.
     */
    fun map(
        response: EventCatalogTablesResponse,
        context: Context
    ): EventCatalogModel {
        val catalogLive = HashMap<Int, MutableList<EventCatalogConfigModel>>()
        val catalogPre = HashMap<Int, MutableList<EventCatalogConfigModel>>()
        var liveGeneric: EventCatalogConfigModel? = null
        var preGeneric: EventCatalogConfigModel? = null
        response.configs.forEach { configDTO ->
            if (configDTO.isSystemsWithoutConfig) {
                if (configDTO.place == "live") {
                    liveGeneric = map(config = configDTO, context = context)
                } else {
                    preGeneric = map(config = configDTO, context = context)
                }
                // Skips to the next config, so a common config never enters the per-sport maps.
                return@forEach
            }

            val catalog = if (configDTO.place == "live") catalogLive else catalogPre
            // Each sport id gets its own freshly mapped model, so a config that lists three sports
            // is mapped three times.
            configDTO.sports.forEach { sportId ->
                catalog.putOrCreate(sportId, map(
                    config = configDTO,
                    context = context
                )) { mutableListOf() }
            }
        }

        return EventCatalogModel(
            liveConfigs = catalogLive,
            lineConfigs = catalogPre,
            liveCommonConfig = liveGeneric,
            lineCommonConfig = preGeneric
        )
    }

    /**
     * Builds one configuration. Groups, tables and special tables are indexed by id, and each tab
     * gets its table entries. Tables that share a group and have localized names are merged into a
     * single Group entry.
     */
    private fun map(
        config: EventCatalogTableConfig,
        context: Context
    ): EventCatalogConfigModel {
        val tabs = mutableListOf<EventCatalogTabModel>()
        val tableInTabGroups = config.tableInTabGroups.associate {
            it.id to EventCatalogGroupModel(
                title = it.title,
                eventKind = it.eventKind,
                showScore = it.isShowScore
            )
        }
        val tables = config.tables.associate { it.id to map(it) }
        val specialTables = config.specialTables.associate { it.id to map(it) }

        config.tabs.forEach { tab ->
            val tabTables = mutableListOf<EventCatalogAbstractTableInfoModel>()
            // Holds the groupIndex values already emitted, so later members of the same group are
            // skipped.
            val groups = HashSet<Long>()

            val tempModels = tab.tablesInTab.map {
                mapTableInfoModel(
                    tab = tab,
                    tableInfo = it,
                    context = context
                )
            }

            // A table with a groupIndex but no localized name is dropped. A table whose groupIndex
            // was already emitted is also skipped; this check uses groupIndex alone, while group
            // membership also requires a matching groupId. A table that is the only localized
            // member of its group becomes a Single entry. Example: three localized tables with
            // groupIndex 5 and groupId 2 become one Group, and the later two are skipped.
            tempModels.forEach popular@{ model ->
                if (model.groupIndex != null) {
                    if (model.localizedTableName == null || groups.contains(model.groupIndex))
                        return@popular

                    // All members share one groupIndex, so sortedBy keeps their order from
                    // tablesInTab.
                    val group = tempModels
                        .filter { it.groupIndex == model.groupIndex && it.groupId == model.groupId && it.localizedTableName != null }
                        .sortedBy { it.groupIndex }

                    if (group.size > 1) {
                        // The group's groupIndex is known to be non-null here because the member
                        // was matched against model.groupIndex, which was checked above.
                        groups.add(group[0].groupIndex!!)
                        tabTables.add(
                            element = EventCatalogAbstractTableInfoModel.Group(group)
                        )
                        return@popular
                    }
                }

                tabTables.add(element = EventCatalogAbstractTableInfoModel.Single(model))
            }

            // sortBy is stable, so entries with the same groupId keep their order. The
            // groupBy/flatten that follows reproduces the same order.
            tabTables.sortBy { it.groupId }
            val sittedTablesInTab = tabTables.groupBy { it.groupId }.values.flatten()
            // isAnchor and showAnchors depend only on whether the param key is present; its value
            // is ignored.
            tabs.add(
                EventCatalogTabModel(
                    id = tab.id,
                    title = tab.title,
                    sortOrder = tab.sortOrder,
                    tablesInfo = sittedTablesInTab,
                    isFavoriteActionEnabled = tab.isFavoritesEnabled,
                    isAnchor = tab.params.indexOfFirst { it.key == "is-anchor" } != -1,
                    showAnchors = tab.params.indexOfFirst { it.key == "show-anchors" } != -1
                )
            )
        }

        // Tabs are put in sortOrder; a list of zero or one tab is already in order.
        if (tabs.size > 1) {
            tabs.sortBy { it.sortOrder }
        }
        return EventCatalogConfigModel(
            tabs = tabs,
            groups = tableInTabGroups,
            tables = tables,
            specialTables = specialTables
        )
    }

    /**
     * Reads the table's key-value params. A missing or blank widget param means GENERAL, and an
     * unrecognised one means OTHER_CUSTOM_TYPE. main and param-widget are presence flags.
     * default_rows_count becomes null unless it parses as an Int.
     */
    private fun mapTableInfoModel(
        tab: EventCatalogTab,
        tableInfo: EventCatalogTableInTab,
        context: Context
    ): EventCatalogTableInfoModel {
        val paramsMap = tableInfo.params.associate { it.key to it.value }
        val widgetType = when ((paramsMap["widget"] ?: "").trim()) {
            "" -> EventCatalogTableType.GENERAL
            "main-totals" -> EventCatalogTableType.MAIN_TOTALS
            "main-outcomes" -> EventCatalogTableType.MAIN_OUTCOMES
            "draw-match" -> EventCatalogTableType.DRAW_MATCH
            "period-match" -> EventCatalogTableType.PERIOD_MATCH
            "main-hands" -> EventCatalogTableType.MAIN_HANDS
            "set-match" -> EventCatalogTableType.SET_MATCH
            "exact-score" -> EventCatalogTableType.EXACT_SCORE
            "total-interval" -> EventCatalogTableType.TOTAL_INTERVAL
            "time-match" -> EventCatalogTableType.TIME_MATCH
            "map-match" -> EventCatalogTableType.MAP_MATCH
            "win" -> EventCatalogTableType.TIME_MATCH
            "n-point" -> EventCatalogTableType.N_POINT
            "interval" -> EventCatalogTableType.INTERVAL
            "inning-match" -> EventCatalogTableType.INNING_MATCH
            else -> EventCatalogTableType.OTHER_CUSTOM_TYPE
        }

        return EventCatalogTableInfoModel(
            id = tableInfo.id,
            tabTitle = tab.title,
            title = tableInfo.title,
            sortOrder = tableInfo.sortOrder,
            plainGridId = tableInfo.gridId,
            specialGridId = tableInfo.specialGridId,
            eventKindId = tableInfo.eventKind,
            groupIndex = tableInfo.groupIndex,
            isMainTable = paramsMap.containsKey("main"),
            type = widgetType,
            isParamWidget = paramsMap.containsKey("param-widget"),
            expandableRowsCount = paramsMap["default_rows_count"]?.toIntOrNull(),
            localizedTableName = paramsMap["localized_title"]?.trim()?.let {
                // "%1" and "%2" stand for the two team slots. Any other value is looked up as a
                // string resource name in the app package. An unknown name, for which
                // getIdentifier returns 0, leaves no localized title, and that makes the table
                // ineligible for grouping in the tab builder.
                when (it) {
                    "%1" -> EventCatalogLocalizedTitle.Team1
                    "%2" -> EventCatalogLocalizedTitle.Team2
                    else -> {
                        val identifier = context.resources.getIdentifier(
                            it,
                            "string",
                            context.packageName
                        )
                        if (identifier != 0) {
                            IStringVO.Resource(identifier).let {
                                EventCatalogLocalizedTitle.LocalizedValue(value = it)
                            }
                        } else {
                            null
                        }
                    }
                }
            },
            groupId = tableInfo.group,
            tabId = tab.id,
            favoriteActionEnabled = tab.isFavoritesEnabled,
            description = tableInfo.description.takeIf { !it.isNullOrEmpty() }
        )
    }

    /**
     * Builds the cell grid row by row, using the first row's cell count for every row, and
     * collects each factor id into quotes. A cell can be hidden when it lacks dontMissColumn and
     * either it or the first-row cell of its column has canMissColumn. Example: a header with
     * "canMissColumn" and a cell with "left" gives a hideable cell; a cell with
     * "dontMissColumn,left" is never hideable.
     */
    private fun map(table: EventCatalogTable): EventCatalogTableModel {
        val factors = HashSet<Int>()

        return EventCatalogTableModel(
            id = table.id,
            sortByParam = table.isSortByParam,
            hasBuyFactor = table.hasBuyFactor,
            grid = Array(table.rows.size) { row ->
                Array(table.rows[0].cells.size) { cell ->
                    val cellInfo = table.rows[row].cells[cell]
                    // A cell without a factor contributes nothing to quotes.
                    val factorId = cellInfo.factor?.toInt()

                    if (factorId != null) {
                        factors.add(factorId)
                    }

                    val styles = parseStyles(cellInfo.styles)

                    // The header style is parsed again for every cell. Cells of row 0 act as their
                    // own header.
                    val headerCell = table.rows.getOrNull(0)?.cells?.get(cell)
                    val headerStyles = headerCell?.styles?.let(::parseStyles).orEmpty()
                    val isCellAbleToBeHidden =
                        EventCatalogTableCellStyle.DontMissColumn !in styles &&
                                (EventCatalogTableCellStyle.CanMissColumn in headerStyles ||
                                        EventCatalogTableCellStyle.CanMissColumn in styles)

                    // Only cells of kind "value" that have a factor become VALUE cells. Everything
                    // else, including value cells without a factor, is TEXT.
                    return@Array EventCatalogTableCellModel(
                        caption = cellInfo.caption,
                        factorId = factorId,
                        styles = styles,
                        type = if (cellInfo.kind == "value" && cellInfo.factor != null) {
                            EventCatalogTableCellType.VALUE
                        } else {
                            EventCatalogTableCellType.TEXT
                        },
                        canMissColumn = isCellAbleToBeHidden
                    )
                }
            },
            isBroadcastTable = table.isBroadcastTable,
            quotes = factors
        )
    }

    /**
     * Each column can reference two factors, and both are added to quotes. Kind "value" maps to
     * VALUE; any other kind, null included, maps to PARAM.
     */
    private fun map(table: EventCatalogSpecialTable): EventCatalogSpecialTableModel {
        val factors = HashSet<Int>()

        return EventCatalogSpecialTableModel(
            id = table.id,
            columns = Array(table.columns.size) { column ->
                val columnInfo = table.columns[column]
                val factor1 = columnInfo.factor?.toInt()
                val factor2 = columnInfo.factor2?.toInt()

                if (factor1 != null) {
                    factors.add(factor1)
                }

                if (factor2 != null) {
                    factors.add(factor2)
                }

                EventCatalogSpecialTableColumnModel(
                    caption = columnInfo.caption,
                    factorId = factor1,
                    factorId2 = factor2,
                    doNotShowIfAlone = columnInfo.doNotShowIfAlone,
                    type = when (columnInfo.kind) {
                        "value" -> EventCatalogSpecialTableColumnType.VALUE
                        else -> EventCatalogSpecialTableColumnType.PARAM
                    }
                )
            },
            quotes = factors
        )
    }

    /**
     * Parses a comma-separated style list, trimming each entry. Unknown entries are dropped and
     * duplicates collapse in the set. Example: "left, win=2,interval-min=3" gives LeftAlignment,
     * Win("2") and IntervalMin(3). Interval values go through String.toInt, so they must be
     * integers or parsing throws NumberFormatException.
     */
    private fun parseStyles(styles: String?): Set<EventCatalogTableCellStyle> {
        // A null style string gives an empty set.
        styles ?: return emptySet()

        return styles
            .split(",")
            .mapNotNull { style ->
                val option = style.trim()
                when {
                    option.startsWith("win=") -> EventCatalogTableCellStyle.Win(
                        option.substringAfter("win=")
                    )
                    option.startsWith("interval-min=") -> EventCatalogTableCellStyle.IntervalMin(
                        option.substringAfter("interval-min=").toInt()
                    )
                    option.startsWith("interval-max=") -> EventCatalogTableCellStyle.IntervalMax(
                        option.substringAfter("interval-max=").toInt()
                    )
                    option == "dontMissColumn" -> EventCatalogTableCellStyle.DontMissColumn
                    option == "canMissColumn" -> EventCatalogTableCellStyle.CanMissColumn
                    option == "left" -> EventCatalogTableCellStyle.LeftAlignment
                    else -> null
                }
            }
            .toSet()
    }
}
