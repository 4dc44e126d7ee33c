/*
 * Turns a "quote" JSON node into an RTComponent.Quote and later flattens that component into
 * RTEntity items. An internal node becomes Quote.WithChildren, holding whatever
 * discoverAllChildren yields. A leaf becomes Quote.Text, carrying its text and an optional style
 * decoded with the parser's Gson. createEntities follows the same split, passing meta extended by
 * copyWith either down to the children or onto the single text entity.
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

internal class RTQuoteComponentAdapter : RTDefinedComponentAdapter<RTComponent.Quote>() {
    override val componentClass: KClass<RTComponent.Quote> = RTComponent.Quote::class

    override val componentJsonNames: Set<String>
        get() = setOf("quote")

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Quote =
        when (fromNode) {
            is RTJsonNode.InternalNode -> RTComponent.Quote.WithChildren(
                fromNode.uuid, fromNode.anchorId,
                discoverAllChildren(fromNode, factory, config)
            )

            is RTJsonNode.Leaf -> RTComponent.Quote.Text(
                fromNode.uuid, fromNode.anchorId, fromNode.text.orEmpty(),
                fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
            )
        }

    override fun createEntities(
        fromComponent: RTComponent.Quote,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> =
        when (fromComponent) {
            is RTComponent.Quote.WithChildren -> createEntities(fromComponent.children, meta.copyWith(fromComponent), factory, config)
            is RTComponent.Quote.Text -> listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))
        }
}
