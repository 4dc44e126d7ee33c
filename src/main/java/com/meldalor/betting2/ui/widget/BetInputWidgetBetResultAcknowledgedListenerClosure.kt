/*
 * Singleton Boolean-taking callback; it ignores the immediately flag and does nothing.
 */
package com.meldalor.betting2.ui.widget

internal object BetInputWidgetBetResultAcknowledgedListenerClosure : (Boolean) -> Unit {
    override fun invoke(immediately: Boolean) {
        // do nothing
    }
}
