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
    @SerializedName("values") val values: Map<String, Any?>? = null,
    @SerializedName("hasMoreData") val hasMoreData: Boolean = false
) {
    val items: List<Item>
        get() = _items.orEmpty()

    companion object {
        /**
         * The next page over the previous one: items are matched by id, deleted ones are dropped,
         * and the version and hasMoreData come from the next page.
         */
        fun merge(previous: Content?, next: Content): Content {
            val merged = LinkedHashMap<String, Item>()
            previous?.items?.forEach { merged[it.id] = it }
            next.items.forEach { if (it.isDeleted) merged.remove(it.id) else merged[it.id] = it }
            return Content(next.version, merged.values.toList(), next.id, next.values, next.hasMoreData)
        }
    }

    class Item(
        @SerializedName("id") val id: String,
        @SerializedName("deleted") val isDeleted: Boolean = false,
        @SerializedName("values") val values: Map<String, Any?> = emptyMap()
    )
}
