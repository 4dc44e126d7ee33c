/*
 * Exposes PIN and fingerprint settings as LiveData for a screen, reading and writing them through
 * the injected provider. Construction starts three subscriptions that fill the timeout,
 * fingerprint availability and fingerprint enrollment; PIN state loads only when loadPinState is
 * called. Each action subscribes to a provider call, posts its result into the matching LiveData
 * and registers the subscription in rx.disposables.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.domain.data.PinTimeout
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.utils.applyUiSchedulers

import io.reactivex.rxkotlin.addTo

class PinSettingsViewModel(
    rx: RxEnvironment,
    val pinCodeProvider: IPinCodeProvider
) : BaseViewModelOld(rx), IPinSettingsViewModel {

    /**
     * Starts at IMMEDIATELY so observers see a value before the provider's stored timeout arrives;
     * the other three fields stay empty until their calls emit.
     */
    override val timeout = MutableLiveData<PinTimeout>(PinTimeout.IMMEDIATELY)
    override val isPinEnabled = MutableLiveData<Boolean>()
    override val isFingerprintAvailable = MutableLiveData<Boolean>()
    override val isFingerprintEnabled = MutableLiveData<Boolean>()

    init {
        pinCodeProvider.getPinTimeout()
            .applyUiSchedulers()
            .subscribe { timeout -> this.timeout.postValue(timeout) }
            .addTo(rx.disposables)

        pinCodeProvider.isSensorReady()
            .applyUiSchedulers()
            .subscribe { fingerprintAvailable ->
                isFingerprintAvailable.postValue(fingerprintAvailable)
            }
            .addTo(rx.disposables)

        pinCodeProvider.isFingerprintStored()
            .applyUiSchedulers()
            .subscribe { fingerprintEnabled ->
                isFingerprintEnabled.postValue(fingerprintEnabled)
            }
            .addTo(rx.disposables)
    }

    override fun loadPinState() {
        pinCodeProvider.isPinCreated()
            .applyUiSchedulers()
            .subscribe { isPinEnabled -> this.isPinEnabled.postValue(isPinEnabled) }
            .addTo(rx.disposables)
    }

    /**
     * The timeout LiveData changes only after the provider reports success, so a failed save
     * leaves the previous value shown.
     */
    override fun setPinTimeout(timeout: PinTimeout) {
        pinCodeProvider.setPinTimeout(timeout)
            .applyUiSchedulers()
            .doOnSuccess {
                this.timeout.postValue(timeout)
            }
            .subscribe()
            .addTo(rx.disposables)
    }

    /**
     * The provider's success flag is inverted: deleting the PIN successfully posts false, and a
     * failed delete posts true.
     */
    override fun disablePin() {
        pinCodeProvider.deletePin()
            .applyUiSchedulers()
            .subscribe { success -> isPinEnabled.postValue(!success) }
            .addTo(rx.disposables)
    }

    override fun enableFingerprint(enable: Boolean) {
        if (enable) {
            pinCodeProvider.createFingerprint()
                .applyUiSchedulers()
                .subscribe { isFingerprintEnabled ->
                    this.isFingerprintEnabled.postValue(isFingerprintEnabled)
                }
                .addTo(rx.disposables)
        } else {
            // As with disablePin, deletion success is inverted, so true from the provider marks
            // fingerprint as disabled.
            pinCodeProvider.deleteFingerprint()
                .applyUiSchedulers()
                .subscribe { isFingerprintDeletionSuccess ->
                    this.isFingerprintEnabled.postValue(!isFingerprintDeletionSuccess)
                }
                .addTo(rx.disposables)
        }
    }
}
