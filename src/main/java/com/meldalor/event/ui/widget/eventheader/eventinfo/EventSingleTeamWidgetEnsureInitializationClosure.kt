/*
 * Provides a mutable property reference to the clock property of an EventSingleTeamWidget. get and
 * set cast the stored receiver and then read or assign clock. set also casts the value to IClock,
 * so passing any other type throws ClassCastException. The name, signature and owner describe that
 * property for reflection.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import com.meldalor.data.controller.contract.IClock

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventSingleTeamWidgetEnsureInitializationClosure(receiver: EventSingleTeamWidget) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? = (receiver as EventSingleTeamWidget).clock

    override fun set(value: Any?) {
        (receiver as EventSingleTeamWidget).clock = value as IClock
    }

    override val name: String get() = "clock"

    override fun getSignature() = "getClock()Lcom/meldalor/data/controller/contract/IClock;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventSingleTeamWidget::class.java)
}
