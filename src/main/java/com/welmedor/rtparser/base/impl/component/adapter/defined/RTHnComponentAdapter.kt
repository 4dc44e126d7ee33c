/*
 * Handles the four header tags "h1" to "h4", building Header components that carry a numeric level
 * read from the tag, then flattening them into entities. Parsing splits on node kind: a leaf gives
 * Header.Text with text defaulting to empty and an optional decoded style, while an internal node
 * gives Header.WithChildren with discovered children and no style. Entity creation either wraps
 * the text in one entity or passes the children on with meta extended by the header.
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

internal class RTHnComponentAdapter : RTDefinedComponentAdapter<RTComponent.Header>() {
    override val componentClass: KClass<RTComponent.Header> = RTComponent.Header::class

    /**
     * The names differ only by their trailing digit, which extractLevel reads back as the header
     * level.
     */
    override val componentJsonNames: Set<String>
        get() = setOf("h1", "h2", "h3", "h4")

    /**
     *  If [fromComponent] is [RTComponent.Header.Text]:
     *      return the entity of [RTComponent.Header.Text.text] with [RTComponent.getUuid]
     *          and [meta] copied with [fromComponent].
     *  Otherwise:
     *      return result of this function with [RTComponent.Header.WithChildren.children] and
     *          [meta] copied with [fromComponent].
     */
    override fun createEntities(
        fromComponent: RTComponent.Header,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig,
    ): List<RTEntity> {
        return when (fromComponent) {
            is RTComponent.Header.Text -> listOf(
                fromComponent.text.asRTEntity(
                    fromComponent.uuid,
                    meta.copyWith(fromComponent)
                )
            )
            is RTComponent.Header.WithChildren -> createEntities(
                components = fromComponent.children,
                meta = meta.copyWith(fromComponent),
                factory = factory,
                config = config
            )
        }
    }

    /**
     * componentJsonName is non-null here because the inherited createComponent applies
     * requireNotNull to it. The level parse below depends on that name.
     */
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Header {
        // TODO возможно стоит использовавть типизированный RTJsonNode по принципу: сначала проверяем data != null => data.getNestedStructure()?
        return when(fromNode) {
            is RTJsonNode.InternalNode ->
                RTComponent.Header.WithChildren(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    level = extractLevel(componentJsonName),
                    children = discoverAllChildren(
                        fromNode = fromNode,
                        factory = factory,
                        config = config,
                    )
                )
            is RTJsonNode.Leaf ->
                RTComponent.Header.Text(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    level = extractLevel(componentJsonName),
                    text = fromNode.text ?: "",
                    textStyle = fromNode.style?.let { style -> jsonParser.gson.fromJson(style, RTJsonTextStyle::class.java)}
                )
        }
    }

    /**
     * Drops the first character and parses the rest, so "h3" gives 3. A remainder that is not a
     * decimal integer makes toInt throw NumberFormatException. Levels 1 to 4 come from the four
     * names in componentJsonNames.
     */
    private fun extractLevel(componentJsonName: String): Int {
        return componentJsonName.substring(1).toInt()
    }
}
