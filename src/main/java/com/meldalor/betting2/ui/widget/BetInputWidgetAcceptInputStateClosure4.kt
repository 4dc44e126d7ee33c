/*
 * Shows an erroneous input state's error description under the widget, either at once or after a
 * delay whose runnable is kept on the widget.
 */
package com.meldalor.betting2.ui.widget

internal class BetInputWidgetAcceptInputStateClosure4(
    private val widget: BetInputWidget,
    private val state: BetInputStateVO.Input
) : () -> Unit {

    override fun invoke() {
        // State must be Input.Erroneous or this cast throws ClassCastException; after it succeeds,
        // state is smart-cast, so the else branch needs no cast.
        if ((state as BetInputStateVO.Input.Erroneous).showWithDelay) {
            val runnable = Runnable {
                widget.showBottomTexts(
                    (state as BetInputStateVO.Input.Erroneous).errorDescription.get(widget.context),
                )
            }
            // Text appears 3000 ms later, and the runnable stays reachable through
            // widget.delayedRunnable.
            widget.postDelayed(runnable, 3000L)
            widget.delayedRunnable = runnable
        } else {
            widget.showBottomTexts(state.errorDescription.get(widget.context))
        }
    }
}
