/*
 * A click handler that ignores the view and runs the optional listener, doing nothing when it is
 * null.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.view.View

internal class SubmitClickHandler(
    private val listener: (() -> Unit)?
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        listener?.invoke()
    }
}
