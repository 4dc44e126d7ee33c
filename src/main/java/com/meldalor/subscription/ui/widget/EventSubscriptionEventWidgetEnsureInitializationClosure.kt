/*
 * Exposes the widget's clock property as a Kotlin mutable property reference. Reads and writes go
 * straight through to the widget passed as receiver, and the name, owner class and signature
 * identify the property for reflection.
 */
package com.meldalor.subscription.ui.widget

import com.meldalor.data.controller.contract.IClock
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the widget's `clock` property.
 */
internal class EventSubscriptionEventWidgetEnsureInitializationClosure(
    widget: EventSubscriptionEventWidget
) : MutablePropertyReference0(widget) {

    override fun get(): Any? {
        return (receiver as EventSubscriptionEventWidget).clock
    }

    /**
     * Casts the value to IClock, so a null or a value of another type throws rather than being
     * stored.
     */
    override fun set(value: Any?) {
        (receiver as EventSubscriptionEventWidget).clock = value as IClock
    }

    override val name: String
        get() = "clock"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EventSubscriptionEventWidget::class.java)
    }

    override fun getSignature(): String {
        return "getClock()Lcom/meldalor/data/controller/contract/IClock;"
    }
}
