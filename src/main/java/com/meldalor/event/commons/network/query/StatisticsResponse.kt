package com.meldalor.event.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class StatisticsResponse : BaseResponse() {

    override val isSuccess: Boolean get() {
        // Success only when result equals "ok" in any letter case; a null result counts as
        // failure.
        return result?.equals("ok", true) ?: false
    }
}
