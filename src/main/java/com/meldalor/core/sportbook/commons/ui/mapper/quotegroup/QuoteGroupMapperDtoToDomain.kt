/*
 * Converts network DTOs for a sport line event, its subcategories and its quotes into domain
 * objects. mapEventDtoToLineEventData maps each subcategory through
 * mapSubcategoryDtoToLineSubcategoryData, which maps each quote through
 * mapQuoteDtoToLineQuoteData, which builds the quote name with createQuoteName and the shared
 * regex. Event mapping also derives the serving side, overtime or penalty data, the score list and
 * the live timer. Whether detailed scores (ds fields) replace plain ones is decided per sport by
 * appFeatures, and dateFormatFactory is used only for the verbal start time.
 */
package com.meldalor.core.sportbook.commons.ui.mapper.quotegroup

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.ExtraEventType
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.quote.LineSubcategoryData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.subcategory.network.dto.QuoteDTO
import com.meldalor.core.sportbook.api.subcategory.network.dto.SubcategoryDTO
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.api.tournament.LineTournamentData
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO
import com.meldalor.core.sportbook.commons.ui.mapper.PenaltyMapper

import java.util.regex.Matcher
import java.util.regex.Pattern

class QuoteGroupMapperDtoToDomain(
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
) {

    companion object {
        /**
         * matches() must consume the whole string, so only names ending in ")" match; group 1 is
         * the shortest leading text before optional spaces and "(", so "Total (2.5)" gives "Total"
         * and "A (b) (c)" gives "A".
         */
        private val regexPattern = Pattern.compile("(.*?)\\s*\\((.*?)\\)")
    }

    fun mapSubcategoryDtoToLineSubcategoryData(
        subcategory: SubcategoryDTO,
        eventId: Int,
        disciplineId: Int,
        eventKindID: String?,
    ): LineSubcategoryData {

        // A null quote list becomes an empty list rather than null, and every quote receives the
        // same eventId and eventKindID as its subcategory.
        return LineSubcategoryData(
            subcategoryId = subcategory.id,
            disciplineId = disciplineId,
            eventId = eventId,
            name = subcategory.name,
            quotes = subcategory.quotes?.map { quoteDTO ->
                mapQuoteDtoToLineQuoteData(eventId = eventId, subcategory = subcategory, quote = quoteDTO, eventKindID = eventKindID)
            }.orEmpty(),
            isHand = subcategory.isHand(),
            isTotal = subcategory.isTotal(),
        )
    }

    fun mapQuoteDtoToLineQuoteData(subcategory: SubcategoryDTO, quote: QuoteDTO, eventId: Int, eventKindID: String?): LineQuoteData {
        // Cart names fall back to the unparameterised values when the parameterised ones are null,
        // and paramTitle is filled from the same param as param.
        return LineQuoteData(
            quoteId = quote.id,
            eventId = eventId,
            eventKindID = eventKindID,
            isSubtitle = quote.isSubtitle,
            cartEventNameParameterised = quote.cartEventNameParametered ?: quote.getCartEventName(true),
            cartQuoteNameParameterised = quote.cartQuoteNameParametered ?: quote.cartQuoteName,
            name = createQuoteName(subcategory, quote),
            value = quote.value,
            isBlocked = quote.isBlocked,
            param = quote.param,
            paramValue = quote.paramValue,
            lowParamValue = quote.lowParamValue,
            highParamValue = quote.highParamValue,
            paramTitle = quote.param,
            isFlexParam = quote.isFlexParam,
        )
    }

    fun mapEventDtoToLineEventData(event: LineEventDTO): LineEventData {
        // sportKind is passed as the disciplineId, and kind becomes null rather than "null" when
        // absent, because of the safe call before toString.
        val subcategories: List<LineSubcategoryData> = event.subcategories.map {
            mapSubcategoryDtoToLineSubcategoryData(it, event.id, event.sportKind, event.kind?.toString())
        }

        // Scans the score lists in order and returns the first non-null serve found; null when no
        // score carries one or scores are absent.
        val serve = event.liveEventInfo?.scores?.firstNotNullOfOrNull { list ->
            list.firstNotNullOfOrNull { score ->
                score.serve
            }
        }

        // Detailed scores are used only for sports whose skId is listed in the configured
        // displayed-score set.
        val shouldShowDetailedScore = appFeatures.eventsSettings.displayedScore.sports.contains(event.skId)

        // Only OVERTIME and PENALTY produce extra event data; any other type, or no extra event,
        // yields null.
        val extraEventData = when (event.liveEventInfo?.extraEvent?.type) {
            ExtraEventDTO.ExtraEventType.OVERTIME -> {
                // Each side takes the detailed score if enabled, else the plain one, else "0"; for
                // example, detailed off with c1 "2" gives "2", and all nulls give "0".
                val score = event.liveEventInfo?.scores?.getOrNull(0)?.lastOrNull()
                ExtraEventType.Overtime(
                    score1 = (if (shouldShowDetailedScore) score?.ds1 else null) ?: score?.c1 ?: "0",
                    score2 = (if (shouldShowDetailedScore) score?.ds2 else null) ?: score?.c2 ?: "0",
                )
            }
            ExtraEventDTO.ExtraEventType.PENALTY -> {
                val score = event.liveEventInfo?.scores?.getOrNull(0)?.lastOrNull()
                // The overtime score comes from the first earlier OVERTIME extra event and, unlike
                // the main score, has no "0" fallback, so it stays null when there was no
                // overtime.
                val overtimeScore = event.liveEventInfo?.prevExtraEvents?.firstOrNull {
                    it.type == ExtraEventDTO.ExtraEventType.OVERTIME
                }?.score
                val team1PenaltyResults = event.extraEventCommentExtractor.team1PenaltyResults
                val team2PenaltyResults = event.extraEventCommentExtractor.team2PenaltyResults
                // penaltyCount is 5 when sportKind is 1 and 0 otherwise; it feeds both
                // PenaltyMapper and defaultPenaltyAmount, while the mapper's nullable result
                // leaves the penalty fields null.
                val penaltyCount = if (event.sportKind == 1) 5 else 0
                val penalties = PenaltyMapper.mapPenalties(team1PenaltyResults, team2PenaltyResults, penaltyCount)
                ExtraEventType.Penalty(
                    mainScore1 = (if (shouldShowDetailedScore) score?.ds1 else null) ?: score?.c1 ?: "0",
                    mainScore2 = (if (shouldShowDetailedScore) score?.ds2 else null) ?: score?.c2 ?: "0",
                    overtimeScore1 = (if (shouldShowDetailedScore) overtimeScore?.ds1 else null) ?: overtimeScore?.c1,
                    overtimeScore2 = (if (shouldShowDetailedScore) overtimeScore?.ds2 else null) ?: overtimeScore?.c2,
                    penaltyResults1 = penalties?.team1PenaltyState,
                    penaltyResults2 = penalties?.team2PenaltyState,
                    penaltyCount = penalties?.penaltiesCount,
                    defaultPenaltyAmount = penaltyCount,
                )
            }
            else -> null
        }

        // Without extra data, or when skId is not 1, the list holds the last score of up to three
        // score lists, with lists 1 and 2 only when skId is not 1; so skId 1 without an extra
        // event gives one entry. Null scores give a null list.
        val liveEventInfoScores = if (extraEventData == null || event.skId != 1) {
            event.liveEventInfo?.scores?.let { scores ->
                listOf(
                    scores.getOrNull(0)?.lastOrNull()?.mapToLiveEventInfoScore(shouldShowDetailedScore ),
                    if (event.skId != 1) scores.getOrNull(1)?.lastOrNull()?.mapToLiveEventInfoScore(shouldShowDetailedScore) else null,
                    if (event.skId != 1) scores.getOrNull(2)?.lastOrNull()?.mapToLiveEventInfoScore(shouldShowDetailedScore ) else null,
                ).filterNotNull()
            }

        } else {
            // With skId 1 and extra event data present, only the extra event's own score is shown.
            listOfNotNull(event.liveEventInfo?.extraEvent?.score?.mapToLiveEventInfoScore(shouldShowDetailedScore))
        }

        // extraEventTitle and extraEventType are kept only when skId is 1, so the overtime or
        // penalty data computed above is dropped for other sports.
        return LineEventData(
            eventId = event.id,
            parentEventId = event.parentId.takeIf { it != 0 },
            eventKind = event.kind?.toString(),
            regionId = event.regionId,
            sortOrder = event.sortOrder!!,
            name = event.name,
            namePrefix = event.namePrefix,
            isBlocked = event.isBlocked,
            isFinished = event.isFinished,
            team1 = event.team1,
            team2 = event.team2,
            team1RegionId = event.team1RegionId,
            team2RegionId = event.team2RegionId,
            team1UseRegionFlag = event.team1UseRegionFlag,
            team2UseRegionFlag = event.team2UseRegionFlag,
            score1 = (if (shouldShowDetailedScore) event.ds1 else null) ?: event.score?.first?.toString(),
            score2 = (if (shouldShowDetailedScore) event.ds2 else null) ?: event.score?.second?.toString(),
            eventScore = liveEventInfoScores,
            isMatchOfTheDay = event.isMatchOfTheDay,
            serving = serve,
            commentExtractor = event.commentExtractor,
            overtimeEventCommentsExtractor = event.overtimeEventCommentsExtractor,
            liveTimer = if (event.liveEventInfo == null) {
                // Without live info the timer comes from the event itself; seconds are scaled to
                // milliseconds, so 90 becomes 90000.
                event.timerSeconds?.let { LiveTimer(timerMillis = it * 1000L, timerDirection = event.timerDirection, timerTimestampMillis = event.timerTimestampMillis, systemTimestampMillis = null) }
            } else {
                // When live info exists, only its timer is used; if its timerSeconds is null there
                // is no timer even if the event has one.
                event.liveEventInfo?.timerSeconds?.let { LiveTimer(timerMillis = it * 1000L, timerDirection = event.liveEventInfo!!.timerDirection, timerTimestampMillis =  event.liveEventInfo!!.timerTimestampMillis, systemTimestampMillis = null) }
            },
            isScoreNotRequired = event.isDontShowScore,
            isNotMatch = event.isNotMatch,
            tournamentName = event.sportName,
            tournament = LineTournamentData(
                event.sportId,
                IStringVO.Plain(event.sportName),
                null,
                event.sportKind,
                event.startTimestamp!!,
                null,
                0,
            ),
            disciplineId = event.sportKind,
            lineType = event.lineType,
            startTime = event.startTimeVerbal(dateFormatFactory),
            subcategories = subcategories,
            team1Id = event.team1Id,
            team2Id = event.team2Id,
            startTimestampMillis = event.startTimestampMillis,
            isWillBeLive = event.isWillBeLive,
            allFactorsCount = event.allFactorsCount ?: 0,
            translationInfo = event.translationInfo,
            extraEventTitle = if (event.skId == 1) event.liveEventInfo?.extraEvent?.kindName else null,
            extraEventType = if (event.skId == 1) extraEventData else null,
            statisticsType = StatisticsType.byJsonValue(event.statisticsType),
        )
    }

    private fun createQuoteName(subcategory: SubcategoryDTO, quote: QuoteDTO): String {
        // Subtitle quotes prefer cartQuoteName over name and others the reverse, with an empty
        // string when both are null.
        var quoteName = if (quote.isSubtitle) (quote.cartQuoteName ?: quote.name ?: "") else (quote.name ?: quote.cartQuoteName ?: "")
        if (subcategory.isHand() || subcategory.isTotal()) {
            val matcher: Matcher = regexPattern.matcher(quoteName)
            // For hand or total subcategories the parenthesised parameter is stripped; names that
            // do not match the pattern are kept unchanged.
            if (matcher.matches()) {
                quoteName = matcher.group(1)
            }
        } else if (subcategory.isMain()) {
            // Main subcategory names are lowercased, but only when neither hand nor total applies,
            // since that branch is checked first.
            quoteName = quoteName.lowercase()
        }
        return quoteName
    }
}
