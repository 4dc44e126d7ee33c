/*
 * Fallback adapter for nodes whose component JSON name is null. It turns them into Undefined
 * components and flattens those into text entities. An internal node becomes WithChildren, with
 * its children resolved through the component factory. A leaf becomes Text. At entity time, text
 * leaves yield one entity each, and containers recurse over their children with the meta left
 * unchanged.
 */
package com.welmedor.rtparser.base.impl.component.adapter.undefined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.adapter.RTComponentAdapter
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntity
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle

internal class RTUndefinedComponentAdapter : RTComponentAdapter<RTComponent.Undefined>() {

    override val componentClass = RTComponent.Undefined::class

    /**
     * The set holds only null, which is why componentJsonName is nullable in createComponent.
     */
    override val componentJsonNames = setOf<String?>(null)

    override fun createComponent(
        componentJsonName: String?,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Undefined {
        // Unlike tooltip content, both variants keep a parsed RTJsonTextStyle when the node has a
        // style.
        return when (fromNode) {
            is RTJsonNode.InternalNode -> RTComponent.Undefined.WithChildren(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                children = fromNode.discoverAllChildren(factory, config),
                textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) },
            )

            is RTJsonNode.Leaf -> RTComponent.Undefined.Text(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                text = requireNotNull(fromNode.text),
                textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) },
            )
        }
    }

    override fun createEntities(
        fromComponent: RTComponent.Undefined,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig,
    ): List<RTEntity> {
        // meta is passed on as received, with no copyWith. The textStyle held on these components
        // is not read here.
        return when (fromComponent) {
            is RTComponent.Undefined.Text -> listOf(
                fromComponent.text.asRTEntity(
                    uuid = fromComponent.uuid,
                    meta = meta,
                )
            )

            is RTComponent.Undefined.WithChildren -> {
                createEntities(fromComponent.children, meta, factory, config)
            }
        }
    }
}
