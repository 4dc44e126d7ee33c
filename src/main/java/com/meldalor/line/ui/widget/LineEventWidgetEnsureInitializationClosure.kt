/*
 * Bound mutable property reference to the clock of the given LineEventWidget: get and set read and
 * write that widget's clock, and set throws a ClassCastException unless the value is an IClock.
 */
package com.meldalor.line.ui.widget

import com.meldalor.data.controller.contract.IClock
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LineEventWidgetEnsureInitializationClosure(
	widget: LineEventWidget
) : MutablePropertyReference0(widget) {

	override fun get(): Any? = (receiver as LineEventWidget).clock

	override fun set(value: Any?) {
		(receiver as LineEventWidget).clock = value as IClock
	}

	override val name: String
		get() = "clock"

	/**
	 * Owner and signature describe the property for reflection: the declaring class and the JVM
	 * descriptor of its getter.
	 */
	override fun getOwner(): KDeclarationContainer =
		Reflection.getOrCreateKotlinClass(LineEventWidget::class.java)

	override fun getSignature(): String = "getClock()Lcom/meldalor/data/controller/contract/IClock;"
}
