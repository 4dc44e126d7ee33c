/*
 * Turns a JSON node named "spoiler" into an RTComponent.Spoiler, and that component into a single
 * RTEntity.Spoiler. Parsing relies on two private nested adapters, one for "spoilerHeader" nodes
 * and one for "spoilerBody" nodes. The outer adapter registers them through
 * createNestedComponentAdapters and picks up their results by class when it builds the spoiler.
 * The header and the body are each either a Text variant, built from a leaf node, or a
 * WithChildren variant, built from an internal node. When making entities, the outer adapter
 * branches on those variants itself and attaches the resulting lists as the spoiler's header and
 * body.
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
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle
import kotlin.reflect.KClass

/**
 * Holds no text of its own: a Spoiler component is built only from the node's uuid and anchorId
 * plus the header and body produced by the nested adapters.
 */
class RTSpoilerComponentAdapter : RTDefinedComponentAdapter<RTComponent.Spoiler>() {

    override val componentClass: KClass<RTComponent.Spoiler> = RTComponent.Spoiler::class

    /**
     * A new one-element set is built on each read, and only the name "spoiler" maps to this
     * adapter.
     */
    override val componentJsonNames: Set<String>
        get() = setOf("spoiler")

    /**
     * Registers the header and body adapters so that "spoilerHeader" and "spoilerBody" child nodes
     * become components, which createDefinedComponent then looks up by class.
     */
    override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> {
        return listOf(
            RTSpoilerHeaderComponentAdapter(),
            RTSpoilerBodyComponentAdapter()
        )
    }

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.Spoiler {
        // The header and the body are each fetched from fromNode through
        // discoverMandatoryChildByClass, keyed by the nested component class; componentJsonName
        // and jsonParser are not used here.
        return RTComponent.Spoiler(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId,
            header = discoverMandatoryChildByClass(fromNode, factory, config, RTComponent.Spoiler.SpoilerHeader::class),
            body = discoverMandatoryChildByClass(fromNode, factory, config, RTComponent.Spoiler.SpoilerBody::class)
        )
    }

    override fun createEntities(
        fromComponent: RTComponent.Spoiler,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {
        // Always returns a list with exactly one entity. The header and body are expanded inline,
        // not through the nested adapters: a Text part becomes a one-element list from its text,
        // and a WithChildren part becomes whatever entities its children produce. Each part gets
        // meta copied from the outer meta with that part, while scopes are taken from the outer,
        // uncopied meta.
        return listOf(
            RTEntity.Spoiler(
                id = fromComponent.uuid,
                anchorIds = fromComponent.getAnchorIds(meta),
                header = when (fromComponent.header) {
                    is RTComponent.Spoiler.SpoilerHeader.Text -> listOf(
                        fromComponent.header.text.asRTEntity(
                            uuid = fromComponent.header.uuid,
                            meta = meta.copyWith(fromComponent.header)
                        )
                    )

                    is RTComponent.Spoiler.SpoilerHeader.WithChildren -> fromComponent.header.children.createEntities(
                        meta = meta.copyWith(fromComponent.header),
                        factory = factory,
                        config = config
                    )
                },
                body = when (fromComponent.body) {
                    is RTComponent.Spoiler.SpoilerBody.Text -> listOf(
                        fromComponent.body.text.asRTEntity(
                            uuid = fromComponent.body.uuid,
                            meta = meta.copyWith(fromComponent.body)
                        )
                    )

                    is RTComponent.Spoiler.SpoilerBody.WithChildren -> fromComponent.body.children.createEntities(
                        meta = meta.copyWith(fromComponent.body),
                        factory = factory,
                        config = config
                    )
                },
                scopes = meta.extractScopes()
            )
        )
    }

    /**
     * Builds the header component; which variant it builds depends only on the node's shape, not
     * on its JSON name.
     */
    private class RTSpoilerHeaderComponentAdapter : RTDefinedComponentAdapter<RTComponent.Spoiler.SpoilerHeader>() {

        override val componentClass: KClass<RTComponent.Spoiler.SpoilerHeader> =
            RTComponent.Spoiler.SpoilerHeader::class

        override val componentJsonNames: Set<String>
            get() = setOf("spoilerHeader")

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Spoiler.SpoilerHeader {
            // An internal node yields WithChildren holding every discovered child; a leaf yields
            // Text. For example, a leaf with no text and no style gives Text with an empty string
            // and a null textStyle.
            return when (fromNode) {
                is RTJsonNode.InternalNode -> {
                    RTComponent.Spoiler.SpoilerHeader.WithChildren(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,
                        children = fromNode.discoverAllChildren(
                            factory = factory,
                            config = config
                        )
                    )
                }

                is RTJsonNode.Leaf -> {
                    // A missing text becomes an empty string. The style, when present, is parsed
                    // with the parser's Gson into RTJsonTextStyle, and textStyle stays null
                    // otherwise.
                    RTComponent.Spoiler.SpoilerHeader.Text(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,
                        text = fromNode.text.orEmpty(),
                        textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
                    )
                }
            }
        }

        override fun createEntities(
            fromComponent: RTComponent.Spoiler.SpoilerHeader,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Matches the header branch of the outer createEntities: Text gives one entity, and
            // WithChildren gives its children's entities under meta copied with this header.
            return when (fromComponent) {
                is RTComponent.Spoiler.SpoilerHeader.Text -> listOf(
                    fromComponent.text.asRTEntity(
                        uuid = fromComponent.uuid,
                        meta = meta.copyWith(fromComponent)
                    )
                )

                is RTComponent.Spoiler.SpoilerHeader.WithChildren -> fromComponent.children.createEntities(
                    meta = meta.copyWith(fromComponent),
                    factory = factory,
                    config = config
                )
            }
        }
    }

    /**
     * Same structure as the header adapter, but for "spoilerBody" nodes and the SpoilerBody
     * variants.
     */
    private class RTSpoilerBodyComponentAdapter : RTDefinedComponentAdapter<RTComponent.Spoiler.SpoilerBody>() {

        override val componentClass: KClass<RTComponent.Spoiler.SpoilerBody> =
            RTComponent.Spoiler.SpoilerBody::class

        override val componentJsonNames: Set<String>
            get() = setOf("spoilerBody")

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Spoiler.SpoilerBody {
            // Follows the same node-shape rule as the header: an internal node keeps all
            // discovered children, and a leaf becomes Text.
            return when (fromNode) {
                is RTJsonNode.InternalNode -> {
                    RTComponent.Spoiler.SpoilerBody.WithChildren(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,
                        children = fromNode.discoverAllChildren(
                            factory = factory,
                            config = config
                        )
                    )
                }

                is RTJsonNode.Leaf -> {
                    // Null text is stored as an empty string, so a Text body never holds null
                    // text; textStyle stays null when the leaf has no style.
                    RTComponent.Spoiler.SpoilerBody.Text(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,
                        text = fromNode.text.orEmpty(),
                        textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
                    )
                }
            }
        }

        override fun createEntities(
            fromComponent: RTComponent.Spoiler.SpoilerBody,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Text yields exactly one entity; WithChildren yields the list built from its children
            // with meta copied with this body.
            return when (fromComponent) {
                is RTComponent.Spoiler.SpoilerBody.Text -> listOf(
                    fromComponent.text.asRTEntity(
                        uuid = fromComponent.uuid,
                        meta = meta.copyWith(fromComponent)
                    )
                )

                is RTComponent.Spoiler.SpoilerBody.WithChildren -> fromComponent.children.createEntities(
                    meta = meta.copyWith(fromComponent),
                    factory = factory,
                    config = config
                )
            }
        }
    }
}
