/*
 * Error handler for setPinTimeout; it drops the failure, so the status text keeps its previous
 * value.
 */
package com.meldalor.ui.view.fragment

internal object PinSettingsFragmentSaveSelectedTimeoutClosure2 : (Throwable) -> Unit {

    override fun invoke(errorResult: Throwable) {
    }
}
