/*
 * Immutable snapshot of one sub-event under a root event, carrying its quotes grouped by market
 * ID, its score and its timing.
 */
package com.meldalor.core.sportbook.api.event

data class SubEvent(
    val subEventID: Int,
    val rootEventID: Int,
    val metaInfo: EventMetaInfo,
    val lineType: LineType?,
    val eventKind: String?,
    val eventName: String,
    val score: String?,
    val team1SpecialScore: String?,
    val team2SpecialScore: String?,
    val eventTime: EventTime,

    val quotesByMarketID: Map<Int, List<QuoteData>>,
    val subEventKindIds: Map<Int, Set<String>>,
    val allQuotesCount: Int,
    val comment: String?,
    val isBlocked: Boolean,
    val isScoreNotRequired: Boolean,
) {
    val isLive get() = lineType == LineType.LIVE
    /**
     * Reads allQuotesCount instead of counting quotesByMarketID entries, so zero or a negative
     * count means no quote.
     */
    val hasAnyQuote get() = allQuotesCount > 0
}
