/*
 * Parsed session limits; success requires result to equal "playingTimeLimits" exactly, case
 * included.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.client.impl.fon.network.dto.SessionLimitDTO
import com.meldalor.core.session.api.network.response.BaseResponse

class GetSessionLimitsResponse(
    val limits: List<SessionLimitDTO>?
) : BaseResponse() {
    override fun isSuccess() = result == "playingTimeLimits"
}
