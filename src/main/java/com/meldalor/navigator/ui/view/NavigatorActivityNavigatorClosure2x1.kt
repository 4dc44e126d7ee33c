/*
 * Adapts a no-argument callback so invoking it calls tryToExit on the given activity.
 */
package com.meldalor.navigator.ui.view

internal class NavigatorActivityNavigatorClosure2x1(private val activity: NavigatorActivity) : () -> Unit {
    override fun invoke() = activity.tryToExit()
}
