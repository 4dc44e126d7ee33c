/*
 * Parses markup into entities, keeps a converter for them, and turns them into view objects based
 * on which spoiler ids are expanded. The latest converter and expanded set are shared state, and
 * all three methods are synchronized on the instance. Until updateMarkupContent has run, the other
 * two methods return an empty list.
 */
package com.welmedor.markuprenderer.android.impl

import com.welmedor.markupparser.base.api.IMarkupParser
import com.welmedor.markuprenderer.android.api.IMarkupViewObjectProvider
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.impl.converter.MarkupEntitiesToVOsConverter

internal class MarkupViewObjectProvider(
        private val parser: IMarkupParser
) : IMarkupViewObjectProvider {

    private var expandedSpoilerIds: MutableSet<Int> = HashSet()
    private var converter: MarkupEntitiesToVOsConverter? = null

    @Synchronized
    override fun updateMarkupContent(markupText: String, expandedSpoilerIds: Set<Int>?): List<MarkupEntityVO> {

        val markupEntities = parser.parseMarkup(markupText)

        converter = MarkupEntitiesToVOsConverter(markupEntities)
        expandedSpoilerIds?.let { this.expandedSpoilerIds = HashSet(it) }

        return converter?.convert(expandedSpoilerIds ?: this.expandedSpoilerIds) ?: emptyList()
    }

    @Synchronized
    override fun updateExpandedSpoilers(expandedSpoilerIds: Set<Int>): List<MarkupEntityVO> {
        this.expandedSpoilerIds = HashSet(expandedSpoilerIds)

        return converter?.convert(expandedSpoilerIds) ?: emptyList()
    }

    @Synchronized
    override fun toggleSpoiler(spoilerID: Int): List<MarkupEntityVO> {

        // remove returns false when the id was absent, so a collapsed id is added and an expanded
        // id is removed.
        if (!expandedSpoilerIds.remove(spoilerID)) {
            expandedSpoilerIds.add(spoilerID)
        }

        return converter?.convert(expandedSpoilerIds) ?: emptyList()
    }

}
