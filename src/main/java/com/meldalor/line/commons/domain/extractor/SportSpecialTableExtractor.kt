/*
 * Treats an event as special when it carries a special table ID, then looks up the first special
 * event's ID in the catalog's tables.
 */
package com.meldalor.line.commons.domain.extractor

import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.line.commons.domain.data.SportEvent
import javax.inject.Inject

class SportSpecialTableExtractor @Inject constructor() : ISportSpecialTableExtractor {

    override fun isSpecialMarket(event: SportEvent): Boolean {
        return event.specialTableId != null
    }

    override fun findSpecialTable(
        events: List<SportEvent>,
        catalog: SportCatalog
    ) : SportSpecialTable? {
        // Only the first special event counts, and later IDs are ignored. The ID is turned into
        // text with toString to compare with the catalog's tableID, and the result is null when no
        // event is special or no table matches.
        return events
            .firstOrNull { isSpecialMarket(it) }
            ?.specialTableId
            ?.let {  mTableId ->
                return catalog.specialTables.find { it.tableID == mTableId.toString() }}
    }
}
