/*
 * Error handler for the PIN switch's isPinCreated query; it drops the failure, so that switch
 * never gets its listener.
 */
package com.meldalor.ui.view.fragment

internal object PinSettingsFragmentSetupUiClosure6 : (Throwable) -> Unit {

    override fun invoke(errorResult: Throwable) {
    }
}
