/*
 * Turns "div" nodes into Div components and those into entities, applying two RTConfig switches
 * along the way. During parsing an internal node becomes Div.WithChildren with discovered children
 * and an optional decoded style, and a leaf becomes Div.Text with its text defaulting to empty.
 * The divTreatment discard strategy may remove one wrapper level when the component is built.
 * brTreatment decides, when entities are made, whether each children-bearing div is preceded by a
 * Break entity.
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
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle
import kotlin.reflect.KClass

internal class RTDivComponentAdapter : RTDefinedComponentAdapter<RTComponent.Div>() {

    override val componentClass: KClass<RTComponent.Div> = RTComponent.Div::class
    override val componentJsonNames: Set<String>
        get() = setOf("div")

    /**
     * This method consider INPUT cases:
     *
     * ## DivPlainTextNode:
     * ```json
     *    {
     *       "div"
     *    }
     * ```
     *
     * ## DivInternalNode:
     * ```json
     *  {
     *    "div": [
     *      {
     *        "text": "Header text",
     *        "style": {
     *          "bold": true
     *        }
     *      }
     *    ]
     *  }
     * ```
     *
     * ## OUTPUT:
     * ```
     *    for an internal node returns [RTComponent.Div.WithChildren]; with
     *          DISCARD_USELESS_NESTED_DIVS a single nested [RTComponent.Div.WithChildren]
     *          child is replaced by its children
     *    for a leaf node returns [RTComponent.Div.Text]
     * ```
     */
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Div {
        return when (fromNode) {
            is RTJsonNode.InternalNode -> {
                // Children are discovered before the Div is built because the collapse check below
                // needs their count and type.
                val discoveredChildren = discoverAllChildren(
                    fromNode = fromNode,
                    factory = factory,
                    config = config,
                )
                // Example: with DISCARD_USELESS_NESTED_DIVS, a div whose only child is a div
                // holding [a, b] gets children [a, b] directly. With two children, or with a
                // single Div.Text or non-div child, the list is kept as is. When collapsing, the
                // inner div's uuid, anchorId and textStyle are dropped.
                RTComponent.Div.WithChildren(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    children = if (
                        (config.divTreatment.discardStrategy ==
                            RTConfig.DivTreatment.DiscardStrategy.DISCARD_USELESS_NESTED_DIVS)
                        && discoveredChildren.size == 1
                        && discoveredChildren.first() is RTComponent.Div.WithChildren
                    ) {
                        (discoveredChildren.first() as RTComponent.Div.WithChildren).children
                    } else discoveredChildren,
                    textStyle = fromNode.style?.let { style ->
                        jsonParser.gson.fromJson(style, RTJsonTextStyle::class.java)
                    }
                )
            }
            is RTJsonNode.Leaf -> RTComponent.Div.Text(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                text = fromNode.text ?: "",
                textStyle = fromNode.style?.let { style ->
                    jsonParser.gson.fromJson(style, RTJsonTextStyle::class.java)
                }
            )
        }
    }

    /**
     * This method processed [RTComponent.Div] objects APPLYING [RTConfig.brTreatment]
     * ([RTConfig.BrTreatment.replaceWithNewLineInText] prepends a [RTEntity.Break] to the children)
     */
    override fun createEntities(
        fromComponent: RTComponent.Div,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig,
    ): List<RTEntity> {
        // A Div.Text yields one entity and ignores brTreatment, so no break is added before a leaf
        // div.
        return when (fromComponent) {
            is RTComponent.Div.Text ->
                listOf(
                    fromComponent.text.asRTEntity(
                        fromComponent.uuid,
                        meta.copyWith(fromComponent)
                    )
                )
            is RTComponent.Div.WithChildren -> {
                // A fresh list is used so that the optional break always comes before the
                // children's entities.
                val result = mutableListOf<RTEntity>()
                if (config.brTreatment.replaceWithNewLineInText)
                    // The break id prefixes the div uuid with "break " so it differs from the
                    // div's own uuid. Its anchors and scopes come from the incoming meta, not from
                    // meta copied with this div.
                    result.add(
                        RTEntity.Break(
                            id = "break ${fromComponent.uuid}",
                            anchorIds = meta.anchorIds,
                            scopes = meta.extractScopes()
                        )
                    )
                // Children are converted with meta extended by this div, so they see it in their
                // meta, unlike the break added above.
                result.addAll(
                    createEntities(
                        components = fromComponent.children,
                        meta = meta.copyWith(fromComponent),
                        factory = factory,
                        config = config,
                    )
                )
                result
            }
        }
    }
}
