package com.meldalor.core.content.api.domain.data

import com.google.gson.annotations.SerializedName

/**
 * One content class as the server sends it: its version and items. A single item fetched by id
 * or alias arrives with its values at the top level.
 */
class Content(
    @SerializedName("version") val version: String? = null,
    @SerializedName("items") private val _items: List<Item>? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("values") val values: Map<String, Any?>? = null
) {
    val items: List<Item>
        get() = _items.orEmpty()

    class Item(
        @SerializedName("id") val id: String,
        @SerializedName("deleted") val isDeleted: Boolean = false,
        @SerializedName("values") val values: Map<String, Any?> = emptyMap()
    )
}
