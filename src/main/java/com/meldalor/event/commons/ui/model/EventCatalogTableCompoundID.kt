/*
 * Identifies a catalog table by tab id and id, with data class equality comparing both.
 */
package com.meldalor.event.commons.ui.model

data class EventCatalogTableCompoundID(
        val tabId: String,
        val id: String
) {
}
