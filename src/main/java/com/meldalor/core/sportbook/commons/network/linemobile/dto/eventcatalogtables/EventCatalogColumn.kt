/*
 * Describes one column definition parsed by Gson, where the JSON key columnType fills kind.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName

class EventCatalogColumn(
        @SerializedName("columnType") val kind: String,
        val caption: String?,
        val factor: String?,
        val factor2: String?,
        @SerializedName("doNotShowIfAlone")
        private val _doNotShowIfAlone: Boolean?,
) {
    /**
     * An absent or null doNotShowIfAlone value reads as false.
     */
    val doNotShowIfAlone: Boolean get() = _doNotShowIfAlone ?: false
}
