/*
 * Supplies a no-argument function object whose invocation has no effect.
 */
package com.meldalor.ui.view.fragment

internal object BetErrorFragmentSetupUiClosure1x3 : () -> Unit {
    override fun invoke() = Unit
}
