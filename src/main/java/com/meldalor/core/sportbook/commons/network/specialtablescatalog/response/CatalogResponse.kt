package com.meldalor.core.sportbook.commons.network.specialtablescatalog.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.dto.SpecialTableDTO

/**
 * Response data DTO for [getCatalog] call.
 */
class CatalogResponse(
    /**
     * Catalog version.
     */
    val version: Long,

    /**
     * List of thematic Tables of outcomes and participants.
     */
    val specialTables: List<SpecialTableDTO>,
) : BaseResponse() {

    /**
     * True when the server reports that the requested version is current; version and
     * specialTables should then not be relied on, and the cached catalog is used instead.
     */
    val isSameVersion: Boolean
        get() = result == "sameVersion"
}
