/*
 * Error handler for the sensor and PIN query in initPinSettings; it drops the failure, leaving the
 * fingerprint row unchanged.
 */
package com.meldalor.ui.view.fragment

internal object PinSettingsFragmentInitPinSettingsClosure3 : (Throwable) -> Unit {

    override fun invoke(errorResult: Throwable) {
    }
}
