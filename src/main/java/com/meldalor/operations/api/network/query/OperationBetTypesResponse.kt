/*
 * One batch of operation bet types with a version and a hasMoreData flag; the items getter turns a
 * missing items array into an empty list.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.operations.api.network.data.OperationBetType
import com.google.gson.annotations.SerializedName

class OperationBetTypesResponse(
    @SerializedName("items") private val _items: List<OperationBetType>?,
    val version: String,
    val hasMoreData: Boolean
) : BaseResponse() {

    val items: List<OperationBetType>
        get() = _items ?: emptyList()

}
