/*
 * Deserialized reply carrying catalog table configs and a version number; a missing configs array
 * reads as an empty list.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables.EventCatalogTableConfig
import com.google.gson.annotations.SerializedName

class EventCatalogTablesResponse(
    val version: Long,
    @SerializedName("configs")
    private val _configs: List<EventCatalogTableConfig>?
) : BaseResponse() {

    val configs: List<EventCatalogTableConfig>
        get() = _configs ?: emptyList()

    /**
     * False only when the inherited result equals the literal "sameVersion"; any other value,
     * including null, counts as new.
     */
    fun isNewVersion() = result != "sameVersion"

}
