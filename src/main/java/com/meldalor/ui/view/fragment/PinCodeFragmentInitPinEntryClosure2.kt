/*
 * Passed as the error callback when the fragment observes entryState.
 */
package com.meldalor.ui.view.fragment

internal object PinCodeFragmentInitPinEntryClosure2 : (Throwable) -> Unit {
    // Errors are ignored
    override fun invoke(throwable: Throwable) {}
}
