/*
 * Animation-end callback that runs the caller's listener, removes the widget's color filter, then
 * notifies the widget with the filled-entry count captured at construction.
 */
package com.meldalor.pinsettings.impl.ui.widget

internal class PartialSuccessAnimationEnd(
        private val onAnimationFinished: () -> Unit,
        private val widget: PinEntriesWidget,
        private val currentFilledEntriesCount: Int
) : () -> Unit {

    override fun invoke() {
        onAnimationFinished.invoke()
        widget.clearColorFilter()
        widget.notifyAnimationFinished(currentFilledEntriesCount)
    }
}
