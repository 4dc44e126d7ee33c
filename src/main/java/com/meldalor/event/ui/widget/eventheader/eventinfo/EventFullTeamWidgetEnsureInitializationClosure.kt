/*
 * Acts as a mutable property reference bound to one widget's clock property. get and set read and
 * write that property on the stored receiver, while name, owner and signature identify it as
 * EventFullTeamWidget's clock.
 */
package com.meldalor.event.ui.widget.eventheader.eventinfo

import com.meldalor.data.controller.contract.IClock

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to EventFullTeamWidget.clock, used for its initialization check
internal class EventFullTeamWidgetEnsureInitializationClosure internal constructor(
	widget: EventFullTeamWidget
) : MutablePropertyReference0(widget) {

	override fun get(): Any? = (receiver as EventFullTeamWidget).clock

	/**
	 * The cast to IClock throws for null or for a value of any other type.
	 */
	override fun set(value: Any?) {
		(receiver as EventFullTeamWidget).clock = value as IClock
	}

	override val name: String
		get() = "clock"

	override fun getOwner(): KDeclarationContainer =
		Reflection.getOrCreateKotlinClass(EventFullTeamWidget::class.java)

	override fun getSignature(): String = "getClock()Lcom/meldalor/data/controller/contract/IClock;"
}
