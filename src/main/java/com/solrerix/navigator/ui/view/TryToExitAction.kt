/*
 * Action that forwards each invocation to tryToExit on the given NavigatorActivity.
 */
package com.solrerix.navigator.ui.view

internal class TryToExitAction(private val receiver: NavigatorActivity) : () -> Unit {
    override fun invoke() {
        receiver.tryToExit()
    }
}
