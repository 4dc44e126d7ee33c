/*
 * Immutable sportsbook event record holding metadata, timing, scores, sub-events and quotes
 * grouped by market ID, with three flags derived on each read.
 */
package com.meldalor.core.sportbook.api.event

data class Event(
    val eventID: Int,
    val rootEventID: Int?,
    val eventKindID: String?,
    val specialGroupName: String?,
    val metaInfo: EventMetaInfo,
    val eventType: EventType,
    val eventTime: EventTime,
    val eventScores: EventScores?,
    val subEvents: List<SubEvent>,
    val lineType: LineType?,
    val quotesByMarketID: Map<Int, List<QuoteData>>,
    val allQuotesCount: Int,
    val comment: String?,
    val translationInfo: TranslationInfo,
    val statisticsType: StatisticsType?,
    val isMatchOfTheDay: Boolean,
    val isBlocked: Boolean,
    val isInFavorite: Boolean,
    val sortOrder: String?,
    val extraEvent: ExtraEvent?,
    val specialTableId: Int?,
) {
    /**
     * Reads only allQuotesCount, not quotesByMarketID, so zero or negative gives false.
     */
    val hasAnyQuote: Boolean
        get() = allQuotesCount > 0

    val isLive: Boolean
        get() = lineType == LineType.LIVE

    /**
     * Any other statisticsType, or null, gives false.
     */
    val hasStatistics: Boolean
        get() = statisticsType == StatisticsType.BET_RADAR

}
