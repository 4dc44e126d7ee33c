/*
 * Mutable property reference to eventHeaderWidget on the EventFragment passed in as receiver. get
 * and set read and write that property directly, and set fails on any value that is not an
 * EventHeaderWidget. name, owner and signature describe the property to Kotlin reflection.
 */
package com.meldalor.event.ui.view

import com.meldalor.event.ui.widget.eventheader.EventHeaderWidget

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventFragmentObserveIncomingEventsClosure1x1(fragment: EventFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as EventFragment).eventHeaderWidget

    override fun set(value: Any?) {
        (receiver as EventFragment).eventHeaderWidget = value as EventHeaderWidget
    }

    override val name: String
        get() = "eventHeaderWidget"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventFragment::class.java)

    override fun getSignature(): String =
        "getEventHeaderWidget()Lcom/meldalor/event/ui/widget/eventheader/EventHeaderWidget;"

}
