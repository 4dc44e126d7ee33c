/*
 * Actions a screen calls to show, cancel or toggle the biometric prompt.
 */
package com.meldalor.pinsettings.impl.ui.delegate

interface IBiometricViewDelegate {

    fun cancelBiometricAuthentication()

    fun authenticateWithBiometric()

    fun toggleBiometricAuthentication()
}
