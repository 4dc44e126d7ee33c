/*
 * Gson-mapped reply to the available actions query: success means the inherited result equals
 * "actionInfoList", and a missing or null "list" key reads as an empty list.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loyalty.commons.network.dto.ActionInfoDTO
import com.google.gson.annotations.SerializedName

class AvailableActionsResponse(
    @SerializedName("list")
    private val _actionInfos: List<ActionInfoDTO>?
) : BaseResponse() {
    override fun isSuccess(): Boolean =
        (result == "actionInfoList")

    val actionInfos: List<ActionInfoDTO>
        get() = _actionInfos ?: emptyList()
}
