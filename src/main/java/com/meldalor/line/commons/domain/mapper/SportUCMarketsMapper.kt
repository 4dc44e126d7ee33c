/*
 * Builds display markets for sport events from two sources: the events' own markets and a special
 * table's columns. mapMarkets keeps root events and children of kept roots, and drops events the
 * injected extractor marks as special. It then merges markets that share a name into one
 * CompositeMarket and, in TABLE mode, orders them by the given market IDs. mapSpecialMarkets turns
 * table columns that have quotes into Market objects grouped by market name. The two methods share
 * no state.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.event.QuotesInfo
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.extractor.ISportSpecialTableExtractor
import com.meldalor.visualsettings.api.VisualEventMode

import javax.inject.Inject

class SportUCMarketsMapper @Inject constructor(
    private val specialTableExtractor: ISportSpecialTableExtractor,
) : ISportUCMarketsMapper {

    override fun mapMarkets(
        events: List<SportEvent>,
        sortedMarketIds: Set<Int>,
        catalog: SportCatalog,
        viewMode: VisualEventMode,
    ): List<CompositeMarket> {
        // A child event is kept only if its rootEventID is one of these root IDs, so children of
        // absent roots are dropped.
        val ids = events.filter { it.isRootEvent() }.map { it.eventID }
        val markets = events
            .filterNot { (!it.isRootEvent() && !ids.contains(it.rootEventID)) || specialTableExtractor.isSpecialMarket(it) }
            .flatMap { it.markets }
            .filter { mk -> mk.quotesInfo.any { it.quotes.isNotEmpty() } }
            .groupBy { it.name }
            .map { (mkName, mks) ->
                val mk = mks.maxByOrNull { it.marketHeaders.size }
                // The market with the most headers defines the header columns of the merged
                // market.
                val marketHeaders = mk?.marketHeaders ?: mks.firstOrNull()?.marketHeaders ?: emptyList()
                val hasTitle = mks.any { mk -> mk.quotesInfo.any { it.title != null } }

                CompositeMarket(
                    compositeMarketID = CompositeMarketID(mks.map { it.id }.toSet()),
                    name = mkName.trim(),
                    marketHeaders = marketHeaders.map { m ->
                        val quoteIDs = mks.flatMap { it.marketHeaders }.filter { it.shortName == m.shortName }.flatMap { it.quoteIDs }.toSet()
                        // Each header's quote IDs are the union over every same-named market's
                        // headers with this shortName; for example, "O" with {1} in one market and
                        // {5} in another gives {1,5}.
                        m.copy(quoteIDs = quoteIDs)
                    },
                    hasQuoteTitles = hasTitle
                )
            }

        // CLASSIC returns every merged market in grouping order; TABLE keeps only markets hit by
        // some ID in sortedMarketIds, ordered by that set's iteration.
        return when (viewMode) {
            VisualEventMode.CLASSIC -> markets
            VisualEventMode.TABLE -> {
                val marketWithSortedIds = mutableListOf<CompositeMarket>()

                sortedMarketIds.forEach { marketId ->
                    markets.firstOrNull { it.compositeMarketID.marketIds.contains(marketId) }?.let {
                        // A composite holds several market IDs, so several sorted IDs can match
                        // the same composite; this check adds it once.
                        if (!marketWithSortedIds.contains(it)) marketWithSortedIds.add(it)
                    }
                }

                marketWithSortedIds
            }
        }
    }

    override fun mapSpecialMarkets(
        tournamentID: Int,
        table: SportSpecialTable?,
        events: List<SportEvent>,
        quotesInfoByEventId: Map<Int, List<QuotesInfo>>
    ): List<Market> {
        // Titles and quotes below are looked up across all events together, not per event.
        val quotesInfos = quotesInfoByEventId.values.flatten()

        if (table == null) return emptyList()
        // A missing table or missing columns both yield an empty list.
        val columns = table.columns ?: return emptyList()

        // Only columns whose quoteID appears among the quotes of one of the given events are kept.
        return columns
            .filter { column -> events.any { event -> quotesInfoByEventId[event.eventID]?.any { it.quotes.any { it.quoteID == column.quoteID } } == true } }
            .map { col ->
                val existingTitle = quotesInfos.find { it.quotes.any { q -> q.quoteID == col.quoteID } }

                // Captions with '|': the part after the last '|' is the header, the parts before it form the market name
                if (col.caption.contains("|")) {
                    val marketName = col.caption.run {
                        // For example, "A|B|C" gives the name "A B" and the header "C".
                        val s = substring(0, lastIndexOf('|')).split('|').joinToString(" ")

                        val count = count { it == '|' }

                        // With two or more '|', a non-null title from the quotes info holding this
                        // column's quote replaces the joined name.
                        if (count > 1 && existingTitle != null) existingTitle.title ?: s
                        else s
                    }
                    MarketInfo(marketName, col.caption.substring(col.caption.lastIndexOf('|') + 1), col.quoteID)
                } else {
                    // A caption without '|' goes under a market named after the table caption.
                    MarketInfo(table.caption, col.caption, col.quoteID)
                }
            }.groupBy { it.marketName }
            .map { (key, marketInfos) ->
                Market(
                    id = "${table.tableID}_${tournamentID}_$key".hashCode(),
                    name = key,
                    marketHeaders = marketInfos.map { MarketHeader(shortName = it.marketHeader, fullName = null, quoteIDs = setOf(it.quoteID)) },
                    quotesInfo = listOf(
                        QuotesInfo(
                            title = quotesInfos
                                .find { quotesInfo -> quotesInfo.quotes.any { q -> marketInfos.any { it.quoteID == q.quoteID } } }
                                ?.title,
                            quotes = marketInfos
                                .flatMap { mi -> quotesInfos.flatMap { it.quotes }.filter { it.quoteID == mi.quoteID } }
                        )
                    ),
                    sortOrder = null
                )
            }
    }

    /**
     * Holds one column before grouping by marketName. Each group becomes a Market with one header
     * and one quote ID per column. Its id is the hash of table ID, tournament ID and name, so the
     * same name gives the same id.
     */
    private data class MarketInfo(
        val marketName: String,
        val marketHeader: String,
        val quoteID: Int
    )
}
