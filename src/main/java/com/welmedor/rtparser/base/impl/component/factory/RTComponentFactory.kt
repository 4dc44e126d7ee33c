package com.welmedor.rtparser.base.impl.component.factory

import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.adapter.RTComponentAdapter
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import java.util.regex.Pattern
import kotlin.reflect.KClass

/**
 * Responsible for instantiating [RTComponent] subclasses from json nodes ([RTJsonNode])
 */
class RTComponentFactory(
    private val jsonParser: RTJsonParser,
    private val config: RTConfig,
    vararg adapters: RTComponentAdapter<*>
) {

    private val adapterByComponentName = createAdaptersMap(adapters)

    /**
     * Instantiates components from the children of [root] (or from [root] itself if it is a leaf).
     * Leaf text that looks like a URL is turned into a [RTComponent.Link]
     */
    fun createFromRoot(root: RTJsonNode): List<RTComponent> = when (root) {
        is RTJsonNode.InternalNode -> {
            // Leaves whose text fully matches the URL pattern become links. Non-leaf children and
            // non-matching leaves go through createFromNode unchanged, and mapNotNull drops
            // children that yield no component.
            root.children.mapNotNull { child ->
                if (child is RTJsonNode.Leaf) {
                    val pattern =
                        "((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)"
                    // The pattern is recompiled for every leaf child. Hoisting it would avoid
                    // repeated compilation without changing results.
                    val p: Pattern = Pattern.compile(pattern)
                    // A null text is matched as an empty string, which never matches, so such a
                    // leaf is created normally.
                    val str: String = child.text ?: ""
                    val m = p.matcher(str)
                    if (m.matches()) {
                        // Only Span.Text and Undefined.Text components are converted. Any other
                        // component built from a URL-like leaf is returned as-is.
                        createFromNode(child)?.let { component ->
                            when (component) {
                                is RTComponent.Span.Text -> RTComponent.Link(
                                    uuid = component.uuid,
                                    anchorId = component.anchorId,
                                    useAlias = null,
                                    url = component.text,
                                    caption = component.text,
                                    target = "target",
                                    null
                                )
                                is RTComponent.Undefined.Text -> RTComponent.Link(
                                    uuid = component.uuid,
                                    anchorId = component.anchorId,
                                    useAlias = null,
                                    url = component.text,
                                    caption = component.text,
                                    target = "target",
                                    null
                                )
                                else -> component
                            }
                        }
                    } else {
                        createFromNode(child)
                    }
                } else {
                    createFromNode(child)
                }
            }
        }
        is RTJsonNode.Leaf -> listOfNotNull(createFromNode(root))
    }

    /**
     * Tries to instantiate component from given [node].
     *
     * If [node] is a "div" with a single child that is not a "span" and [RTConfig.DivTreatment.discardStrategy] is
     * [RTConfig.DivTreatment.DiscardStrategy.DISCARD_DIVS_WITH_SINGLE_CHILD], the child is instantiated instead.
     *
     * **Returns null** if
     *  - Corresponding [RTComponentAdapter] is not registered
     *  - Error occurs while parsing [node] and [RTConfig.failOnNodeParseError] == false
     */
    fun createFromNode(node: RTJsonNode): RTComponent? {
        return createFromNode(node, RTComponent::class)
    }

    /**
     * Tries to instantiate component of class [RTC] from given [node]. Returns null otherwise.
     *
     * If [node] is a "div" with a single child that is not a "span" and [RTConfig.DivTreatment.discardStrategy] is
     * [RTConfig.DivTreatment.DiscardStrategy.DISCARD_DIVS_WITH_SINGLE_CHILD], the child is instantiated instead.
     *
     * **Returns null** if
     *  - Corresponding [RTComponentAdapter] is not registered
     *  - The adapter's component class is not a subclass of [classFilter]
     *  - Error occurs while parsing [node] and [RTConfig.failOnNodeParseError] == false
     */
    fun <RTC : RTComponent> createFromNode(node: RTJsonNode, classFilter: KClass<RTC>): RTC? {
        val componentName = node.componentName
        // An unregistered component name yields null instead of an error, whatever
        // failOnNodeParseError says.
        val adapter = adapterByComponentName[componentName] ?: return null

        // The filter is checked against the adapter's declared class before anything is built, so
        // nodes of an unwanted kind are never parsed.
        if (!classFilter.java.isAssignableFrom(adapter.componentClass.java)) {
            return null
        }

        // When failOnNodeParseError is true, adapter exceptions propagate to the caller. Otherwise
        // any Exception becomes null and the node is skipped.
        return if (config.failOnNodeParseError) {
            createFromNode(componentName, adapter, node, classFilter)
        } else {
            try {
                createFromNode(componentName, adapter, node, classFilter)
            } catch (e: Exception) {
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <RTC : RTComponent> createFromNode(
        componentJsonName: String?,
        adapter: RTComponentAdapter<*>,
        node: RTJsonNode,
        classFilter: KClass<RTC>
    ): RTC? {
        if (adapter.componentClass == RTComponent.Div::class &&
            config.divTreatment.discardStrategy == RTConfig.DivTreatment.DiscardStrategy.DISCARD_DIVS_WITH_SINGLE_CHILD
        ) {
            val children = (node as? RTJsonNode.InternalNode)?.children
            // A lone "span" child keeps its div. Any other single child replaces the div, and the
            // child goes back through the public overload, so it gets its own adapter lookup and
            // class filter and can unwrap further nested divs.
            if (children != null && children.size == 1 && children[0].componentName != "span") {
                return createFromNode(children[0], classFilter)
            }

        }
        // The unchecked cast is backed by the isAssignableFrom check in the public overload, which
        // rejects adapters whose component class is not a subclass of classFilter.
        return adapter.createComponent(componentJsonName, node, this, jsonParser, config) as RTC?
    }

    companion object {

        private fun createAdaptersMap(
            adapters: Array<out RTComponentAdapter<*>>
        ): Map<String?, RTComponentAdapter<*>> {
            val adapterByComponentNameMap = HashMap<String?, RTComponentAdapter<*>>()
            adapters.forEach { adapter ->
                registerAdapter(adapter, adapterByComponentNameMap)
            }
            return adapterByComponentNameMap
        }

        private fun registerAdapter(
            adapter: RTComponentAdapter<*>,
            adapterByComponentJsonName: MutableMap<String?, RTComponentAdapter<*>>
        ) {
            // Names share one flat map, including names from nested adapters, so a name claimed
            // twice anywhere in the tree fails construction with IllegalStateException.
            adapter.componentJsonNames.forEach { componentJsonName ->
                check(!adapterByComponentJsonName.containsKey(componentJsonName)) {
                    "Multiple adapters registered with name $componentJsonName"
                }
                adapterByComponentJsonName[componentJsonName] = adapter
            }
            // Nested adapters are registered recursively after their parent's names, under the
            // same uniqueness check.
            adapter.createNestedComponentAdapters().forEach { nestedAdapter ->
                registerAdapter(nestedAdapter, adapterByComponentJsonName)
            }
        }
    }

}
