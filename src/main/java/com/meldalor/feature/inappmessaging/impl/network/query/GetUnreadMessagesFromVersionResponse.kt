package com.meldalor.feature.inappmessaging.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.feature.inappmessaging.impl.network.dto.InAppMessageDTO

class GetUnreadMessagesFromVersionResponse(
    val version: String,
    val hasMoreData: Boolean,
    val messages: List<InAppMessageDTO> = listOf()
) : BaseResponse()
