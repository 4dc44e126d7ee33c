/*
 * Adds lock-screen events, whether a fingerprint is stored, fingerprint result handling and
 * sign-out to the shared PIN contract.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.data.model.FingerprintResult
import com.meldalor.process.core.ui.event.PinLockEvent

interface IPinLockViewModel : IBasePinCodeViewModel {

    val event: LiveData<PinLockEvent>

    val isFingerprintStored: LiveData<Boolean>

    fun handleFingerprintResult(result: FingerprintResult)

    fun signOut()
}
