/*
 * Holds one cell's caption, factor, styles and kind as parsed from JSON.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

class EventCatalogCell(
        val caption: String?,
        val factor: String?,
        val styles: String?,
        val kind: String,
)
