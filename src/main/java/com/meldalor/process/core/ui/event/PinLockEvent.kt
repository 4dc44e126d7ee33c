/*
 * Closed set of PIN and fingerprint lock outcomes; all but one are payload-free singletons.
 */
package com.meldalor.process.core.ui.event

sealed class PinLockEvent {
    object PinAuthenticationSucceeded : PinLockEvent()
    object FingerprintAuthenticationSucceeded : PinLockEvent()
    object PinAuthenticationFailed : PinLockEvent()
    object FingerprintLockout : PinLockEvent()
    object FingerprintAuthenticationFailed : PinLockEvent()
    object FingerprintPermanentLockout : PinLockEvent()
    /**
     * Plain class, not data class: it carries the reason, and two separate instances never compare
     * equal.
     */
    class SignedOut(val reason: Reason) : PinLockEvent() {
        enum class Reason {MANUAL, TOO_MANY_AUTHENTICATION_ATTEMPTS}
    }
}
