/*
 * Turns a "tooltip" JSON node into a Tooltip component and then into a single text entity. The
 * outer adapter reads the caption from the node's data and requires a child resolved as
 * Tooltip.Content. A private nested adapter builds that child from "tooltipContent" nodes, either
 * as a text leaf or as a container whose children are resolved recursively. When entities are
 * made, the content's entities are produced through the entity factory and handed to asTextToken,
 * so they end up inside one token of the tooltip's Text entity rather than beside it.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntity
import com.welmedor.rtparser.base.impl.component.util.asTextToken
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.extractTextAlignment
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

internal class RTTooltipComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tooltip>() {

    override val componentClass = RTComponent.Tooltip::class

    override val componentJsonNames = setOf("tooltip")

    /**
     * The content adapter is private, so returning it here is how it leaves this class;
     * createDefinedComponent depends on a child of class Tooltip.Content being resolvable.
     */
    override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> {
        return listOf(RTTooltipContentComponentAdapter())
    }

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Tooltip {
        // The node must carry data with a string "caption", or this throws. The cast assumes the
        // mandatory child discovered for Tooltip.Content is a Content.
        return RTComponent.Tooltip(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId,
            caption = fromNode.data!!.getAsJsonPrimitive("caption").asString,
            content = fromNode.discoverMandatoryChildByClass(
                factory,
                config,
                RTComponent.Tooltip.Content::class
            ) as RTComponent.Tooltip.Content
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.Tooltip,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {
        // The result is always one entity with one token. The content is converted with the same
        // meta and nested into that token, and alignment, scopes and anchor ids come from meta.
        return listOf(
            RTEntity.Text(
                id = fromComponent.uuid,
                tokens = listOf(
                    fromComponent.asTextToken(
                        meta,
                        factory.createEntities(fromComponent.content, meta),
                    )
                ),
                alignment = meta.extractTextAlignment(),
                scopes = meta.extractScopes(),
                anchorIds = fromComponent.getAnchorIds(meta)
            )
        )
    }

    /**
     * Converts tooltip content nodes; the node's shape picks the variant rather than any field in
     * its data.
     */
    private class RTTooltipContentComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tooltip.Content>() {

        override val componentClass = RTComponent.Tooltip.Content::class

        override val componentJsonNames = setOf("tooltipContent")

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig,
        ): RTComponent.Tooltip.Content {
            // A Leaf with null text becomes an empty string instead of failing. Style is parsed
            // with the parser's Gson into RTJsonTextStyle only when present, and only for leaves;
            // the WithChildren variant keeps no style.
            return when (fromNode) {
                is RTJsonNode.InternalNode -> RTComponent.Tooltip.Content.WithChildren(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    children = fromNode.discoverAllChildren(factory, config),
                )

                is RTJsonNode.Leaf -> RTComponent.Tooltip.Content.Text(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    text = fromNode.text ?: "",
                    textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) },
                )
            }
        }

        override fun createEntities(
            fromComponent: RTComponent.Tooltip.Content,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Both branches pass meta.copyWith(fromComponent) on. A WithChildren hands that meta
            // to the inherited list form of createEntities, so its children are converted under
            // the content's meta rather than the tooltip's.
            return when (fromComponent) {
                is RTComponent.Tooltip.Content.Text -> listOf(
                    fromComponent.text.asRTEntity(
                        uuid =  fromComponent.uuid,
                        meta = meta.copyWith(fromComponent),
                    )
                )

                is RTComponent.Tooltip.Content.WithChildren -> {
                    createEntities(fromComponent.children, meta.copyWith(fromComponent), factory, config)
                }
            }
        }

    }

}
