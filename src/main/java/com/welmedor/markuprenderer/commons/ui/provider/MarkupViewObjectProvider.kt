/*
 * Parses markup on each content update, keeps a MarkupEntitiesToVOsConverter for the parsed
 * entities, and reconverts it whenever the expanded spoiler IDs change. The converter and the
 * stored ID set are shared state, and all three public methods are synchronized on the instance so
 * they change together. Until updateMarkupContent has run, the other methods return an empty list.
 */
package com.welmedor.markuprenderer.commons.ui.provider

import com.welmedor.markuprenderer.commons.domain.parser.IMarkupParser
import com.welmedor.markuprenderer.commons.ui.converter.MarkupEntitiesToVOsConverter
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO

import javax.inject.Inject

class MarkupViewObjectProvider @Inject constructor(
    private val parser: IMarkupParser
) : IMarkupViewObjectProvider {

    private var converter: MarkupEntitiesToVOsConverter? = null

    private var expandedSpoilerIds: MutableSet<Int> = HashSet()

    @Synchronized
    override fun updateMarkupContent(
        markupText: String,
        expandedSpoilerIds: MutableSet<Int>?
    ): List<MarkupEntityVO> {
        val entities = parser.parseMarkup(markupText)
        converter = MarkupEntitiesToVOsConverter(entities)

        // A passed set is stored as a copy, so a later toggleSpoiler starts from what was rendered.
        expandedSpoilerIds?.let { this.expandedSpoilerIds = HashSet(it) }
        return converter?.convert(expandedSpoilerIds ?: this.expandedSpoilerIds).orEmpty()
    }

    @Synchronized
    override fun updateExpandedSpoilers(expandedSpoilerIds: Set<Int>): List<MarkupEntityVO> {
        this.expandedSpoilerIds = HashSet(expandedSpoilerIds)

        return converter?.convert(expandedSpoilerIds).orEmpty()
    }

    @Synchronized
    override fun toggleSpoiler(spoilerID: Int): List<MarkupEntityVO> {
        // remove returns false when the ID was absent, so this flips its state: from {3}, toggling
        // 3 gives {} and toggling 5 gives {3, 5}.
        if (!expandedSpoilerIds.remove(spoilerID)) {
            expandedSpoilerIds.add(spoilerID)
        }

        return converter?.convert(expandedSpoilerIds).orEmpty()
    }
}
