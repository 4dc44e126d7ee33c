/*
 * Builds caption components from "caption" nodes and flattens them into caption entities. A leaf
 * node becomes Caption.Text, with missing text turned into an empty string and its optional style
 * decoded through the parser's Gson. An internal node becomes Caption.WithChildren holding
 * whatever children are discovered beneath it. createEntities then mirrors that split: text yields
 * one caption entity, while children are handed to the inherited list overload with meta extended
 * by the caption, so nested entities carry its context.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntityCaption
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle
import kotlin.reflect.KClass

internal class RTCaptionComponentAdapter : RTDefinedComponentAdapter<RTComponent.Caption>() {
    override val componentClass: KClass<RTComponent.Caption> = RTComponent.Caption::class

    override val componentJsonNames: Set<String>
        get() = setOf("caption")

    /**
     *   If [fromComponent] is [RTComponent.Caption.Text]:
     *       return the caption entity of [RTComponent.Caption.Text.text] with [RTComponent.getUuid]
     *           and [meta] copied with [fromComponent].
     *   Otherwise:
     *       return result of this function with [RTComponent.Caption.WithChildren.children] and
     *           [meta] copied with [fromComponent].
     */
    override fun createEntities(
        fromComponent: RTComponent.Caption,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig,
    ): List<RTEntity> {
        // The when has no else branch, so it must cover every Caption subtype, and adding a
        // subtype forces a new branch here.
        return when (fromComponent) {
            is RTComponent.Caption.Text -> listOf(
                fromComponent.text.asRTEntityCaption(
                    fromComponent.uuid,
                    meta.copyWith(fromComponent)
                )
            )
            is RTComponent.Caption.WithChildren -> createEntities(
                components = fromComponent.children,
                meta = meta.copyWith(fromComponent),
                factory = factory,
                config = config
            )
        }
    }

    /**
     * componentJsonName is not read here, since "caption" is the only accepted name.
     */
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Caption {
        // Only InternalNode and Leaf are handled; a leaf with null text yields a caption with
        // empty text rather than failing, and a null style gives a null textStyle.
        return when (fromNode) {
            is RTJsonNode.InternalNode ->
                RTComponent.Caption.WithChildren(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    children = discoverAllChildren(
                        fromNode = fromNode,
                        factory = factory,
                        config = config,
                    )
                )
            is RTJsonNode.Leaf ->
                RTComponent.Caption.Text(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    text = fromNode.text ?: "",
                    textStyle = fromNode.style?.let { style ->
                        jsonParser.gson.fromJson(style, RTJsonTextStyle::class.java)
                    }
                )
        }
    }
}
