/*
 * Wraps a TabletSuperexpressContextFragment as a one-argument function that hands each money-input
 * keyboard event to the fragment's keyboardUiEventListener.
 */
package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent

internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x9(private val fragment: TabletSuperexpressContextFragment) :
    (MoneyInputKeyboardUiEvent) -> Unit {

    override fun invoke(event: MoneyInputKeyboardUiEvent) {
        fragment.keyboardUiEventListener(event)
    }
}
