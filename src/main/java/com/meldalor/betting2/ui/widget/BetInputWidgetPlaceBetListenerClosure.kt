/*
 * Singleton zero-argument callback whose invoke performs no work.
 */
package com.meldalor.betting2.ui.widget

internal object BetInputWidgetPlaceBetListenerClosure :   () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
