/*
 * Interface for the controller that supplies the apply-settings button's touch listener and
 * reports when the overlay is shown and which value is chosen.
 */
package com.meldalor.betting.impl.ui.widget.factory

import android.view.View
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType

interface IApplyChangesOverlayWidgetController<V : View> {

    fun createApplySettingsButtonTouchListener(): View.OnTouchListener
    fun setOnOverlayShownListener(listener: () -> Unit)
    fun setOnValueSelectedListener(listener: (ApplyQuotesChangesType) -> Unit)
}
