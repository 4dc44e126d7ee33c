/*
 * Response body with a catalogSpecialTablesVersion and an events list that may be null, so callers
 * must handle null.
 */
package com.meldalor.line.commons.network.datasource.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.line.commons.network.datasource.dto.SportEventDTO

class SportEventsResponse(
    val catalogSpecialTablesVersion: Long,
    val events: List<SportEventDTO>?
) : BaseResponse()
