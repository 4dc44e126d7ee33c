/*
 * Returns the layout to its input state. A full-width button has its text and icon cleared, the
 * layout collapses it with fullWidth = false, and then InputStateRevertAction restores the
 * background and calls doFinally.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

internal class InputStateAction(
    private val layout: SubmittableInputAreaLayout,
    private val shouldAnimate: Boolean,
    private val inputBackground: Int,
    private val doFinally: () -> Unit
) : (SubmittableInputAreaLayout) -> Unit {

    override fun invoke(it: SubmittableInputAreaLayout) {
        val button = layout.requireButton()
        // Clearing happens only when the button is currently full width, before it shrinks.
        if (layout.isFullWidthButton(button)) {
            button.update(buttonText = null, buttonIcon = null, iconPadding = 0)
        }
        layout.setFullWidthButton(
            button = layout.requireButton(),
            fullWidth = false,
            animate = shouldAnimate,
            doAfterAnimation = InputStateRevertAction(
                layout = layout,
                inputBackground = inputBackground,
                doFinally = doFinally
            )
        )
    }
}
