/*
 * Freebets response that Gson fills from the JSON field "list" and that exposes this data as a
 * list that is never null.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.bonuses.api.network.dto.FreeBetDTO
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

internal class GetFreebetsResponse(
    @SerializedName("list")
    private val _freeBets: List<FreeBetDTO>?
) : BaseResponse() {

    /**
     * A null or missing "list" field gives an empty list, so callers need no null check.
     */
    val freeBets: List<FreeBetDTO>
        get() = _freeBets ?: emptyList()
}
