package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.line.commons.domain.data.SportEvent

/**
 * Works out quote data for one event by comparing it with its previous snapshot.
 */
interface ISportUCQuotesMapper {
    /**
     * Map quotes from prevEvent and new event. Define quotes is they  down or up,
     * assign whether the quote is main or add other information about quote.
     *
     * @param prevEvent - [SportEvent] from previous list with info for mapping.
     * @param newEvent - new [SportEvent] with fresh data.
     * @param specialMarkets - special markets from mapped markets.
     *
     * @return map of [QuoteData] with Event id as a key.
     */
    fun mapQuotes(
        prevEvent: SportEvent?,
        newEvent: SportEvent,
        specialMarkets: List<Market>
    ): Map<Int, List<QuoteData>>
}
