/*
 * Compares successive quote maps to report how each quote's value and parameter moved.
 * createStream feeds each pair of maps, destructured as previous and current, into
 * mapToQuoteChanges, which builds a QuoteChange for each id found in both maps.
 */
package com.meldalor.core.sportbook.commons.ui.mapper

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.ui.Change
import com.meldalor.core.commons.utils.pairs
import com.meldalor.core.sportbook.api.quote.QuoteValuesBasicInfo

import io.reactivex.Observable

class QuoteChangesMapper {

    fun createStream(
        rxQuoteMap: Observable<Map<CompositeQuoteID, QuoteValuesBasicInfo>>
    ): Observable<Map<CompositeQuoteID, QuoteChange>> =
        rxQuoteMap
            .pairs(emptyMap())
            .map { (prevQuoteMap, currentQuoteMap) -> mapToQuoteChanges(prevQuoteMap, currentQuoteMap) }

    fun mapToQuoteChanges(
        prevQuoteMap: Map<CompositeQuoteID, QuoteValuesBasicInfo>,
        currentQuoteMap: Map<CompositeQuoteID, QuoteValuesBasicInfo>
    ): Map<CompositeQuoteID, QuoteChange> =
        HashMap<CompositeQuoteID, QuoteChange>().apply {
            // Only ids present in both maps produce an entry; quotes that are new or removed yield
            // none.
            currentQuoteMap
                .forEach { (id, info) ->
                    prevQuoteMap[id]?.also { prev ->
                        val prevParamValue = prev.paramValue
                        // A null paramValue on either side gives Change.NONE instead of a
                        // comparison.
                        val paramValueDiff =
                            if (prevParamValue != null && info.paramValue != null) {
                                Change.create(prevParamValue, info.paramValue)
                            } else {
                                Change.NONE
                            }
                        // The result is keyed by the composite id, while the QuoteChange itself
                        // carries only quoteId.
                        put(
                            id, QuoteChange(
                                id.quoteId,
                                paramValueDiff,
                                Change.create(prev.value, info.value)
                            )
                        )
                    }
                }
        }

}
