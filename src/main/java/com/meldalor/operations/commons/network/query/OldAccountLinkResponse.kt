/*
 * Response holding a url, treated as successful only when result equals "url", ignoring case.
 */
package com.meldalor.operations.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class OldAccountLinkResponse(
        val url: String
) : BaseResponse() {
    override fun isSuccess(): Boolean {
        return "url".equals(result, true)
    }
}
