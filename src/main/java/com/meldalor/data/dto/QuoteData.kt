/*
 * Snapshots quote data per composite key of event id, quote id and param value, and diffs two
 * snapshots. The create overloads flatten one event, a list of events, or a lineup's parent and
 * children into one map. compare pairs keys found in both snapshots, and composeChangeVO reports
 * the direction in which param and value moved.
 */
package com.meldalor.data.dto

import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.sdk.line.model.Quote

import java.io.Serializable

class QuoteData private constructor(
        val value: Double?,
        val param: Int?,
        val isBlocked: Boolean,
) : Serializable {

    companion object {
        fun create(lineEventVO: LineEventVO): Map<CompositeQuoteID, QuoteData> {
            // Gathers the quotes of every subcategory into one list, in orderedSubcategories
            // order.
            return lineEventVO.orderedSubcategories.values
                    .fold(mutableListOf<Quote>()) { quotes, subcat ->
                        quotes.addAll(subcat.subcategory.quotes)
                        quotes
                    }
                    .map {
                        val eventId = lineEventVO.id
                        val quoteId = it.id
                        val paramVal = it.paramValue
                        // Quotes with the same event, id and param share a key, and toMap keeps
                        // the last one.
                        val quoteKey = CompositeQuoteID(eventId, quoteId, paramVal)

                        quoteKey to QuoteData(
                                value = it.value,
                                param = it.paramValue,
                                isBlocked = lineEventVO.isBlocked || it.isBlocked,
                        )
                    }
                    .toMap()
        }

        fun create(items: List<LineEventVO>): Map<CompositeQuoteID, QuoteData> {
            // On a key clash, later events overwrite earlier entries, because map plus map keeps
            // the right side.
            return items.fold<LineEventVO, Map<CompositeQuoteID, QuoteData>>(HashMap()) { map, item -> map + create(item) }
        }

        fun create(item: EventLineupVO): Map<CompositeQuoteID, QuoteData> {
            val childEvents = item.childEvents
            var map = create(item.parentEvent)
            childEvents.forEach {
                // Child entries replace parent entries that have the same key.
                map += create(it)
            }
            return map
        }

        fun compare(prev: Map<CompositeQuoteID, QuoteData>, current: Map<CompositeQuoteID, QuoteData>): Map<CompositeQuoteID, QuoteChangeVO> =
                current.mapNotNull {
                    val quoteIndex = it.key
                    val currentQuote = it.value
                    // Keys in current but missing from prev are dropped, so new quotes report no
                    // change.
                    val prevQuote = prev[quoteIndex] ?: return@mapNotNull null
                    quoteIndex to currentQuote.composeChangeVO(quoteIndex.quoteId, prevQuote)
                }.toMap(HashMap())
    }

    fun composeChangeVO(id: Int, prevData: QuoteData) =
            QuoteChangeVO(
                    id = id,
                    paramChange = when {
                        // A null on either side gives NONE; for example, a param going from 2 to 3
                        // gives UP.
                        this.param != null && prevData.param != null && this.param != prevData.param -> if (this.param > prevData.param) Change.UP else Change.DOWN
                        else -> Change.NONE
                    },
                    valueChange = when {
                        value != null && prevData.value != null && value != prevData.value -> if (value > prevData.value) Change.UP else Change.DOWN
                        else -> Change.NONE
                    }
            )
}
