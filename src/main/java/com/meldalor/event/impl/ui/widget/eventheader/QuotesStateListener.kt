/*
 * Stores a new quotes state and asks the widget to update its gradient, skipping the call when the
 * state is equal to the stored one. Equality uses the state's equals. The controllers flag is read
 * from its Ref at call time, so it reflects whatever value was last written there.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import kotlin.jvm.internal.Ref

/**
 * Listener для подписки изменений состояния квотов
 * [EventStatsQuotesContainerWidget.QuotesState]
 */
internal class QuotesStateListener(
    private val quotesState: Ref.ObjectRef<EventStatsQuotesContainerWidget.QuotesState>,
    private val widget: EventHeaderLandscapeWidget,
    private val isControllersVisible: Ref.BooleanRef
) : (EventStatsQuotesContainerWidget.QuotesState) -> Unit {
    override fun invoke(newQuotesState: EventStatsQuotesContainerWidget.QuotesState) {
        // обновляем значение состояния котировок
        if (quotesState.element != newQuotesState) {
            quotesState.element = newQuotesState
            widget.updateGradient(quotesState.element, isControllersVisible.element)
        }
    }
}
