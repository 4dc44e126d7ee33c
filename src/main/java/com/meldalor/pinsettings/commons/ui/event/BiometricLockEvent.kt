/*
 * Sealed set of biometric lock outcomes; each is a singleton object, so consumers can match every
 * case exhaustively with when.
 */
package com.meldalor.pinsettings.commons.ui.event

sealed class BiometricLockEvent {

    object BiometricAuthenticationSucceeded : BiometricLockEvent()

    object BiometricLockout : BiometricLockEvent()

    object BiometricAuthenticationFailed : BiometricLockEvent()

    object BiometricPermanentLockout : BiometricLockEvent()
}
