/*
 * Builds the quote lists shown for one sport event, grouped by market, and marks how each quote
 * changed since the event's previous snapshot. mapQuotes first indexes the previous snapshot's
 * quotes by composite ID. It then walks the markets and turns each quote into an EventQuote with
 * its change markers. The quotes are grouped per quote block into QuoteData, keyed by market ID in
 * market order.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.ui.Change
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.Quote
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.api.event.QuotesInfo
import com.meldalor.line.commons.domain.data.SportEvent

import javax.inject.Inject

class SportUCQuotesMapper @Inject constructor() : ISportUCQuotesMapper {

    /**
     * Change markers fall back to NONE when there is no previous snapshot or no matching quote.
     * The parameter marker also falls back to NONE when either the old or the new parameter value
     * is null.
     */
    override fun mapQuotes(prevEvent: SportEvent?, newEvent: SportEvent, specialMarkets: List<Market>): Map<Int, List<QuoteData>> {
        val prevQuotes = prevEvent?.run { this.quotesByCompositeId(newEvent.eventID) } ?: emptyMap()

        // A non-empty special market list replaces the event's own markets, and an empty one falls
        // back to them. toMap keeps the last entry when market IDs repeat.
        val marketsQuotes = (specialMarkets.takeIf { it.isNotEmpty() } ?: newEvent.markets).map { market ->
            market.id to market.quotesInfo.map { quotesInfo ->
                val eventQuotes = quotesInfo.quotes.filter { it.eventID == newEvent.eventID }.map { quote ->
                    val prevQuote = prevQuotes[quote.compositeID(newEvent.eventID)]
                    // A root event carries its own ID as eventID and a null subEventID; a child
                    // event carries both. The event's blocked flag blocks every quote.
                    EventQuote(
                        quoteID = quote.quoteID,
                        marketID = market.id,
                        eventID = if (newEvent.isRootEvent()) newEvent.eventID else newEvent.rootEventID,
                        subEventID = if (newEvent.isRootEvent()) null else newEvent.eventID,
                        eventKindID = newEvent.eventKind,
                        value = quote.value,
                        paramValue = quote.paramValue,
                        paramText = quote.paramText,
                        lowParamValue = quote.lowParamValue,
                        highParamValue = quote.highParamValue,
                        valueChange = prevQuote?.let { Change.create(it.value, quote.value) } ?: Change.NONE,
                        paramChange = prevQuote?.paramValue?.let { paramValue -> quote.paramValue?.let { Change.create(paramValue, it) } } ?: Change.NONE,
                        hasFlexParam = quote.isFlexParam,
                        isBlocked = quote.isBlocked || newEvent.isBlocked,
                        isInCoupon = false,
                        isSelected = false,
                        isIndependent = false,
                        isCombo = false,
                        isComboPart = false,
                        isFastBetEnabled = false
                    )
                }
                // A quote block whose quotes all belong to other events still yields a QuoteData,
                // with an empty quote list.
                QuoteData(
                    market.id,
                    quotesInfo.title,
                    market.marketHeaders,
                    eventQuotes
                )
            }
        }.toMap(LinkedHashMap())

        return marketsQuotes
    }

    /**
     * When two quotes share a composite ID, the later one overwrites the earlier in the map.
     */
    private fun SportEvent.quotesByCompositeId(eventId: Int) =
            markets
                    .flatMap { it.quotesInfo }
                    .flatMap { it.quotes }
                    .map { it.compositeID(eventId) to it }
                    .toMap(LinkedHashMap())

    /**
     * The key combines event, quote ID, event kind, parameter value and the flex flag.
     */
    private fun Quote.compositeID(eventId: Int): CompositeQuoteID =
            CompositeQuoteID(
                    eventId = eventId,
                    quoteId = quoteID,
                    eventKindID = eventKindID,
                    quoteParam = paramValue,
                    flexParam = isFlexParam
            )
}
