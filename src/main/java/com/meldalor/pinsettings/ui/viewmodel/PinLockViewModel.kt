/*
 * Unlocks with a PIN or fingerprint and publishes each outcome as a one-shot PinLockEvent. At
 * construction it loads, on the io scheduler, whether a fingerprint is stored. submitPin checks
 * entries through the base class and counts failures. Reaching three failures, or calling signOut
 * manually, ends the session and deletes the stored PIN before SignedOut is posted. Every
 * subscription is added to rx.disposables, and pin pad behaviour comes from
 * PinPadViewModelDelegate.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.model.FingerprintResult
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.ui.viewmodel.delegate.IPinPadViewModelDelegate
import com.meldalor.pinsettings.ui.viewmodel.delegate.PinPadViewModelDelegate
import com.meldalor.process.core.ui.event.PinLockEvent

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class PinLockViewModel(
    rx: RxEnvironment,
    val sessionUpdater: ISessionController.Updater,
    pinCodeProvider: IPinCodeProvider
) : BasePinCodeViewModel(rx, pinCodeProvider), IPinLockViewModel, IPinPadViewModelDelegate by PinPadViewModelDelegate() {

    override val event = SingleLiveEvent<PinLockEvent>()

    override val isFingerprintStored = MutableLiveData<Boolean>()

    init {
        pinCodeProvider.isFingerprintStored()
            .subscribeOn(rx.ioScheduler)
            .subscribe { isStored -> isFingerprintStored.postValue(isStored) }
            .addTo(rx.disposables)
    }

    /**
     * Counts failed PIN submissions for the life of this view model. A success does not reset it,
     * so the failures need not be consecutive: fail, succeed, fail, fail signs out on the last
     * one.
     */
    private var authAttemptsCount: Int = 0

    override fun submitPin(pinValue: String) {
        verifyCurrentPin(pinValue)
            .subscribe { isUnlocked ->
                if (isUnlocked) {
                    event.postValue(PinLockEvent.PinAuthenticationSucceeded)
                } else {
                    // The first two failures post PinAuthenticationFailed. The third brings the
                    // count to 3 and signs out without posting a failure.
                    authAttemptsCount++
                    // Too many failed attempts end the session
                    if (authAttemptsCount >= 3) {
                        signOut(PinLockEvent.SignedOut.Reason.TOO_MANY_AUTHENTICATION_ATTEMPTS)
                    } else {
                        event.postValue(PinLockEvent.PinAuthenticationFailed)
                    }
                }
            }
            .addTo(rx.disposables)
    }

    override fun handleFingerprintResult(result: FingerprintResult) {
        // Any other fingerprint result posts no event.
        when (result) {
            is FingerprintResult.AuthenticationSucceeded -> event.postValue(PinLockEvent.FingerprintAuthenticationSucceeded)
            is FingerprintResult.AuthenticationFailed -> event.postValue(PinLockEvent.FingerprintAuthenticationFailed)
            is FingerprintResult.Lockout -> event.postValue(PinLockEvent.FingerprintLockout)
            is FingerprintResult.PermanentLockout -> event.postValue(PinLockEvent.FingerprintPermanentLockout)
            else -> Unit
        }
    }

    override fun signOut(): Unit = signOut(PinLockEvent.SignedOut.Reason.MANUAL)

    private fun signOut(reason: PinLockEvent.SignedOut.Reason) {
        // Because of flatMap, the PIN is deleted only after sign-out emits, and SignedOut is
        // posted only after the deletion emits.
        sessionUpdater.signOut()
            .flatMap { pinCodeProvider.deletePin() }
            .subscribeOn(rx.ioScheduler)
            .subscribeBy { event.postValue(PinLockEvent.SignedOut(reason)) }
            .addTo(rx.disposables)
    }
}
