/*
 * Declares how markup text becomes a list of MarkupEntityVO, and how that list is rebuilt when
 * spoiler expansion changes.
 */
package com.welmedor.markuprenderer.commons.ui.provider

import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO

interface IMarkupViewObjectProvider {
    fun updateMarkupContent(
        markupText: String,
        expandedSpoilerIds: MutableSet<Int>? = null
    ): List<MarkupEntityVO>

    fun updateExpandedSpoilers(expandedSpoilerIds: Set<Int>): List<MarkupEntityVO>

    fun toggleSpoiler(spoilerID: Int): List<MarkupEntityVO>
}
