/*
 * Turns a flat list of entities into view objects and drops comments along the way. Each spoiler
 * is expanded into header views and, when expanded, content views. Null padding plus a window of
 * three lets each entity see its neighbours, which decides whether artificial thematic breaks
 * frame a spoiler. Every view gets a string id built from the entity's class name and its
 * position.
 */
package com.welmedor.markuprenderer.commons.ui.converter

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import java.util.LinkedList

class MarkupEntitiesToVOsConverter(private val entities: List<MarkupEntity>) {

    fun convert(expandedSpoilerIds: Set<Int>): List<MarkupEntityVO> {
        val vos: MutableList<MarkupEntityVO> = LinkedList()

        // Padding with one null at each end gives exactly one window per entity, with the entity
        // in the middle, so the middle is never null. For example, [A,B] gives [null,A,B] and
        // [A,B,null]. The index counts only entities that are not comments, and it doubles as the
        // spoiler id.
        sequenceOf(null)
            .plus(entities.asSequence().filter { it !is MarkupEntity.Comment })
            .plus(sequenceOf(null))
            .windowed(3)
            .forEachIndexed { index, iterationEntities ->
                val current = iterationEntities[1]!!
                if (current is MarkupEntity.Spoiler) {
                    val prev = iterationEntities[0]

                    // A leading break is added unless the spoiler already follows a break; at the
                    // start of the list prev is null, so one is added.
                    if (prev !is MarkupEntity.ThematicBreak)
                        vos.add(createArtificialThematicBreakVo(index, 0))

                    val isExpanded = expandedSpoilerIds.contains(index)

                    val spoilerData = MarkupEntitySpoilerData.HeaderReferent(index, isExpanded)
                    current.header.forEachIndexed { iHea, entHeaderMarkup ->
                        vos.add(createVOs(index, iHea, entHeaderMarkup, spoilerData))
                    }

                    if (isExpanded)
                        // Content internal indexes continue after the header's: 2 header items and
                        // 3 content items get 0,1 and then 2,3,4.
                        current.content.forEachIndexed { iCon, entContentMarkup ->
                            vos.add(
                                createVOs(
                                    index,
                                    current.header.size + iCon,
                                    entContentMarkup,
                                    MarkupEntitySpoilerData.ContentReferent(index)
                                )
                            )
                        }

                    val next = iterationEntities[2]
                    // The trailing break appears only for a collapsed spoiler whose next entity is
                    // neither a break nor a spoiler; at the end of the list next is null, so a
                    // break is added.
                    if (next !is MarkupEntity.ThematicBreak &&
                        next !is MarkupEntity.Spoiler &&
                        !spoilerData.isExpanded
                    )
                        vos.add(createArtificialThematicBreakVo(index, 1))
                } else vos.add(createVOs(index, null, current, null))
            }

        return vos
    }

    private fun createVOs(
        externalIndex: Int,
        internalIndex: Int?,
        entity: MarkupEntity,
        spoilerData: MarkupEntitySpoilerData?
    ): MarkupEntityVO {
        val id = createId(externalIndex, internalIndex, entity)
        // A Spoiler or Comment reaching this point throws IllegalStateException, for example a
        // spoiler nested inside a spoiler's header or content.
        return when (entity) {
            is MarkupEntity.Text -> MarkupEntityVO.Text(
                id = id,
                entity = entity,
                spoilerData = spoilerData
            )
            is MarkupEntity.ThematicBreak -> MarkupEntityVO.ThematicBreak(
                id = id,
                spoilerData = spoilerData
            )
            is MarkupEntity.Image -> MarkupEntityVO.Image(
                id = id,
                entity = entity,
                spoilerData = spoilerData
            )
            is MarkupEntity.Spoiler -> error("Nested spoilers are not supported")
            is MarkupEntity.Comment -> error("Comments are not supported")
        }
    }

    private fun createArtificialThematicBreakVo(
        externalIndex: Int,
        internalIndex: Int?
    ) = MarkupEntityVO.ThematicBreak(
        id = createId(externalIndex, internalIndex, MarkupEntity.ThematicBreak),
        spoilerData = null
    )

    /**
     * For index 3, a Text entity gets "Text_3" with no internal index and "Text_3-2" with internal
     * index 2.
     */
    private fun createId(externalIndex: Int, internalIndex: Int?, entity: MarkupEntity): String {
        val externalIndexPart = if (internalIndex == null) "$externalIndex" else "$externalIndex-$internalIndex"
        val simpleEntityName = entity::class.java.simpleName
        return "${simpleEntityName}_$externalIndexPart"
    }

}
