/*
 * Parameterless singleton callback whose invoke does nothing and returns Unit.
 */
package com.meldalor.event.impl.ui.view

object RemovePortraitRunnable1 : () -> Unit {
    override fun invoke() {
        // no-op listener
    }
}
