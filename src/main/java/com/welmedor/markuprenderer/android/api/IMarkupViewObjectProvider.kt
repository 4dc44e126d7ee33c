/*
 * Contract that turns markup text into entity items, then rebuilds them when the set of expanded
 * spoiler ids changes or one spoiler is toggled.
 */
package com.welmedor.markuprenderer.android.api

import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO

interface IMarkupViewObjectProvider {

    fun updateMarkupContent(markupText: String, expandedSpoilerIds: Set<Int>? = null): List<MarkupEntityVO>

    fun updateExpandedSpoilers(expandedSpoilerIds: Set<Int>): List<MarkupEntityVO>

    fun toggleSpoiler(spoilerId: Int): List<MarkupEntityVO>
}
