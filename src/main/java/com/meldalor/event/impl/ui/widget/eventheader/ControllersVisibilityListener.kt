/*
 * Stores the new controller visibility and asks the widget to redraw its gradient with the current
 * quotes state, only when the value actually changed. Both values sit in Ref holders, so every
 * holder of the same Ref sees the update.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import kotlin.jvm.internal.Ref

/**
 * Listener для подписки изменений видимоси контроллеров
 */
internal class ControllersVisibilityListener(
    private val isControllersVisible: Ref.BooleanRef,
    private val widget: EventHeaderLandscapeWidget,
    private val quotesState: Ref.ObjectRef<EventStatsQuotesContainerWidget.QuotesState>
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        // обновляем значение видимости контроллеров
        if (isControllersVisible.element != isVisible) {
            isControllersVisible.element = isVisible
            widget.updateGradient(quotesState.element, isVisible)
        }
    }
}
