/*
 * Sub-event click listener that takes an event id and does nothing.
 */
package com.meldalor.line.ui.widget

internal object LineEventWidgetOnSubEventsClickListenerClosure : Function1<Int, Unit> {
	override fun invoke(eventId: Int) = Unit
}
