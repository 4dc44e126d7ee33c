/*
 * Fetches line events from the SDK handle and turns them into domain event data wrapped in a
 * Resource. Both public fetch methods share one flow: request events, check the response error
 * code, then run each event through the chain of overloaded map functions (event, then its
 * subcategories, then their quotes), or return an error resource. The display name of each quote
 * depends on its subcategory's flags and is shaped by createName with one compiled regex. The only
 * state is that regex and the date format factory used to build start time text.
 */
package com.meldalor.line.domain.repository

import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.domain.data.LineSubcategoryData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.EventResponse
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.utils.startTimeVerbal
import io.reactivex.Single
import java.util.Locale
import java.util.regex.Pattern

class LineEventRepository(
    private val lineMobileHandle: LineMobileHandle,
    private val dateFormatFactory: DateFormatFactory
) : ILineEventRepository {

    /**
     * With matches() the whole name must end in ")"; the lazy first group stops at the first
     * parenthesis, so "Handicap (-1.5)" gives group 1 "Handicap" and "A (b) (c)" gives group 1
     * "A".
     */
    private val regexPattern = Pattern.compile("(.*?)\\s*\\((.*?)\\)")

    override fun getEvents(
        lineType: LineType,
        tournaments: Collection<Int>
    ): Single<Resource<List<LineEventData>>> {
        // The cast to EventResponse is only reached when the error code is 0; an exception thrown
        // here or upstream ends in onErrorReturn and becomes Resource.Failure.
        return lineMobileHandle.events(lineType, tournaments)
            .map {
                // Any non-zero code is passed on as Resource.Error with the response's code, value
                // and message.
                if (it.errorCode == 0) {
                    val events = map(it as EventResponse, lineType)
                    Resource.Success(events, Resource.Source.ACTIVE)
                } else
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
            }
            .onErrorReturn { Resource.Failure(it) }
    }

    override fun getEventsByIds(
        lineType: LineType,
        eventIds: Collection<Int>
    ): Single<Resource<List<LineEventData>>> {
        // Same flow as getEvents, but it selects events by id instead of by tournament.
        return lineMobileHandle.eventsByIds(lineType, eventIds)
            .map {
                if (it.errorCode == 0) {
                    val events = map(it as EventResponse, lineType)
                    Resource.Success(events, Resource.Source.ACTIVE)
                } else
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
            }
            .onErrorReturn { Resource.Failure(it) }
    }

    private fun map(response: EventResponse, lineType: LineType): List<LineEventData> {
        // A null events list yields an empty success, not an error.
        val result = response.events ?: return emptyList()

        return result.map { map(it, lineType) }
    }

    fun map(event: Event, lineType: LineType): LineEventData {
        val subcategories = event.subcategories.map { map(it, event.id, event.sportKind) }
        // Takes the serve of the latest score entry, the last one of the last row, as the other
        // line mappers do. If it has none, the result is null.
        val serve = event.liveEventInfo?.scores?.lastOrNull()?.lastOrNull()?.serve
        // The tournament is built from the event's sport fields, with no translations and an event
        // count of 0.
        return LineEventData(
            eventId = event.id,
            parentEventId = if (event.parentId == 0) null else event.parentId,
            sortOrder = event.sortOrder,
            name = event.name,
            isBlocked = event.isBlocked,
            isFinished = event.isFinished,
            team1 = event.team1.takeIf { !it.isNullOrEmpty() },
            team2 = event.team2.takeIf { !it.isNullOrEmpty() },
            score1 = event.score?.first?.toString(),
            score2 = event.score?.second?.toString(),
            eventScore = event.liveEventInfo?.scores
                ?.let {
                    // Takes the last entry of each of the first three score rows and drops missing
                    // or empty rows, so rows [[a,b],[],[c]] give [b,c].
                    arrayOf(
                        it.getOrNull(0)?.lastOrNull(),
                        it.getOrNull(1)?.lastOrNull(),
                        it.getOrNull(2)?.lastOrNull()
                    ).filterNotNull()
                },
            serving = serve,
            comment = event.comment?.stripExternalUrl(),
            liveTimer = event.timerSeconds?.let {
                // The timer seconds become milliseconds, so 90 gives 90000; the timer exists only
                // when timerSeconds is not null.
                LiveTimer(
                    it * 1000L,
                    event.timerDirection,
                    event.timerTimestampMillis,
                    null
                )},
            isScoreNotRequired = event.isDontShowScore,
            isNotMatch = event.isNotMatch,
            tournamentName = event.sportName,
            tournament = LineTournamentData(
                id = event.sportId,
                name = StringVO.Plain(event.sportName),
                disciplineId = event.sportKind,
                millisUntilFirstEvent = event.startTimestamp,
                translations = null,
                eventCount = 0
            ),
            disciplineId = event.sportKind,
            lineType = lineType,
            startTime = event.startTimeVerbal(dateFormatFactory),
            translationInfo = event.translationInfo,
            subcategories = subcategories,
            team1Id = event.team1Id,
            team2Id = event.team2Id,
            startTimestampMillis = event.startTimestampMillis
        )
    }

    /**
     * Null quotes give an empty list, and the discipline id comes from the caller.
     */
    fun map(subcategory: Subcategory, eventId: Int, disciplineId: Int): LineSubcategoryData {
        val quotes = subcategory.quotes
            ?.map { map(it, eventId, subcategory) }
            ?: emptyList()
        return LineSubcategoryData(
            subcategoryId = subcategory.id,
            disciplineId = disciplineId,
            eventId = eventId,
            name = subcategory.name,
            quotes = quotes,
            isHand = subcategory.isHand,
            isTotal = subcategory.isTotal
        )
    }

    private fun map(quote: Quote, eventId: Int, subcategory: Subcategory): LineQuoteData {
        // Each cart name falls back from the parametered field to the plain one and then to an
        // empty string.
        return LineQuoteData(
            quoteId = quote.id,
            eventId = eventId,
            isSubtitle = quote.isSubtitle,
            cartEventNameParameterised = quote.cartEventNameParametered ?: quote.getCartEventName(true) ?: "",
            cartQuoteNameParameterised = quote.cartQuoteNameParametered ?: quote.cartQuoteName ?: "",
            name = createName(subcategory, quote),
            value = quote.value,
            isBlocked = quote.isBlocked,
            paramValue = quote.paramValue,
            param = quote.param,
            isFlexParam = quote.isFlexParam
        )
    }

    private fun createName(subcategory: Subcategory, quote: Quote): String {
        // Subtitles prefer the cart quote name, and other quotes prefer the plain name.
        val name = if (quote.isSubtitle) {
            quote.cartQuoteName ?: quote.name ?: ""
        } else {
            quote.name ?: quote.cartQuoteName ?: ""
        }

        return if (subcategory.isHand || subcategory.isTotal) {
            // Keep only the part before a trailing parenthesized suffix
            val matcher = regexPattern.matcher(name)
            // A name without a closing parenthesised suffix, such as "Over 2.5", fails the match
            // and is kept whole.
            if (matcher.matches())
                matcher.group(1)
            else
                name
        } else if (subcategory.isMain) {
            // Lowercasing uses the device's default locale, so the same name can come out
            // differently on different devices.
            name.lowercase(Locale.getDefault())
        } else {
            name
        }
    }

}
