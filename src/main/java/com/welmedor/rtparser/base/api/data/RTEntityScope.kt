/*
 * Scope markers for rich-text entities, used by the type-based searches over List<RTEntityScope>.
 * Each case carries a uuid, and Heading also carries a level.
 */
package com.welmedor.rtparser.base.api.data

sealed class RTEntityScope {
  /**
   * Data classes include this in equals, so two scopes of the same kind differ when their uuids
   * differ.
   */
  abstract val uuid: String

  data class Heading(val level: Int, override val uuid: String) : RTEntityScope()
  data class Term(override val uuid: String) : RTEntityScope()
  data class Quote(override val uuid: String) : RTEntityScope()
  data class Caption(override val uuid: String) : RTEntityScope()
  data class SubHeading(override val uuid: String) : RTEntityScope()
  data class Paragraph(override val uuid: String) : RTEntityScope()
  data class Small(override val uuid: String) : RTEntityScope()

  data class TabItemHeader(override val uuid: String) : RTEntityScope()
  data class TabItemContent(override val uuid: String) : RTEntityScope()

  data class SpoilerHeader(override val uuid: String) : RTEntityScope()
  data class SpoilerBody(override val uuid: String) : RTEntityScope()

  data class TableHeaderCell(override val uuid: String) : RTEntityScope()
  data class TableNormalCell(override val uuid: String) : RTEntityScope()
}
