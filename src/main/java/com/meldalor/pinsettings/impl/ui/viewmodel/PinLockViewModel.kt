/*
 * Drives the PIN lock screen. Each submitted PIN is checked through the base class's
 * verifyCurrentPin, and the outcome is reported as a one-shot PinLockEvent. The user is signed out
 * after repeated failures or on request. Biometric state is posted once at construction. A relay
 * records whether the user asked to turn biometrics on, so a later correct PIN can apply that
 * request. The screen's payload decides whether a correct PIN also deletes the stored PIN, and
 * both sign-out paths delete it before posting SignedOut.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.api.ui.data.PinLockPayload
import com.meldalor.pinsettings.commons.ui.event.PinLockEvent
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.pinsettings.impl.ui.state.BiometricLockState
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PinLockViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    pinCodeProvider: IPinCodeProvider,
    sessionRestrictionUC : ISessionRestrictionUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val pinCodeAgent: IPinWasEnteredAgent,
    biometricVMDelegate : IBiometricVMDelegate
) : BasePinCodeViewModel(schedulerProvider, scopesProvider, pinCodeProvider,sessionRestrictionUC), IPinLockViewModel,IBiometricVMDelegate by biometricVMDelegate {

    /**
     * Counts wrong PINs for this ViewModel instance only. It is never reset, so the failures need
     * not be consecutive, and the third one signs out.
     */
    private var authAttemptsCount = 0

    /**
     * Read from the saved state under the key "payload". Construction throws
     * UninitializedPropertyAccessException when the payload is absent, so the screen cannot start
     * without it.
     */
    private val payload: PinLockPayload = savedStateHandle["payload"] ?: throw UninitializedPropertyAccessException(
        PinLockPayload::class.java.canonicalName + " missing"
    )

    /**
     * Starts as false, so the value read with !! in submitPin is never null. Only
     * tryToEnableBiometrics sets it to true.
     */
    private val rxShouldTryToEnableBiometrics = BehaviorRelay.createDefault<Boolean>(false)

    override val event = SingleLiveEvent<PinLockEvent>()

    override val biometricsState: MutableLiveData<BiometricLockState> =
        MutableLiveData()

    init {
        biometricsState.postValue(
            BiometricLockState(
                isBiometricsEnabled = pinCodeProvider.isBiometricsEnabled,
                hasBiometricsEverBeenEnabled = pinCodeProvider.hasBiometricsEverBeenEnabled()
            )
        )
        pinCodeProvider.notifyOnPinDisplayed()
    }

    override fun submitPin(pinValue: String) {
        val pinValidationResult = verifyCurrentPin(pinValue)
        // Biometrics are switched on only if the user asked for it on this screen and biometrics
        // had been enabled at some point before.
        val shouldEnableBiometrics = rxShouldTryToEnableBiometrics.value!! && pinCodeProvider.hasBiometricsEverBeenEnabled()
        if (pinValidationResult) {
            event.postValue(PinLockEvent.PinAuthenticationSucceeded)
            if(shouldEnableBiometrics){
                pinCodeProvider.enableBiometrics(shouldEnableBiometrics)
            }
            // With a DISABLE_PIN payload, a correct PIN also removes the stored PIN.
            if(payload.type == PinLockPayload.Type.DISABLE_PIN){
                pinCodeProvider.deletePin()
            }
        } else {
            // Example: after two wrong PINs the count is 2. The third makes it 3, which meets the
            // limit and signs out with TOO_MANY_AUTHENTICATION_ATTEMPTS instead of posting
            // PinAuthenticationFailed.
            authAttemptsCount++
            if (authAttemptsCount >= 3) {
                signOut(PinLockEvent.SignedOut.Reason.TOO_MANY_AUTHENTICATION_ATTEMPTS)
            } else {
                event.postValue(PinLockEvent.PinAuthenticationFailed)
            }
        }
    }


    override fun signOut() {
        signOut(PinLockEvent.SignedOut.Reason.MANUAL)
    }

    override fun tryToEnableBiometrics() {
        rxShouldTryToEnableBiometrics.accept(true)
    }

    override fun disableBiometrics() {
        // Copies the current state so hasBiometricsEverBeenEnabled is kept. If no state has been
        // set yet, null is posted.
        biometricsState.postValue(biometricsState.value?.copy(isBiometricsEnabled = false))
        pinCodeProvider.disableBiometrics()
    }


    override fun updateBiometricsLockTimeout() {
        pinCodeProvider.updateBiometricsLockTime()
    }

    override fun markAsUnlock() {
        pinCodeAgent.setPinWasEntered(true)
    }

    private fun signOut(reason: PinLockEvent.SignedOut.Reason) {
        // When a session exists, the PIN is deleted and SignedOut is posted only after the
        // sign-out finishes. This happens whether the sign-out succeeds or fails, because
        // doAfterTerminate runs in both cases. The work runs on the io scheduler and is disposed
        // with the ViewModel's clear scope.
        if (sessionWatcher.isSignedIn) {
            sessionUpdater.signOut()
                .doAfterTerminate {
                    pinCodeProvider.deletePin()
                    event.postValue(PinLockEvent.SignedOut(reason))
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        } else {
            // With no session there is nothing to end, so the same cleanup runs at once.
            pinCodeProvider.deletePin()
            event.postValue(PinLockEvent.SignedOut(reason))
        }
    }

    /**
     * Applies the DISABLE_PIN rule without a PIN check, using the same deletion submitPin performs
     * after a correct PIN.
     */
    override fun checkDisablePin() {
        if(payload.type == PinLockPayload.Type.DISABLE_PIN){
            pinCodeProvider.deletePin()
        }
    }
}
