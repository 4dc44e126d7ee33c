/*
 * A predicate that says whether a catalog table info should count as having quotes. It looks up
 * the referenced table in the config and checks its quotes against the quotes bundle for the table
 * info's event kind.
 */
package com.meldalor.event.ui.internal

import com.meldalor.core.extension.contains
import com.meldalor.event.domain.model.EventCatalogConfigModel
import com.meldalor.event.domain.model.EventCatalogTableInfoModel

/**
 * Checks whether any quote of the table referenced by the table info exists in the quotes bundle.
 */
internal class EventViewModelUtilGetTabsClosure(
    private val config: EventCatalogConfigModel,
    private val quotesBundle: EventViewModelUtil.QuotesBundle
) : (EventCatalogTableInfoModel) -> Boolean {

    override fun invoke(anyQuoteExist: EventCatalogTableInfoModel): Boolean {
        // A plain grid id takes precedence over a special grid id. When both are null, the result
        // is false.
        if (anyQuoteExist.plainGridId != null) {
            // An id that is set but missing from the config throws instead of returning false.
            val plainGrid = config.tables[anyQuoteExist.plainGridId]
                ?: throw IllegalStateException("table with id = ${anyQuoteExist.plainGridId} not found")
            // any stops at the first quote that is found. A table with an empty quote list yields
            // false.
            return plainGrid.quotes.any { quotesBundle.quotesByEventKind.contains(anyQuoteExist.eventKindId, it) }
        } else if (anyQuoteExist.specialGridId != null) {
            val specialGrid = config.specialTables[anyQuoteExist.specialGridId]
                ?: throw IllegalStateException("table with id = ${anyQuoteExist.specialGridId} not found")
            return specialGrid.quotes.any { quotesBundle.quotesByEventKind.contains(anyQuoteExist.eventKindId, it) }
        }
        return false
    }
}
