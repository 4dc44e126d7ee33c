/*
 * Response whose contents list Gson fills from the JSON "contents" field.
 */
package com.meldalor.core.content.impl.fon.network.query

import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

class ContentResponse(@SerializedName("contents") private val _contents: List<Content>?) :
    BaseResponse() {
    /**
     * Gives an empty list when the field is null, so callers never need a null check.
     */
    val contents
        get() = _contents.orEmpty()
}
