/*
 * Merges a batch of content items into a stored JSON map of items keyed by id. It parses the
 * stored JSON, removes deleted items and adds or replaces the rest, then returns the result both
 * as fresh JSON and as content entries.
 */
package com.meldalor.core.content.impl.fon.domain.internal

import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.google.gson.reflect.TypeToken

internal object ContentRepositoryHelper {

    class MergeInfo(val updatedJsonMap: String, val entries: List<ContentEntry>)

    fun getMergedContentEntries(
            converter: IJSONConverter,
            prevContent: String?,
            items: List<Content.Item>): MergeInfo {
        val mapType = object : TypeToken<HashMap<String, Content.Item>>() {}.type
        /**
         * When several items share an id, only the last one in the list is applied.
         */
        val itemsMap = items.associateBy { it.id }
        val itemsDb: MutableMap<String, Content.Item> = if (prevContent.isNullOrEmpty()) HashMap() else {
            // A null result from the parse also falls back to an empty map.
            converter.deserialize(mapType, prevContent, HashMap()) ?: HashMap()
        }
        itemsMap.forEach { (id, item) ->
            // remove deleted items, add or replace the rest
            if (item.isDeleted) {
                itemsDb.remove(id)
            } else {
                itemsDb[id] = item
            }
        }
        /**
         * The entries come from the merged map, so they include stored items that this batch did
         * not touch.
         */
        val updatedJsonMap = converter.serialize(itemsDb, mapType).orEmpty()
        val entries = itemsDb.values.map { ContentEntry(id = it.id, content = it.values) }
        return MergeInfo(updatedJsonMap, entries)
    }
}
