/*
 * Closed set of biometric prompt outcomes; UnknownError's constructor arguments are not kept as
 * properties, so callers cannot read them.
 */
package com.meldalor.pinsettings.commons.utils.data

sealed class BiometricPromptResult {
    object AuthenticationSucceeded : BiometricPromptResult()
    object AuthenticationFailed : BiometricPromptResult()
    object Lockout : BiometricPromptResult()
    object PermanentLockout : BiometricPromptResult()
    class UnknownError(errorCode: Int, errString: CharSequence) : BiometricPromptResult()
}
