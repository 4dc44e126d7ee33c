/*
 * Forces bet placement on the cart fragment's keyboard, reaching the fragment through three outer
 * links.
 */
package com.meldalor.ui.view.fragment

class ConfirmChangesAction(private val outer: ConfirmChangesHandler) : () -> Unit {
    override fun invoke() {
        outer.outer.outer.outer.keyboardFragment.forcePlaceBet()
    }
}
