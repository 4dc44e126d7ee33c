/*
 * Parses the reply to a post fetch. Only the full form counts as success, and items is empty
 * rather than null when absent.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.feature.helpcenter.commons.network.dto.HelpCenterPostDTO
import com.google.gson.annotations.SerializedName

class HelpCenterPostResponse(
    @SerializedName("items") private val _items: List<HelpCenterPostDTO>?,
) : BaseResponse() {
    /**
     * A compact result fails here, unlike in the text-search reply.
     */
    override fun isSuccess(): Boolean {
        return "helpCenterPostsFull" == result
    }

    val items: List<HelpCenterPostDTO>
        get() = _items ?: emptyList()
}
