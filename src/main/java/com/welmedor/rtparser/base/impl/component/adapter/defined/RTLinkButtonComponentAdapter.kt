/*
 * Turns a JSON node named "linkButton" into a LinkButton component, and that component into
 * exactly one link-button entity. createDefinedComponent reads the fields from the node's data
 * object, and createEntities copies them across, adding anchor ids and scopes taken from the
 * entity meta.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTComponent.LinkButton
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.adapter.asOptionalString
import com.welmedor.rtparser.base.impl.jsonparser.adapter.getOrNull

internal class RTLinkButtonComponentAdapter : RTDefinedComponentAdapter<RTComponent.LinkButton>() {
  override val componentClass = LinkButton::class

  override val componentJsonNames get() = setOf("linkButton")

  /**
   * The node's data object must be present, or the !! fails. A missing or non-string "href"
   * becomes an empty URL, and "targetAnchorId" may stay null. "caption" and "target" are read with
   * no fallback, so a node that lacks either one cannot be converted. The arguments are
   * positional, so their order must match the LinkButton constructor.
   */
  override fun createDefinedComponent(
    componentJsonName: String,
    fromNode: RTJsonNode,
    factory: RTComponentFactory,
    jsonParser: RTJsonParser,
    config: RTConfig,
  ): LinkButton = LinkButton(
    fromNode.uuid,
    fromNode.anchorId,
    fromNode.data!!.getOrNull("href")?.asOptionalString().orEmpty(),
    fromNode.data!!.getOrNull("targetAnchorId")?.asOptionalString(),
    fromNode.data!!.getAsJsonPrimitive("caption").asString,
    fromNode.data!!.getAsJsonPrimitive("target").asString,
  )

  /**
   * Wraps the entity in a list, so every link button yields a single-element result no matter what
   * the meta holds.
   */
  override fun createEntities(
    fromComponent: LinkButton,
    meta: RTEntityMeta,
    factory: RTEntityFactory,
    config: RTConfig
  ): List<RTEntity> = RTEntity.Button.Link(
    id = fromComponent.uuid,
    anchorIds = fromComponent.getAnchorIds(meta),
    url = fromComponent.url,
    targetAnchorId = fromComponent.targetAnchorId,
    caption = fromComponent.caption,
    target = fromComponent.target,
    scopes = meta.extractScopes()
  ).let(::listOf)
}
