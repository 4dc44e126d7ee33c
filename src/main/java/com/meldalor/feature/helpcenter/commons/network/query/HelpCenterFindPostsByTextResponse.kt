/*
 * Parses the text-search reply, which accepts either of two result values, and exposes its posts
 * as a list that is never null.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.feature.helpcenter.commons.network.dto.HelpCenterPostDTO
import com.google.gson.annotations.SerializedName

class HelpCenterFindPostsByTextResponse(
    @SerializedName("items") private val _items: List<HelpCenterPostDTO>?,
) : BaseResponse() {
    /**
     * Both helpCenterPostsCompact and helpCenterPostsFull count as success; any other result is a
     * failure.
     */
    override fun isSuccess(): Boolean {
        return (result == "helpCenterPostsCompact" ||
                result == "helpCenterPostsFull")
    }

    val items: List<HelpCenterPostDTO>
        get() = _items ?: emptyList()
}
