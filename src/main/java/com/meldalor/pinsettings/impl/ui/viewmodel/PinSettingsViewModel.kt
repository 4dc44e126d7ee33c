/*
 * Backs the PIN settings screen. It exposes the PIN timeout, a PIN on/off state and a biometric
 * switch state, and writes the user's choices back to the PIN code provider. Two relays hold the
 * current values: one holds biometric info (enabled, locked by timeout, set programmatically) and
 * one holds whether a PIN exists. Combining them pushes the enabled flag to the provider and
 * renders BiometricState. A biometric lock lasts until a 30-second window has passed, after which
 * a timer clears the lock in the relay. Footer members are forwarded to the footer delegate.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.pinsettings.api.domain.data.PinTimeout
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.impl.R
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.pinsettings.impl.ui.state.BiometricState
import com.meldalor.pinsettings.impl.ui.state.PinCodeState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PinSettingsViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val pinCodeProvider: IPinCodeProvider,
    biometricVMDelegate: IBiometricVMDelegate,
    appMetaInfo: IAppMetaInfo,
    private val footerVMDelegate : IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulerProvider), IPinSettingsViewModel, IBiometricVMDelegate by biometricVMDelegate, IFooterVMDelegate by footerVMDelegate {

    /**
     * A missing "payload" entry makes construction throw. Its screenName is handed to the footer
     * delegate in init.
     */
    private val payload: PinSettingsPayload = savedStateHandle["payload"] ?: throw UninitializedPropertyAccessException(
        PinSettingsPayload::class.java.canonicalName + " missing"
    )

    /**
     * Shows TEN_MINUTES until init posts the provider's stored timeout.
     */
    override val timeout = MutableLiveData(PinTimeout.TEN_MINUTES)

    override val biometricState: MutableLiveData<BiometricState> = MutableLiveData()
    override val pinCodeState: MutableLiveData<PinCodeState> = MutableLiveData()

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in textual
     * order, and init subscribes to this relay. The lock flag is true while the provider's
     * biometricsLockRemainingTime is below 30000 ms: 12000 ms gives true and 30000 ms gives false.
     */
    private val rxBiometricsInfo =
        BehaviorRelay.createDefault(
            BiometricInfo(
                pinCodeProvider.isBiometricsEnabled,
                pinCodeProvider.biometricsLockRemainingTime < BIOMETRIC_LOCK_TIME_MILLIS,
                false
            )
        )

    /**
     * True when a PIN exists. Both the PIN state and the biometric switch follow this value.
     */
    private val rxPinEnabled = BehaviorRelay.createDefault(pinCodeProvider.isPinCreated)

    init {
        setScreen(payload.screenName)

        // Only changes of the programmatic flag get past distinctUntilChanged. Each change
        // rebuilds the info from the provider and feeds it into rxBiometricsInfo.
        pinCodeProvider
                .rxIsBiometricsWasEnabledProgrammatically
                .distinctUntilChanged()
                .map { isSetProgrammatically -> BiometricInfo(
                    pinCodeProvider.isBiometricsEnabled,
                    pinCodeProvider.biometricsLockRemainingTime < BIOMETRIC_LOCK_TIME_MILLIS,
                    isSetProgrammatically
                ) }
                .doOnNext(rxBiometricsInfo)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)

        // The first PinCodeState flag is false only for the FON_GR app variant. The second mirrors
        // whether a PIN exists.
        rxPinEnabled.map { PinCodeState(appMetaInfo.appVariant != AppVariant.FON_GR,it) }.subscribeTo(pinCodeState)

        // Runs whenever either relay emits, so every PIN or biometric change also re-applies
        // enable or disable to the provider. When biometrics are off and still locked, each such
        // emission starts a timer to clear the lock.
        Observables.combineLatest(rxBiometricsInfo, rxPinEnabled).map {(biometricInfo, isPinEnabled) ->
            if (biometricInfo.isEnabled)
                pinCodeProvider.enableBiometrics()
            else {
                pinCodeProvider.disableBiometrics()
                if (biometricInfo.isLockedByTimeout)
                    updateAfterUnlocking()
            }

            biometricState.postValue(mapBiometricState(biometricInfo, isPinEnabled))
        }.subscribe().addTo(scopesProvider.onClearDisposables)

        timeout.postValue(pinCodeProvider.pinTimeout)
    }

    /**
     * Re-reads the PIN and biometric values from the provider, keeping only the programmatic flag
     * from the current relay value.
     */
    override fun loadState() {
        rxPinEnabled.accept(pinCodeProvider.isPinCreated)

        rxBiometricsInfo.value?.let { biometricInfo ->
            rxBiometricsInfo.accept(
                BiometricInfo(
                    pinCodeProvider.isBiometricsEnabled,
                    pinCodeProvider.biometricsLockRemainingTime < BIOMETRIC_LOCK_TIME_MILLIS,
                    biometricInfo.isSetProgrammatically
                )
            )
        }
    }

    override fun setPinTimeout(timeout: PinTimeout) {
        // The LiveData is updated only when the provider reports that the stored value changed.
        val isPinTimeoutChanged = pinCodeProvider.setPinTimeout(timeout)
        if (isPinTimeoutChanged)
            this.timeout.postValue(timeout)
    }

    override fun disablePin() {
        // The relay becomes false when deletePin returns true, and stays true when it returns
        // false.
        rxPinEnabled.accept(!pinCodeProvider.deletePin())
    }

    override fun enableFingerprint(enable: Boolean) {
        // Replaces only the enabled flag. The provider write happens in the combined stream set up
        // in init.
        rxBiometricsInfo.value?.let { biometricInfo ->
            rxBiometricsInfo.accept(
                BiometricInfo(
                    enable,
                    pinCodeProvider.biometricsLockRemainingTime < BIOMETRIC_LOCK_TIME_MILLIS,
                    biometricInfo.isSetProgrammatically
                )
            )
        }
    }

    override fun updateBiometricsInfo() {
        pinCodeProvider.updateBiometricsLockTime()
    }

    private fun updateAfterUnlocking() {
        // Example: with biometricsLockRemainingTime at 12000 ms the wait is 18000 ms. After that,
        // the relay gets the same info with isLockedByTimeout set to false, which re-renders the
        // switch as usable. At 30000 ms or more the wait is not positive, so no timer starts.
        val waitMillis = BIOMETRIC_LOCK_TIME_MILLIS - pinCodeProvider.biometricsLockRemainingTime
        if (waitMillis > 0) {
            Completable
                .timer(waitMillis, TimeUnit.MILLISECONDS)
                .doOnComplete {
                    rxBiometricsInfo.value?.let { biometricInfo ->
                        rxBiometricsInfo.accept(
                            BiometricInfo(
                                biometricInfo.isEnabled,
                                false,
                                biometricInfo.isSetProgrammatically
                            )
                        )
                    }
                }
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    private fun mapBiometricState(biometricInfo: BiometricInfo, isPinEnabled: Boolean): BiometricState {
        // The lock counts only while biometrics are off. For example, enabled false, locked true
        // and PIN on gives a disabled, unchecked switch with the lock description, while enabled
        // true ignores the lock.
        val isLocked = biometricInfo.isEnabled.not() && biometricInfo.isLockedByTimeout
        // Without a PIN the switch is disabled and unchecked, whatever the biometric info says.
        val isDisabled = isLocked || isPinEnabled.not()
        return BiometricState(
            title = IStringVO.Resource(R.string.pin_settings_enter_by_biometric),
            description = if (isLocked)
                IStringVO.Resource(R.string.pin_settings_enter_by_biometric_lock_description) else null,
            isChecked = biometricInfo.isEnabled && isPinEnabled,
            isEnabled = isDisabled.not(),
            isSetProgrammatically = biometricInfo.isSetProgrammatically
        )
    }

    override val footerState: LiveData<FooterState>
        get() = footerVMDelegate.footerState

    override val rxFooterState: Observable<FooterState>
        get() = footerVMDelegate.rxFooterState

    override fun changeFooterType(type: FooterType) {
        footerVMDelegate.changeFooterType(type)
    }

    override fun setScreen(screen: ScreenKind) {
        footerVMDelegate.setScreen(screen)
    }

    companion object {
        /**
         * The length of the lock window, compared against biometricsLockRemainingTime in every
         * BiometricInfo built here and used to compute the unlock delay.
         */
        private const val BIOMETRIC_LOCK_TIME_MILLIS = 30000L // 30s
    }
}
