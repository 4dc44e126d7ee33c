/*
 * Flattens parsed markup entities into an ordered list of view objects for rendering, and drops
 * comments first. Each spoiler is laid out inline: its header entities always appear, and its
 * content appears only when the spoiler's index is in the expanded set. A spoiler is also
 * bracketed by synthetic thematic breaks. Every view object gets a string id built from the
 * entity's class name and its position.
 */
package com.welmedor.markuprenderer.android.impl.converter

import com.welmedor.markupparser.base.api.data.MarkupEntity
import com.welmedor.markuprenderer.android.api.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import java.util.LinkedList

/**
 * entities is the only state and is read again on each convert call, so convert can be repeated
 * with a different expanded set.
 */
internal class MarkupEntitiesToVOsConverter(private val entities: List<MarkupEntity>) {

  fun convert(expandedSpoilerIds: Set<Int>): List<MarkupEntityVO> {
    val result = LinkedList<MarkupEntityVO>()

    // externalIndex counts positions after comments are removed, so spoiler ids and the values in
    // expandedSpoilerIds both refer to that filtered order.
    entities
      .asSequence()
      .filter { it !is MarkupEntity.Comment }
      // Pad with nulls so every entity is visited together with its neighbours
      .let { sequenceOf<MarkupEntity?>(null) + it + sequenceOf<MarkupEntity?>(null) }
      .windowed(3)
      .forEachIndexed { externalIndex, (previousEntity, nullableEntity, nextEntity) ->
        val entity = nullableEntity!!

        when (entity) {
          is MarkupEntity.Spoiler -> {
            // At the start of the list previousEntity is the null padding, so a leading spoiler
            // still gets an opening break, with id ThematicBreak_<index>-0.
            if (previousEntity !is MarkupEntity.ThematicBreak) {
              result.add(
                createArtificialThematicBreakVo(externalIndex, 0)
              )
            }

            // The spoiler's filtered position is its spoiler id.
            val isExpanded = expandedSpoilerIds.contains(externalIndex)

            val headerReferent = MarkupEntitySpoilerData.HeaderReferent(externalIndex, isExpanded)

            entity.header.forEachIndexed { internalIndex, headerEntity ->
              result += createVOs(externalIndex, internalIndex, headerEntity, headerReferent)
            }

            if (isExpanded) {
              val contentReferent = MarkupEntitySpoilerData.ContentReferent(externalIndex)

              // Content positions continue after the header: a spoiler at index 3 with two header
              // entities gives its first content entity the suffix 3-2.
              entity.content.forEachIndexed { internalIndex, contentEntity ->
                result += createVOs(externalIndex, internalIndex + entity.header.size, contentEntity, contentReferent)
              }
            }

            // The closing break is added only while collapsed. At the end of the list nextEntity
            // is the null padding, so a collapsed final spoiler still gets one.
            if (nextEntity !is MarkupEntity.ThematicBreak
              && nextEntity !is MarkupEntity.Spoiler
              && !headerReferent.isExpanded) {
              result.add(
                createArtificialThematicBreakVo(externalIndex, 1)
              )
            }
          }
          else -> {
            // Top-level entities carry no internal index: a Text at position 2 gets id Text_2.
            result += createVOs(externalIndex, null, entity, null)
          }
        }
      }
    return result
  }

  private fun createVOs(
    externalIndex: Int,
    internalIndex: Int?,
    entity: MarkupEntity,
    spoilerData: MarkupEntitySpoilerData?
  ): MarkupEntityVO {

    val id = createId(externalIndex, internalIndex, entity)
    // A Spoiler or Comment inside a spoiler's header or content reaches these branches and throws
    // IllegalStateException through error.
    return when (entity) {
      is MarkupEntity.Text         -> MarkupEntityVO.Text(id, entity, spoilerData)
      is MarkupEntity.Image        -> MarkupEntityVO.Image(id, entity, spoilerData)
      is MarkupEntity.ThematicBreak -> MarkupEntityVO.ThematicBreak(id, spoilerData)
      is MarkupEntity.Spoiler      -> error("Nested spoilers are not supported")
      is MarkupEntity.Comment      -> error("Comments are not supported")
    }
  }

  private fun createArtificialThematicBreakVo(externalIndex: Int, internalIndex: Int?): MarkupEntityVO =
    MarkupEntityVO.ThematicBreak(
      createId(externalIndex, internalIndex, MarkupEntity.ThematicBreak), null)

  private fun createId(externalIndex: Int, internalIndex: Int?, entity: MarkupEntity): String {

    // The class's simple name, such as Image, is joined with the position by an underscore.
    val indexPart = if (internalIndex == null) externalIndex.toString() else "$externalIndex-$internalIndex"
    return entity::class.java.simpleName + "_" + indexPart
  }
}
