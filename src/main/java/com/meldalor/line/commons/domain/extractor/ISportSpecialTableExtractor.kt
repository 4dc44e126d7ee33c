/*
 * Defines how events are checked for special-table links and how the matching table is looked up
 * in a catalog.
 */
package com.meldalor.line.commons.domain.extractor

import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportSpecialTable
import com.meldalor.line.commons.domain.data.SportEvent

interface ISportSpecialTableExtractor {
    /**
     * Decides for one event whether it counts as a special market.
     */
    fun isSpecialMarket(event: SportEvent): Boolean

    /**
     * Gives null when no table can be resolved.
     */
    fun findSpecialTable(
        events: List<SportEvent>,
        catalog: SportCatalog
    ): SportSpecialTable?
}
