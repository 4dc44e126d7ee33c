package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.QuotesInfo
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.visualsettings.api.VisualEventMode

/**
 * Maps raw markets from events and special tables into API market types for display.
 */
interface ISportUCMarketsMapper {
    /**
     * Map raw markets into [Market] with complete information. Include date about
     * selector info, participant info represented in selectors, addition market info,
     * filter markets according to sorted list.
     * Group markets by event id.
     *
     * @param events - response returned from network repository.
     * @param sortedMarketIds - list of sorted market IDs.
     * @param viewMode - current view mode (Mini, Extended, etc)
     * @param catalog - raw catalog with headers, captions and other market data.
     *
     * @return list of [Market] items.
     */
    fun mapMarkets(
        events: List<SportEvent>,
        sortedMarketIds: Set<Int>,
        catalog: SportCatalog,
        viewMode: VisualEventMode,
    ): List<CompositeMarket>

    /**
     * Map raw markets from specialTable.
     * Return new markets with marketTable id from which we get their parts and their names.
     *
     * @param tournamentID
     * @param table - specialTable.
     * @param events - list of [SportEvent] events.
     * @param quotesInfoByEventId - map with information about quotes for special table markets.
     *
     * @return list of [Market] items.
     */
    fun mapSpecialMarkets(
        tournamentID: Int,
        table: SportSpecialTable?,
        events: List<SportEvent>,
        quotesInfoByEventId: Map<Int, List<QuotesInfo>>
    ): List<Market>
}
