package com.meldalor.feature.inappmessaging.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class MarkMessagesAsShownResponse : BaseResponse() {
    override fun isSuccess(): Boolean {
        return "success" == result
    }
}
