/*
 * Progress list reply read by Gson: isSuccess needs result "progressList", version passes through
 * as given, and a missing "items" key reads as an empty list.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.loyalty.commons.network.dto.ProgressDTO
import com.google.gson.annotations.SerializedName

class ProgressesResponse(
    private val result: String?,
    val version: String?,
    @SerializedName("items")
    private val _progresses: List<ProgressDTO>?
) {
    val isSuccess: Boolean
        get() = (result == "progressList")

    val progresses: List<ProgressDTO>
        get() = _progresses ?: emptyList()
}
