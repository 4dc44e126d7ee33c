/*
 * Same shape and success check as GetSessionLimitsResponse: result must be exactly
 * "playingTimeLimits".
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.client.impl.fon.network.dto.SessionLimitDTO
import com.meldalor.core.session.api.network.response.BaseResponse

class SetSessionLimitsResponse(
    val limits: List<SessionLimitDTO>?
) : BaseResponse() {
    override fun isSuccess() = result == "playingTimeLimits"
}
