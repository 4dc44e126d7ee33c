/*
 * Supplies a no-argument function object that does nothing when invoked.
 */
package com.meldalor.ui.view.fragment

internal object BetErrorFragmentReadyHandleClosure : () -> Unit {
    override fun invoke() = Unit
}
