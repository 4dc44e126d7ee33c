/*
 * Widget click listener that takes a LineEventVO and does nothing.
 */
package com.meldalor.line.ui.widget

import com.meldalor.line.ui.holder.LineEventVO

internal object LineEventWidgetOnWidgetClickListenerClosure : Function1<LineEventVO, Unit> {
	override fun invoke(event: LineEventVO) = Unit
}
