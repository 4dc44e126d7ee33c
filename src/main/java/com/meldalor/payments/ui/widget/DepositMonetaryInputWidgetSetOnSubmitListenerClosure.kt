/*
 * Adapts an optional no-argument listener to a View callback; a null listener does nothing.
 */
package com.meldalor.payments.ui.widget

import android.view.View

internal class DepositMonetaryInputWidgetSetOnSubmitListenerClosure(private val listener: (() -> Unit)?) : (View) -> Unit {

    override fun invoke(view: View) {
        listener?.invoke()
    }
}
