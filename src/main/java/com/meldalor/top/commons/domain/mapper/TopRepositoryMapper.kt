/*
 * Converts network DTOs for top events and smart filters into domain models. mapEvent builds a
 * TopEvent, turning second-based times into milliseconds and handing scores, extra events and
 * markets to private extension mappers. A sport list from the feature config is checked once per
 * event, and the resulting flag is passed to every score conversion to decide whether special
 * scores survive. mapSmartFilter returns null when no caption is available. Market mapping splits
 * rows into an optional leading title row and data rows, and only the first data row feeds quotes
 * and header factor IDs.
 */
package com.meldalor.top.commons.domain.mapper

import android.graphics.Color
import com.solrerix.core.common.ext.mapToColorHex
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.ExtraEvent
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.event.Quote
import com.meldalor.core.sportbook.api.event.QuotesInfo
import com.meldalor.core.sportbook.api.event.Score
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TimerDirection
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO
import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopSmartFilter
import com.meldalor.top.commons.network.dto.CellDTO
import com.meldalor.top.commons.network.dto.CellsMetaDTO
import com.meldalor.top.commons.network.dto.MarketDTO
import com.meldalor.top.commons.network.dto.SmartFilterDTO
import com.meldalor.top.commons.network.dto.TopEventDTO
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The injected appFeatures is read only by mapEvent, to decide whether special scores are shown
 * for a sport.
 */
class TopRepositoryMapper @Inject constructor(
    private val appFeatures: IAppFeatures
) : ITopRepositoryMapper {

    /**
     * Prefers competitionCaption over competitionName for the tournament name, and converts
     * timerSeconds and startTimeTimestamp from seconds to milliseconds, while timerTimestampMsec
     * is passed as is. A missing allFactorsCount becomes 0.
     */
    override fun mapEvent(eventDTO: TopEventDTO): TopEvent {
        // Computed once and reused for plain scores, the current extra event and previous extra
        // events, so ds1/ds2 are kept only for sports in this set.
        val isDisplayedScore = appFeatures.eventsSettings.displayedScore.sports.contains(eventDTO.skId)

        // servingTeam reads serve from the last score of the last group. For scores [[a],[b,c]]
        // that is c.serve; a null or empty list gives a null value to fromValue.
        return TopEvent(
            eventID = eventDTO.id,
            disciplineID = eventDTO.skId,
            disciplineName = eventDTO.skName,
            disciplineSortOrder = eventDTO.skSortOrder,
            tournamentID = eventDTO.competitionId,
            tournamentName = eventDTO.competitionCaption ?: eventDTO.competitionName,
            eventKindID = eventDTO.kind?.toString(),
            timerMillis = eventDTO.timerSeconds?.let(TimeUnit.SECONDS::toMillis),
            timerTimestampMillis = eventDTO.timerTimestampMsec,
            startTimeTimestampMillis = eventDTO.startTimeTimestamp?.let(TimeUnit.SECONDS::toMillis),
            timerDirection = TimerDirection.from(eventDTO.timerDirection),
            regionId = eventDTO.regionId,
            eventName = eventDTO.eventName,
            namePrefix = eventDTO.name,
            team1Id = eventDTO.team1Id,
            team2Id = eventDTO.team2Id,
            team1Name = eventDTO.team1,
            team2Name = eventDTO.team2,
            lineType = LineType.byPlaceOrNull(eventDTO.place),
            priority = eventDTO.priority,
            sortOrder = eventDTO.sortOrder,
            generalComment = eventDTO.scoreComment,
            infoComment = eventDTO.info,
            allQuotesCount = eventDTO.allFactorsCount ?: 0,
            scores = eventDTO.scores?.map {
                // Drops entries whose c1 or c2 is missing instead of failing, so a group can end
                // up empty; null scores give an empty outer list.
                it.mapNotNull { score ->
                    score.toDomain(isDisplayedScore)
                }
            } ?: emptyList(),
            translationProviders = eventDTO.tv ?: emptySet(),
            servingTeam = ServingTeam.fromValue(
                eventDTO.scores?.lastOrNull()?.lastOrNull()?.serve
            ),
            currentExtraEvent = eventDTO.extraEvent?.toDomain(isDisplayedScore),
            previousExtraEvents = eventDTO.prevExtraEvents?.map { it.toDomain(isDisplayedScore) },
            markets = eventDTO.markets?.map { it.toDomain() } ?: emptyList(),
            statisticsType = StatisticsType.byJsonValue(eventDTO.statisticsType),
            isMatchOfTheDay = eventDTO.matchOfTheDay,
            isBlocked = eventDTO.blocked,
            isNotMatch = eventDTO.notMatch,
        )
    }

    override fun mapSmartFilter(smartFilterDTO: SmartFilterDTO): TopSmartFilter? {
        // The mobile caption wins only when non-empty; an empty string falls back to the general
        // caption.
        val caption = smartFilterDTO.mobilePictureCaption
            ?.takeIf { it.isNotEmpty() }
            ?: smartFilterDTO.caption
        val image = smartFilterDTO.mobilePicture

        // When neither caption yields text the filter is discarded, so callers must tolerate null.
        if (caption.isNullOrEmpty()) return null

        return TopSmartFilter(
            id = smartFilterDTO.id,
            title = caption,
            hasLiveEvents = smartFilterDTO.hasLive,
            hasLineEvents = smartFilterDTO.hasLine,
            nearestStartTimeMillis = TimeUnit.SECONDS.toMillis(smartFilterDTO.nearestStartTime),
            imageRelativeUrl = image,
            sortOrder = smartFilterDTO.sortOrder,
            backgroundColor = smartFilterDTO.baseColor?.let {
                // An unparseable color is logged and leaves backgroundColor null; the filter
                // itself is still returned.
                try {
                    Color.parseColor(it.mapToColorHex())
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
        )
    }

    /**
     * Returns null unless both main scores are present; the special scores are added only when the
     * flag is set.
     */
    private fun ScoreDTO.toDomain(isDisplayedScore: Boolean): Score? {
        val score1 = this.c1
        val score2 = this.c2

        if (score1 == null || score2 == null) return null

        return Score(
            team1Score = score1,
            team2Score = score2,
            team1SpecialScore = if (isDisplayedScore) ds1 else null,
            team2SpecialScore = if (isDisplayedScore) ds2 else null,
            comment = comment,
        )
    }

    /**
     * The nested score is optional, and the type is derived from the same kindId used as id.
     */
    private fun ExtraEventDTO.toDomain(isDisplayedScore: Boolean): ExtraEvent {
        return ExtraEvent(
            id = kindId,
            name = kindName,
            score = score?.toDomain(isDisplayedScore),
            type = ExtraEvent.ExtraEventType.fromKindId(kindId)
        )
    }

    private fun MarketDTO.toDomain(): Market {
        val rows = this.rows
        // A title is recognised only when the very first row is a title row, and only its first
        // cell is used.
        val titleRow = rows?.firstOrNull()?.takeIf { it.isTitle }?.cells?.firstOrNull()
        // Removes every title row, not just the leading one.
        val filtered = rows?.filterNot { it.isTitle }

        // quotesInfo is always a one-element list. Its title replaces %P with paramText, or with
        // an empty string when that is null, then trims.
        return Market(
            id = marketId,
            name = caption,
            marketHeaders = commonHeaders?.firstOrNull()?.cells?.mapIndexedNotNull { i, it ->
                val caption = it.caption ?: return@mapIndexedNotNull null
                // Header i is paired with cell i of the first data row. With headers [A,B,C] and
                // cells [x,y], C is skipped, as is any header lacking a caption or factorId.
                val factorId = filtered?.firstOrNull()?.cells?.getOrNull(i)?.factorId
                    ?: return@mapIndexedNotNull null
                MarketHeader(caption, null, setOf(factorId))
            } ?: emptyList(),
            // Only the first non-title row provides the quotes
            quotesInfo = listOf(
                QuotesInfo(
                    title = titleRow?.caption?.replace("%P", titleRow.paramText ?: "")?.trim(),
                    quotes = filtered?.map { row ->
                        row.cells?.map { cell -> cell.toDomain() }
                    }?.firstOrNull() ?: emptyList(),
                )
            ),
            sortOrder = sortOrder,
        )
    }

    private fun CellDTO.toDomain(): Quote {
        // With caption "Total %P" and paramText "2.5" the result is "Total 2.5"; a %P caption with
        // null paramText gives null.
        val param = if (caption?.contains("%P") == true) {
            paramText?.let { caption.replace("%P", it) }
        } else {
            paramText
        }

        // paramValue comes from the cell's param property, not the display text built above.
        return Quote(
            quoteID = factorId,
            eventID = eventId,
            eventKindID = eventKindId?.toString(),
            value = value,
            paramText = param,
            paramValue = this.param,
            lowParamValue = lo,
            highParamValue = hi,
            isFlexParam = flexParam,
            isBlocked = blocked,
        )
    }
}
