/*
 * Error handler that ignores the throwable and returns Unit, so the failure goes nowhere.
 */
package com.meldalor.ui.view.fragment

internal object CartInnerFragmentSetupObserversClosure18 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
