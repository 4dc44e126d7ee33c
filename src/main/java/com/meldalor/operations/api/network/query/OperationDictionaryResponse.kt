/*
 * Batch of operation dictionary entries, with the server's version and a hasMoreData flag for
 * further batches.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.operations.api.network.data.OperationDictionaryEntry
import com.google.gson.annotations.SerializedName

/**
 * Dictionary of the available operation types for the client.
 */
class OperationDictionaryResponse(
    @SerializedName("items") private val _items: List<OperationDictionaryEntry>?,
    val version: String,
    val hasMoreData: Boolean
) : BaseResponse() {

    /**
     * Returns an empty list when the JSON has no items array, so callers never get null.
     */
    val items: List<OperationDictionaryEntry>
        get() = _items ?: emptyList()

}
