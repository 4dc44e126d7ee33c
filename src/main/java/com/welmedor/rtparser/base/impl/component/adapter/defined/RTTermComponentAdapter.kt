/*
 * Parses a "term" JSON node into RTComponent.Term and converts it into entities. A leaf node
 * becomes Term.Text, with missing text replaced by an empty string and an optional Gson-decoded
 * RTJsonTextStyle, while an internal node becomes Term.WithChildren holding every discovered
 * child. createEntities follows the same split and extends meta with the term through copyWith in
 * both cases.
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

internal class RTTermComponentAdapter : RTDefinedComponentAdapter<RTComponent.Term>() {
    
    override val componentClass: KClass<RTComponent.Term> = RTComponent.Term::class
    
    override val componentJsonNames: Set<String>
        get() = setOf("term")
    
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.Term {
        // No class filter is applied, so any child component the factory can parse is kept under
        // the term.
        return when (fromNode) {
            is RTJsonNode.InternalNode -> {
                RTComponent.Term.WithChildren(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    children = discoverAllChildren(fromNode, factory, config)
                )
            }


            is RTJsonNode.Leaf -> {
                RTComponent.Term.Text(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    text = fromNode.text ?: "",
                    textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
                )
            }
        }
    }
    
    override fun createEntities(
        fromComponent: RTComponent.Term,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {
        // Text yields exactly one entity; WithChildren hands its children to the base list
        // overload with meta extended by the term, so each child entity carries the term's meta.
        return when (fromComponent) {
            is RTComponent.Term.Text -> {
                listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))
            }
            
            is RTComponent.Term.WithChildren -> {
                val children = fromComponent.children
                createEntities(children, meta.copyWith(fromComponent), factory, config)
            }
        }
    }
}
