/*
 * Succeeds when result equals "success", ignoring case.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class SetSelfExclusionResponse : BaseResponse() {
    override fun isSuccess() = result.equals("success", true)
}
