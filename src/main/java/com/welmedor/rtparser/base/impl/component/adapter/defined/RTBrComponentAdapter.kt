/*
 * Maps a "br" node to a Break component that keeps only the node's uuid and anchor id, then turns
 * that component into exactly one RTEntity.Break. Parsing and entity creation share no state, and
 * because a break has no text or children, the node kind is never inspected.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import kotlin.reflect.KClass

internal class RTBrComponentAdapter : RTDefinedComponentAdapter<RTComponent.Break>() {
    override val componentClass: KClass<RTComponent.Break> = RTComponent.Break::class

    override val componentJsonNames: Set<String>
        get() = setOf("br")

    /**
     * Returns a single [RTEntity.Break] with the anchor ids of [fromComponent] and [meta] and
     * the scopes of [meta].
     */
    override fun createEntities(
        fromComponent: RTComponent.Break,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig,
    ): List<RTEntity> {
        // The entity id is the component uuid, so the entity and its source component share one
        // identifier.
        return listOf(
            RTEntity.Break(
                id = fromComponent.uuid,
                anchorIds = fromComponent.getAnchorIds(meta),
                scopes = meta.extractScopes()
            )
        )
    }

    /**
     * componentJsonName is ignored, since "br" is the only name this adapter declares.
     */
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.Break {
        // Any data, text, style or children on a br node are dropped here.
        return RTComponent.Break(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId
        )
    }
}
