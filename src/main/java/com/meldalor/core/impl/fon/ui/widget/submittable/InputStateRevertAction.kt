/*
 * Runs after the button collapses: it sets the layout background to inputBackground, then calls
 * doFinally.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

internal class InputStateRevertAction(
    private val layout: SubmittableInputAreaLayout,
    private val inputBackground: Int,
    private val doFinally: () -> Unit
) : () -> Unit {

    override fun invoke() {
        layout.setBackgroundColor(inputBackground)
        doFinally()
    }
}
