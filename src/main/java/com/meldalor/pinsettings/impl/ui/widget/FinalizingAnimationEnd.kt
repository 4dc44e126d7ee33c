/*
 * Animation-end callback that runs the caller's listener first, then notifies the widget, passing
 * nothing.
 */
package com.meldalor.pinsettings.impl.ui.widget

internal class FinalizingAnimationEnd(
    private val onAnimationFinished: () -> Unit,
    private val widget: PinEntriesWidget
) : () -> Unit {

    override fun invoke() {
        onAnimationFinished.invoke()
        widget.notifyAnimationFinished()
    }
}
