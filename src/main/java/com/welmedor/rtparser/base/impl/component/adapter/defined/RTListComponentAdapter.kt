/*
 * Turns "ol" and "ul" JSON nodes into list components and then into list entities, with a private
 * nested adapter for the "li" items. When a list is built, only children that resolve to list
 * items are kept. When entities are made, each item becomes its own list of entities, and the
 * nesting depth is taken from the list components recorded in the meta.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTComponent.RTList
import com.welmedor.rtparser.base.impl.component.RTComponent.RTList.Item
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntity
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

internal class RTListComponentAdapter : RTDefinedComponentAdapter<RTComponent.RTList>() {
  override val componentClass = RTList::class

  override val componentJsonNames get() = setOf("ol", "ul")

  /**
   * Registers the item adapter so that "li" children can be resolved into RTList.Item values when
   * the list discovers its children.
   */
  override fun createNestedComponentAdapters() = listOf<RTDefinedComponentAdapter<*>>(
    RTListItemComponentAdapter()
  )

  /**
   * isOrdered is true only for "ol"; "ul" gives false. discoverChildrenByClass keeps only children
   * of class RTList.Item, so other child kinds do not show up as list elements.
   */
  override fun createDefinedComponent(
    componentJsonName: String,
    fromNode: RTJsonNode,
    factory: RTComponentFactory,
    jsonParser: RTJsonParser,
    config: RTConfig,
  ): RTList = RTList(
    fromNode.uuid,
    fromNode.anchorId,
    componentJsonName == "ol",
    fromNode.discoverChildrenByClass(
      factory = factory,
      config = config,
      classFilter = RTList.Item::class
    )
  )

  /**
   * level counts the RTList instances in meta.scopedComponents. For example, if two enclosing
   * lists are recorded there, level is 2, and if none are recorded, it is 0.
   */
  override fun createEntities(
    fromComponent: RTList,
    meta: RTEntityMeta,
    factory: RTEntityFactory,
    config: RTConfig
  ) = RTEntity.RTList(
    id = fromComponent.uuid,
    anchorIds = fromComponent.getAnchorIds(meta),
    isOrdered = fromComponent.isOrdered,
    level = meta.scopedComponents.filterIsInstance<RTList>().count(),
    items = fromComponent.elements.map {
      // A text item gives one entity, and an item with children gives whatever the list overload
      // of createEntities produces for them. Both branches pass the meta extended with this list,
      // not with the item.
      when(it) {
        is Item.Text -> listOf(it.text.asRTEntity(it.uuid, meta.copyWith(fromComponent)))
        is Item.WithChildren -> createEntities(it.children, meta.copyWith(fromComponent), factory, config)
      }
    },
    scopes = meta.extractScopes()
  ).let(::listOf)

  /**
   * Handles "li" nodes. It is created only through createNestedComponentAdapters of the list
   * adapter.
   */
  private class RTListItemComponentAdapter : RTDefinedComponentAdapter<RTList.Item>() {
    override val componentClass = RTList.Item::class

    override val componentJsonNames get() = setOf("li")

    // An internal node becomes an item that keeps all of its discovered children. A leaf becomes a
    // text item, where missing text turns into an empty string and a present style is deserialized
    // into RTJsonTextStyle with the parser's Gson instance.
    override fun createDefinedComponent(
      componentJsonName: String,
      fromNode: RTJsonNode,
      factory: RTComponentFactory,
      jsonParser: RTJsonParser,
      config: RTConfig,
    ): Item = when(fromNode) {
      is RTJsonNode.InternalNode -> Item.WithChildren(
        fromNode.uuid,
        fromNode.anchorId,
        fromNode.discoverAllChildren(factory, config)
      )
      is RTJsonNode.Leaf -> Item.Text(
        fromNode.uuid,
        fromNode.anchorId,
        fromNode.text.orEmpty(),
        fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
      )
    }

    // Used when an item is rendered through this adapter. Here the meta is extended with the item
    // itself before its text or children are converted.
    override fun createEntities(
      fromComponent: Item,
      meta: RTEntityMeta,
      factory: RTEntityFactory,
      config: RTConfig
    ) = when(fromComponent) {
      is Item.Text -> listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))
      is Item.WithChildren -> createEntities(
        fromComponent.children,
        meta.copyWith(fromComponent),
        factory,
        config
      )
    }
  }
}
