/*
 * Counts as success when result equals "success" in any letter case.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class AcceptRulesResponse : BaseResponse() {
    override fun isSuccess() = result.equals("success", true)
}
