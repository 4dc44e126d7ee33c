package com.meldalor.event.impl.ui.view

/**
 * Stateless, parameterless function object, and calling it has no effect at all.
 */
object RemovePortraitRunnable2 : () -> Unit {
    override fun invoke() {
        // no-op listener
    }
}
