/*
 * Caches one instance per Class for the whole process, building it lazily from the factory on the
 * first request. Calling clear drops every entry, so later calls build new instances.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.ConcurrentHashMap

internal object SingletonComponentRegistry {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    fun <Component : Any> getOrCreate(clazz: Class<Component>, factory: () -> Component): Component {
        return components.getOrPut(clazz) { factory.invoke() } as Component
    }

    /**
     * Reified overload that uses the type argument's class as the cache key.
     */
    inline fun <reified Component : Any> getOrCreate(noinline factory: () -> Component): Component {
        return getOrCreate(Component::class.java, factory)
    }

    fun clear() {
        components.clear()
    }
}
