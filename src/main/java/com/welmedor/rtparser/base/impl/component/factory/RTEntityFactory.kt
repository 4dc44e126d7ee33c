/*
 * Builds a map from component class to adapter once, at construction, and then turns component
 * trees into RTEntity lists. Each component goes to the adapter registered for its exact runtime
 * class. Adapters get this factory passed in, so they can call createEntities again for child
 * components. Registration runs recursively through nested adapters and throws on a duplicate
 * class.
 */
package com.welmedor.rtparser.base.impl.component.factory

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.adapter.RTComponentAdapter
import kotlin.reflect.KClass

/**
 * Responsible for creating [RTEntity] from [RTComponent]s
 */

class RTEntityFactory(
    private val config: RTConfig,
    vararg adapters: RTComponentAdapter<*>
) {

    /**
     * Built once in the constructor; check makes construction throw IllegalStateException when two
     * adapters claim the same class.
     */
    private val adapterByComponentClass = createAdaptersMap(adapters)

    /**
     * Extracts data from root [RTComponent]s
     *
     * @return list of [RTEntity] in the same order as [components]
     */
    fun createEntitiesFromRoot(components: List<RTComponent>): List<RTEntity> {
        val entities = mutableListOf<RTEntity>()
        // Each root gets its own fresh RTEntityMeta. Results are flattened in component order, so
        // a root that yields no entities adds nothing.
        components.forEach { component -> entities += createEntities(component, RTEntityMeta()) }
        return entities
    }

    /**
     * Extracts data from [component] using corresponding [RTComponentAdapter]
     *
     * @param meta properties to be passed to resulting entities
     *
     * @return list of [RTEntity], empty if no adapter is registered for the component's class
     */
    fun <RTC : RTComponent> createEntities(component: RTC, meta: RTEntityMeta): List<RTEntity> {
        // The lookup uses the exact runtime class, so a subclass only resolves if it was
        // registered directly or as a direct sealed subclass of a registered class.
        @Suppress("UNCHECKED_CAST")
        val adapter = adapterByComponentClass[component::class] as RTComponentAdapter<RTC>? ?: return emptyList()

        @Suppress("UNCHECKED_CAST")
        return adapter.createEntities(component, meta, this, config) as List<RTEntity>
    }

    companion object {

        private fun createAdaptersMap(
            adapters: Array<out RTComponentAdapter<*>>
        ): Map<KClass<out RTComponent>, RTComponentAdapter<*>> {
            val adapterByComponentClass = HashMap<KClass<out RTComponent>, RTComponentAdapter<*>>()
            adapters.forEach { adapter -> registerAdapter(adapter, adapterByComponentClass) }
            return adapterByComponentClass
        }

        private fun registerAdapter(
            adapter: RTComponentAdapter<*>,
            adapterByComponentClass: MutableMap<KClass<out RTComponent>, RTComponentAdapter<*>>
        ) {
            val componentClass = adapter.componentClass
            check(!adapterByComponentClass.containsKey(componentClass)) {
                "Multiple adapters registered with class ${componentClass.java.canonicalName}"
            }
            adapterByComponentClass[componentClass] = adapter

            // sealedSubclasses lists direct subclasses only. These writes skip the duplicate
            // check, so they overwrite an adapter registered earlier for that subclass. An adapter
            // registered later for that subclass fails the check instead.
            componentClass.sealedSubclasses.forEach { subClass ->
                adapterByComponentClass[subClass] = adapter
            }

            // Nested adapters are registered after their parent and go through the same duplicate
            // check.
            adapter.createNestedComponentAdapters().forEach { nestedAdapter ->
                registerAdapter(nestedAdapter, adapterByComponentClass)
            }
        }
    }

}
