/*
 * Stateless singleton callback for a LineClassicEventVO that does nothing when invoked.
 */
package com.meldalor.line.impl.fon.ui.widget

import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO

internal object LineClassicEventWidgetClickListener : (LineClassicEventVO) -> Unit {
    override fun invoke(event: LineClassicEventVO) = Unit
}
