package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.ConcurrentHashMap

internal object PaymentComponentRegistry {

    /**
     * Outer key is the payment id, inner key the component class; both maps are concurrent so
     * lookups from several threads are allowed.
     */
    private val components = ConcurrentHashMap<String, ConcurrentHashMap<Class<*>, Any>>()

    /**
     * @param paymentId id of payment to retrieve or create
     * @param clazz explicit type class
     * @param factory create instance of [Component] for particular [paymentId]
     */
    fun <Component : Any> getOrCreate(paymentId: String, clazz: Class<Component>, factory: (String) -> Component): Component {
        val paymentComponents = components.getOrPut(paymentId, ::ConcurrentHashMap)
        // ConcurrentHashMap.getOrPut is not atomic: two threads racing on a missing key may both
        // run the factory, and only one instance is kept.
        val component = paymentComponents.getOrPut(clazz) { factory(paymentId) }
        // The cast holds because each entry is stored under the class of the value the factory
        // returned for it.
        @Suppress("UNCHECKED_CAST")
        return component as Component
    }

    /**
     * @param paymentId id of payment to retrieve or create
     * @param factory create instance of [Component] for particular [paymentId]
     */
    inline fun <reified Component : Any> getOrCreate(paymentId: String, noinline factory: (String) -> Component): Component =
        getOrCreate(paymentId, Component::class.java, factory)

    /**
     * Drops every cached component of one payment; later getOrCreate calls build new instances.
     */
    fun removeComponents(paymentId: String) {
        components.remove(paymentId)
    }

    fun clear() {
        components.clear()
    }
}
