/*
 * Tags spans as spoiler header (with expanded state) or spoiler content, matched by spoilerId.
 */
package com.welmedor.markuprenderer.commons.ui.data

sealed class MarkupEntitySpoilerData {

    data class HeaderReferent(
        val spoilerId: Int,
        val isExpanded: Boolean,
    ) : MarkupEntitySpoilerData()

    data class ContentReferent(
        val spoilerId: Int,
    ) : MarkupEntitySpoilerData()

}
