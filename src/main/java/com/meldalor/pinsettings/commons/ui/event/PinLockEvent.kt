/*
 * Sealed set of PIN lock outcomes; only SignedOut carries data, its Reason, so it is a class
 * rather than a singleton object.
 */
package com.meldalor.pinsettings.commons.ui.event

sealed class PinLockEvent {

    object PinAuthenticationSucceeded : PinLockEvent()

    object PinAuthenticationFailed : PinLockEvent()

    class SignedOut(val reason: Reason) : PinLockEvent() {

        enum class Reason {
            MANUAL,
            TOO_MANY_AUTHENTICATION_ATTEMPTS
        }
    }
}
