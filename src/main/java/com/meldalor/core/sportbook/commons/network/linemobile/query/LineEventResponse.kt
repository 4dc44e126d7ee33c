/*
 * Gson-mapped reply holding line events plus a special-tables version; events stays nullable here,
 * with no empty-list getter, so callers must handle null.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO
import com.google.gson.annotations.SerializedName

class LineEventResponse(
    val catalogSpecialTablesVersion: Long,
    @SerializedName("events")
    val events: List<LineEventDTO>?
) : BaseResponse()
