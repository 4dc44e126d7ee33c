/*
 * Turns parsed JSON nodes into components and components into renderable entities, as the base
 * that concrete adapters extend. Subclasses implement the two abstract conversions and call the
 * protected helpers to build child components through the RTComponentFactory. On the way to
 * entities, runs of text-like components such as spans, links, tooltips and breaks are flattened
 * into TextTokens and merged into one Text entity. Any other component goes to the RTEntityFactory
 * for its own entities.
 */
package com.welmedor.rtparser.base.impl.component.adapter

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtparser.base.api.data.TextAlignment
import com.welmedor.rtparser.base.api.data.TextToken
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTDefinedComponentAdapter
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asTextToken
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.extractTextAlignment
import com.welmedor.rtparser.base.impl.component.util.extractTextTokenStyle
import com.welmedor.rtparser.base.impl.component.util.xor
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import kotlin.reflect.KClass

/**
 * Adapter to convert between [RTJsonNode]s and [RTComponent]s.
 */
public abstract class RTComponentAdapter<RTC : RTComponent> {

    /**
     * Expects a [RTJsonNode] and returns the corresponding Component.
     */
    public abstract fun createComponent(
        componentJsonName: String?,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTC

    /**
     * Creates the entities for [fromComponent].
     */
    public abstract fun createEntities(
        fromComponent: RTC,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity>

    /**
     * The component type this adapter produces; concrete adapters supply it.
     */
    public abstract val componentClass: KClass<RTC>
    /**
     * JSON names this adapter answers to; the set may include null.
     */
    public abstract val componentJsonNames: Set<String?>

    /**
     * Adapters for nested definitions; the default is none.
     */
    public open fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> = emptyList()

    /**
     * Will return all children of this RTComponent that the factory can create.
     *
     * If you need to get the exact *specified* children then use [discoverMandatoryChildByClass] or [discoverOptionalChildByClass]
     */
    protected fun discoverAllChildren(
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        config: RTConfig
    ): List<RTComponent> {

        // A node that is not internal, or is empty, gives an empty list; children the factory
        // returns null for are dropped, and the rest keep their order.
        return (fromNode as? RTJsonNode.InternalNode)
            ?.takeUnless { it.isEmpty }
            ?.children
            ?.mapNotNull { child -> factory.createFromNode(child) }
            .orEmpty()
    }

    /**
     * Will return all children of type [classFilter] of this RTComponent.
     */
    protected fun <RTC : RTComponent> discoverChildrenByClass(
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        config: RTConfig,
        classFilter: KClass<RTC>
    ): List<RTC> {

        // Like discoverAllChildren, but the factory is asked only for components of classFilter,
        // so children of other types are dropped.
        return (fromNode as? RTJsonNode.InternalNode)
            ?.takeUnless { it.isEmpty }
            ?.children
            ?.mapNotNull { child -> factory.createFromNode(child, classFilter) }
            .orEmpty()
    }

    /**
     * Will return a single child of type [classFilter] of this RTComponent.
     *
     * Returns null if not found or [fromNode] is not an [RTJsonNode.InternalNode]
     */
    protected fun <RTC : RTComponent> discoverOptionalChildByClass(
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        config: RTConfig,
        classFilter: KClass<RTC>
    ): RTC? {

        // An empty or non-internal node returns null before the factory is ever called.
        val children = (fromNode as? RTJsonNode.InternalNode)
            ?.takeUnless { it.isEmpty }
            ?.children ?: return null

        // The sequence is lazy, so the factory runs child by child and stops at the first one that
        // yields a match; later children are never built.
        return children.asSequence()
            .mapNotNull { child -> factory.createFromNode(child, classFilter) }
            .firstOrNull()
    }

    /**
     * Will return a single child of type [classFilter] of this RTComponent.
     *
     * Crashes if not found or [fromNode] is not an [RTJsonNode.InternalNode]
     */
    protected fun <RTC : RTComponent> discoverMandatoryChildByClass(
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        config: RTConfig,
        classFilter: KClass<RTC>
    ): RTC {

        // The thrown message names the class's canonical name and the whole node.
        return discoverOptionalChildByClass(fromNode, factory, config, classFilter)
            ?: throw IllegalArgumentException("Mandatory child \"${classFilter.java.canonicalName}\" not found. Node=$fromNode")
    }

    protected fun <RTC : RTComponent> hasChildOfClass(
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        config: RTConfig,
        classFilter: KClass<RTC>
    ): Boolean {
        // Builds the first matching child in full only to test for it, so the cost equals a
        // discoverOptionalChildByClass call.
        return discoverOptionalChildByClass(fromNode, factory, config, classFilter) != null
    }

    /**
     * Creates entities for [components]. Consecutive components that yield text tokens
     * are merged into a single text entity; all other components get their own entities.
     */
    @JvmName("discoverAllChildrenOf")
    protected fun RTJsonNode.discoverAllChildren(factory: RTComponentFactory, config: RTConfig): List<RTComponent> =
        discoverAllChildren(this, factory, config)

    /**
     * These extension forms take the receiver as their first JVM parameter, which would clash with
     * the member overloads of the same name; JvmName gives each a distinct JVM name.
     */
    @JvmName("discoverChildrenByClassOf")
    protected fun <RTC : RTComponent> RTJsonNode.discoverChildrenByClass(
        factory: RTComponentFactory,
        config: RTConfig,
        classFilter: KClass<RTC>
    ): List<RTC> = discoverChildrenByClass(this, factory, config, classFilter)

    @JvmName("discoverMandatoryChildByClassOf")
    protected fun <RTC : RTComponent> RTJsonNode.discoverMandatoryChildByClass(
        factory: RTComponentFactory,
        config: RTConfig,
        classFilter: KClass<RTC>
    ): RTC = discoverMandatoryChildByClass(this, factory, config, classFilter)

    /**
     * Lets a subclass write children.createEntities(meta, factory, config) on a list of
     * components.
     */
    @JvmName("createEntitiesOf")
    protected fun List<RTComponent>.createEntities(
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> = createEntities(this, meta, factory, config)

    /**
     * Walks the components in order and keeps a pending run of tokens. For example, [span, link,
     * X, span], where X yields no tokens, gives three entities: a Text entity for the first span
     * and the link, then X's entities, then a Text entity for the last span.
     */
    protected fun createEntities(
        components: List<RTComponent>,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {

        val entities: MutableList<RTEntity> = ArrayList()
        val currentTextTokens: MutableList<TextToken> = ArrayList()

        for (component in components) {
            // Each component is flattened by itself, so a component whose own flattening yields no
            // tokens is treated as a non-text component.
            val textTokens = collectTextTokens(
                components = listOf(component),
                meta = meta,
                factory = factory,
                config = config
            )

            // This also covers a Break when newline replacement is off, and a span whose children
            // yield no tokens; each ends the current run.
            if (textTokens.isEmpty()) {
                // The pending run is flushed before the non-text entities, so the output keeps the
                // input order.
                if (currentTextTokens.isNotEmpty()) {
                    entities += createTextEntityFromTokens(currentTextTokens, meta = meta)
                    currentTextTokens.clear()
                }
                entities += factory.createEntities(component, meta.copyWith(component))
            } else {
                currentTextTokens += textTokens
            }
        }

        // Flushes any run that reaches the end of the list.
        if (currentTextTokens.isNotEmpty()) {
            entities += createTextEntityFromTokens(currentTextTokens, meta = meta)
            currentTextTokens.clear()
        }

        return entities
    }

    private fun createTextEntityFromTokens(
        tokens: List<TextToken>,
        meta: RTEntityMeta
    ): RTEntity.Text {

        // The id is built from the tokens' componentIds: the first one seeds it and each later one
        // is combined with xor. A single-token run therefore takes that token's componentId as its
        // id.
        val mangledParent: String = tokens.fold("") { acc, token ->
            if (acc.isEmpty()) {
                token.componentId
            } else {
                return@fold acc.xor(token.componentId)
            }
        }

        // The tokens are copied because the caller clears its list right after this call; without
        // the copy, the entity's tokens would be emptied.
        return RTEntity.Text(
            id = mangledParent,
            anchorIds = meta.anchorIds,
            tokens = ArrayList(tokens),
            alignment = meta.extractTextAlignment(),
            scopes = meta.extractScopes(),
        )
    }

    /**
     * Recursive flattening: each case extends meta with its component, so a token carries the
     * context of every span that encloses it.
     */
    private fun collectTextTokens(
        components: List<RTComponent>,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<TextToken> {

        val result: MutableList<TextToken> = mutableListOf()
        for (component in components) {
            when (component) {
                is RTComponent.Undefined.Text -> {
                    result.add(
                        component.asTextToken(meta = meta.copyWith(component))
                    )
                }

                is RTComponent.Span.WithChildren -> {
                    // A span's children are flattened with the span's meta; children that fall
                    // into the else branch add nothing and are lost from the output.
                    result.addAll(
                        collectTextTokens(
                            components = component.children,
                            meta = meta.copyWith(component),
                            factory = factory,
                            config = config
                        )
                    )
                }

                is RTComponent.Span.Text -> {
                    result.add(
                        component.asTextToken(meta.copyWith(component))
                    )
                }

                is RTComponent.Link -> {
                    result.add(component.asTextToken(meta.copyWith(component)))
                }

                is RTComponent.Tooltip -> {
                    val mangledMeta = meta.copyWith(component)
                    // Tooltip content is built into full entities through the entity factory and
                    // carried inside the tooltip's token.
                    val content = factory.createEntities(component.content, mangledMeta)
                    result.add(
                        component.asTextToken(
                            meta = mangledMeta,
                            content = content
                        )
                    )
                }

                is RTComponent.Break -> {
                    // A break becomes a newline token only when the config asks for it; otherwise
                    // it adds no token.
                    if (config.brTreatment.replaceWithNewLineInText)
                        result.add(
                            TextToken.Normal(
                                text = "\n",
                                style = meta.copyWith(component).extractTextTokenStyle(),
                                componentId = component.uuid
                            )
                        )
                }

                else -> Unit
            }
        }
        // The list holds one token per text, link or tooltip component, all tokens of nested
        // spans, and a break's newline when enabled.
        return result
    }

}
