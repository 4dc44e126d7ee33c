/*
 * Turns a JSON node named "link" into a Link component, then renders it as text rather than as a
 * separate link entity. createDefinedComponent reads the link fields from the node's data.
 * createEntities turns the component into one text token and takes alignment and scopes from the
 * meta.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTComponent.Link
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asTextToken
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.extractTextAlignment
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.adapter.asOptionalBoolean
import com.welmedor.rtparser.base.impl.jsonparser.adapter.asOptionalString
import com.welmedor.rtparser.base.impl.jsonparser.adapter.getOrNull

internal class RTLinkComponentAdapter : RTDefinedComponentAdapter<RTComponent.Link>() {
  override val componentClass = Link::class

  override val componentJsonNames get() = setOf("link")

  /**
   * The data object is required. "useAlias" and "targetAnchorId" may end up null, and a missing
   * "href" becomes an empty string. "caption" and "target" are read with no fallback. The
   * positional order here differs from LinkButton, with targetAnchorId last, so it must follow the
   * Link constructor.
   */
  override fun createDefinedComponent(
    componentJsonName: String,
    fromNode: RTJsonNode,
    factory: RTComponentFactory,
    jsonParser: RTJsonParser,
    config: RTConfig,
  ): Link = Link(
    fromNode.uuid,
    fromNode.anchorId,
    fromNode.data!!.getOrNull("useAlias")?.asOptionalBoolean(),
    fromNode.data!!.getOrNull("href")?.asOptionalString().orEmpty(),
    fromNode.data!!.getAsJsonPrimitive("caption").asString,
    fromNode.data!!.getAsJsonPrimitive("target").asString,
    fromNode.data!!.getOrNull("targetAnchorId")?.asOptionalString(),
  )

  /**
   * Builds a Text entity with exactly one token, made by asTextToken from this link and the meta.
   * The link therefore shows up inline as text, and the result is always a one-element list.
   */
  override fun createEntities(
    fromComponent: Link,
    meta: RTEntityMeta,
    factory: RTEntityFactory,
    config: RTConfig
  ): List<RTEntity> = RTEntity.Text(
    id = fromComponent.uuid,
    anchorIds = fromComponent.getAnchorIds(meta),
    tokens = fromComponent.asTextToken(meta).let(::listOf),
    alignment = meta.extractTextAlignment(),
    scopes = meta.extractScopes()
  ).let(::listOf)
}
