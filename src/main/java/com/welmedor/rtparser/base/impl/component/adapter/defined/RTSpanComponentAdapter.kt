/*
 * Maps a "span" JSON node to RTComponent.Span and flattens spans into RTEntity items. Both node
 * kinds keep a style here: internal nodes become Span.WithChildren with their children and style,
 * and leaves become Span.Text. The style is decoded into RTJsonTextStyle through the parser's Gson
 * only when present. createEntities emits one entity for a Text and, for WithChildren, passes the
 * children through the list overload with meta extended by copyWith.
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
import kotlin.reflect.KClass

internal class RTSpanComponentAdapter : RTDefinedComponentAdapter<RTComponent.Span>() {
    override val componentClass: KClass<RTComponent.Span> = RTComponent.Span::class

    override val componentJsonNames: Set<String>
        get() = setOf("span")

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Span = when (fromNode) {
        is RTJsonNode.InternalNode -> RTComponent.Span.WithChildren(
            fromNode.uuid,
            fromNode.anchorId,
            discoverAllChildren(fromNode, factory, config),
            fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
        )

        is RTJsonNode.Leaf -> RTComponent.Span.Text(
            fromNode.uuid,
            fromNode.anchorId,
            requireNotNull(fromNode.text),
            fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.Span,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> = when (fromComponent) {
        is RTComponent.Span.Text -> listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))

        is RTComponent.Span.WithChildren -> createEntities(fromComponent.children, meta.copyWith(fromComponent), factory, config)
    }
}
