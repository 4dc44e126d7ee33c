/*
 * Sealed set of fingerprint authentication outcomes, in which only a success carries a PIN.
 */
package com.meldalor.data.model

sealed class FingerprintResult {

    class AuthenticationSucceeded(val pin: String) : FingerprintResult()
    object AuthenticationFailed : FingerprintResult()

    object Lockout : FingerprintResult()
    object PermanentLockout : FingerprintResult()

    class UnknownError(errorCode: Int, errString: CharSequence) : FingerprintResult()
}
