/*
 * Counts a reply as successful only when result equals "ok" in any letter case, so "OK" passes and
 * a null result fails.
 */
package com.meldalor.event.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class StatisticsResponse : BaseResponse() {

    override fun isSuccess(): Boolean {
        return result?.equals("ok", true) ?: false
    }
}
