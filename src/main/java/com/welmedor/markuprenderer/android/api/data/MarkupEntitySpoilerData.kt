/*
 * Ties an item to a spoiler: headers carry the id and whether it is expanded, while content
 * carries only the id.
 */
package com.welmedor.markuprenderer.android.api.data

sealed class MarkupEntitySpoilerData {
    data class HeaderReferent(val spoilerId: Int, val isExpanded: Boolean) : MarkupEntitySpoilerData()
    data class ContentReferent(val spoilerId: Int) : MarkupEntitySpoilerData()
}
