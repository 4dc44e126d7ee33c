/*
 * Declares the PIN and biometrics contract: creating, verifying and deleting the PIN, turning
 * biometrics on or off, choosing a PinTimeout and deciding whether an unlock is required.
 * Biometric state is exposed both as properties and, for programmatic enabling, as an RxJava
 * Observable.
 */
package com.meldalor.pinsettings.api.domain.provider

import com.meldalor.pinsettings.api.domain.data.PinTimeout

import io.reactivex.Observable

interface IPinCodeProvider {
    val isPinCreated: Boolean
    val isBiometricsEnabled: Boolean
    val rxIsBiometricsWasEnabledProgrammatically: Observable<Boolean>
    val pinTimeout: PinTimeout
    val biometricsLockRemainingTime: Long

    fun hasBiometricsEverBeenEnabled(): Boolean

    fun createPin(pin: String): Boolean
    /**
     * Callers that omit the argument pass false.
     */
    fun enableBiometrics(isSetProgrammatically: Boolean = false): Boolean
    fun disableBiometrics(): Boolean
    fun setPinTimeout(timeout: PinTimeout): Boolean
    fun verifyPin(code: String): Boolean
    fun deletePin(): Boolean

    fun updateBiometricsLockTime()
    fun notifyOnPinDisplayed()
    fun unlock(pin: String): Boolean
    fun notifyOnFold()
    fun requiresUnlock(): Boolean
}
