/*
 * Reads an "image" node's data object into an Image component holding a url, an optional caption
 * and optional alt text. Those fields are then copied unchanged into a single RTEntity.Image. The
 * node's children and text are not consulted, only its data, uuid and anchor id.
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
import com.welmedor.rtparser.base.impl.jsonparser.adapter.asOptionalString
import com.welmedor.rtparser.base.impl.jsonparser.adapter.getOrNull
import kotlin.reflect.KClass

internal class RTImageComponentAdapter : RTDefinedComponentAdapter<RTComponent.Image>() {

    override val componentClass: KClass<RTComponent.Image> = RTComponent.Image::class

    override val componentJsonNames: Set<String>
        get() = setOf("image")

    /**
     * @return [RTComponent.Image] with the url taken from the "href" field of the node data;
     * [RTComponent.Image.caption] and [RTComponent.Image.alt] are **null** unless the node data
     * contains the "caption"/"alt" fields
     */
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTComponent.Image {
        // data must be present and hold "href". A null data object throws NullPointerException at
        // !!. A missing href gives null from getAsJsonPrimitive, so the asString call then throws
        // instead of producing a null url.
        return RTComponent.Image(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId,
            url = fromNode.data!!.getAsJsonPrimitive("href").asString,
            caption = fromNode.data!!.getOrNull("caption")?.asOptionalString(),
            alt = fromNode.data!!.getOrNull("alt")?.asOptionalString()
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.Image,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig,
    ): List<RTEntity> {
        // The entity id reuses the component uuid, and anchorIds combine this image's anchor with
        // those in meta through getAnchorIds.
        return listOf(
            RTEntity.Image(
                id = fromComponent.uuid,
                anchorIds = fromComponent.getAnchorIds(meta),
                url = fromComponent.url,
                caption = fromComponent.caption,
                alt = fromComponent.alt,
                scopes = meta.extractScopes()
            )
        )
    }
}
