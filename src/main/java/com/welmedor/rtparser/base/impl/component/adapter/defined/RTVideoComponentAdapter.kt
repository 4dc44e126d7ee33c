/*
 * Maps a "video" JSON node to a Video component carrying its caption and its "href" value as url.
 * That component then becomes exactly one Video entity, whose scopes and anchor ids come from the
 * entity meta.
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

internal class RTVideoComponentAdapter : RTDefinedComponentAdapter<RTComponent.Video>() {

    override val componentClass = RTComponent.Video::class

    override val componentJsonNames = setOf("video")

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Video {
        // Both "caption" and "href" must be string primitives in the node's data. A missing data
        // object or a missing key throws here.
        return RTComponent.Video(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId,
            caption = fromNode.data!!.getAsJsonPrimitive("caption").asString,
            url =fromNode.data!!.getAsJsonPrimitive("href").asString
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.Video,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {
        // Unlike the tooltip, no text alignment is taken from meta, and the entity has no nested
        // children.
        return listOf(
            RTEntity.Video(
                id = fromComponent.uuid,
                caption = fromComponent.caption,
                url = fromComponent.url,
                scopes = meta.extractScopes(),
                anchorIds = fromComponent.getAnchorIds(meta)
            )
        )
    }
}
