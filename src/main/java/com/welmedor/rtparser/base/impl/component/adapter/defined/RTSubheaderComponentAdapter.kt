/*
 * Turns a "subheader" JSON node into an RTComponent.SubHeader, and that component into entities. A
 * leaf node becomes a Text subheader holding its text and an optional style parsed with Gson. An
 * internal node becomes a WithChildren subheader holding all discovered child components. Unlike
 * the spoiler, no wrapper entity is made: createEntities returns the text entity or the children's
 * entities directly.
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

class RTSubheaderComponentAdapter : RTDefinedComponentAdapter<RTComponent.SubHeader>() {

    override val componentClass: KClass<RTComponent.SubHeader> = RTComponent.SubHeader::class

    /**
     * Only the JSON name "subheader" selects this adapter, and the set is rebuilt on each read.
     */
    override val componentJsonNames: Set<String>
        get() = setOf("subheader")

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.SubHeader {
        // The variant is chosen by node shape alone; componentJsonName and config beyond child
        // discovery are not consulted.
        return when (fromNode) {
            is RTJsonNode.InternalNode -> {
                RTComponent.SubHeader.WithChildren(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    children = fromNode.discoverAllChildren(
                        factory = factory,
                        config = config
                    )
                )
            }

            is RTJsonNode.Leaf -> {
                // text falls back to an empty string when absent, and textStyle is null unless the
                // leaf carries a style for Gson to parse.
                RTComponent.SubHeader.Text(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    text = fromNode.text.orEmpty(),
                    textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
                )
            }
        }
    }

    override fun createEntities(
        fromComponent: RTComponent.SubHeader,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {
        // Returns one entity for Text, or the children's entities for WithChildren. In both cases
        // the entities are built with meta copied with this subheader.
        return when (fromComponent) {
            is RTComponent.SubHeader.Text -> listOf(
                fromComponent.text.asRTEntity(
                    uuid = fromComponent.uuid,
                    meta = meta.copyWith(fromComponent)
                )
            )

            is RTComponent.SubHeader.WithChildren -> fromComponent.children.createEntities(
                meta = meta.copyWith(fromComponent),
                factory = factory,
                config = config
            )
        }
    }
}
