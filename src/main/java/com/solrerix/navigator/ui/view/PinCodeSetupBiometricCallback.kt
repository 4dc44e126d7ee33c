/*
 * Dialog callback that ignores the dialog passed in and starts biometric authentication through
 * the delegate.
 */
package com.solrerix.navigator.ui.view

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.pinsettings.impl.ui.delegate.BiometricViewDelegate

internal class PinCodeSetupBiometricCallback(private val biometricViewDelegate: BiometricViewDelegate) :
    (IDialog) -> Unit {
    override fun invoke(dialog: IDialog) {
        biometricViewDelegate.authenticateWithBiometric()
    }
}
