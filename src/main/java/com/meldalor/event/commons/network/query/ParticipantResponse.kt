/*
 * Puts the events payload (events, then their competitors) into the shared base response type.
 */
package com.meldalor.event.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class ParticipantResponse(
    val response: ResponseDTO
) : BaseResponse()
