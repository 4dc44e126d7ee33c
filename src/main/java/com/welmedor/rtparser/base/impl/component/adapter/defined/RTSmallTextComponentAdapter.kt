/*
 * Maps a "smallText" JSON node to RTComponent.SmallText and turns that component into RTEntity
 * items. Internal nodes become SmallText.WithChildren, and leaves become SmallText.Text with their
 * text and an optional RTJsonTextStyle decoded with Gson. In createEntities, a Text yields one
 * entity tagged with meta extended by copyWith. A WithChildren hands its children, together with
 * that extended meta, to the list overload of createEntities.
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

internal class RTSmallTextComponentAdapter : RTDefinedComponentAdapter<RTComponent.SmallText>() {
    override val componentClass: KClass<RTComponent.SmallText> = RTComponent.SmallText::class

    override val componentJsonNames: Set<String>
        get() = setOf("smallText")

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.SmallText = when (fromNode) {
        is RTJsonNode.InternalNode -> RTComponent.SmallText.WithChildren(
            fromNode.uuid,
            fromNode.anchorId,
            discoverAllChildren(fromNode, factory, config)
        )

        is RTJsonNode.Leaf -> RTComponent.SmallText.Text(
            fromNode.uuid,
            fromNode.anchorId,
            fromNode.text.orEmpty(),
            fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.SmallText,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> = when (fromComponent) {
        is RTComponent.SmallText.Text -> listOf(
            fromComponent.text.asRTEntity(
                fromComponent.uuid, meta.copyWith(fromComponent)
            )
        )

        is RTComponent.SmallText.WithChildren -> createEntities(fromComponent.children, meta.copyWith(fromComponent), factory, config)
    }
}
