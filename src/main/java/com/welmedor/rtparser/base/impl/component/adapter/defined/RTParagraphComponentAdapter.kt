/*
 * Turns a JSON node named "paragraph" into a paragraph component and then into entities. A leaf
 * node becomes a single text entity, while an internal node is rendered by converting each
 * discovered child under a meta extended with the paragraph.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntity
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

internal class RTParagraphComponentAdapter : RTDefinedComponentAdapter<RTComponent.Paragraph>() {
  override val componentClass = RTComponent.Paragraph::class

  override val componentJsonNames get() = setOf("paragraph")

  /**
   * The node type decides the shape. InternalNode gives WithChildren with every discovered child,
   * and Leaf gives Text, with missing text turned into an empty string and any style JSON
   * deserialized into RTJsonTextStyle.
   */
  override fun createDefinedComponent(
    componentJsonName: String,
    fromNode: RTJsonNode,
    factory: RTComponentFactory,
    jsonParser: RTJsonParser,
    config: RTConfig,
  ): RTComponent.Paragraph = when(fromNode) {
      is RTJsonNode.InternalNode -> RTComponent.Paragraph.WithChildren(
        fromNode.uuid,
        fromNode.anchorId,
        fromNode.discoverAllChildren(factory, config)
      )
      is RTJsonNode.Leaf -> RTComponent.Paragraph.Text(
        fromNode.uuid,
        fromNode.anchorId,
        fromNode.text.orEmpty(),
        fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
      )
    }

  /**
   * A text paragraph yields exactly one entity. A paragraph with children yields whatever the list
   * overload of createEntities returns for them, which may be more than one entity or none.
   */
  override fun createEntities(
    fromComponent: RTComponent.Paragraph,
    meta: RTEntityMeta,
    factory: RTEntityFactory,
    config: RTConfig
  ) = when(fromComponent) {
      is RTComponent.Paragraph.Text -> listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))
      is RTComponent.Paragraph.WithChildren -> createEntities(
        fromComponent.children,
        meta.copyWith(fromComponent),
        factory,
        config
      )
  }
}
