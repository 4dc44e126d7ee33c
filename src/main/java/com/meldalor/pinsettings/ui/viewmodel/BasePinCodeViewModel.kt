/*
 * Keeps the typed PIN in LiveData and turns input into submissions: once the text reaches four
 * characters, the first four go to the subclass's submitPin unless the caller disallowed automatic
 * submit.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider

import io.reactivex.Single

abstract class BasePinCodeViewModel(
    rx: RxEnvironment,
    protected val pinCodeProvider: IPinCodeProvider
) : BaseViewModelOld(rx),
    IBasePinCodeViewModel
{
    override val pinValue: MutableLiveData<String> = MutableLiveData("")

    override fun setPinValue(newPinValue: String) {
        setPinValue(newPinValue, false)
    }

    protected fun setPinValue(newPinValue: String, disallowAutomaticSubmit: Boolean) {
        // Skipping an unchanged value avoids notifying observers again with the same text.
        if (pinValue.value != newPinValue)
            pinValue.value = newPinValue

        // Once four digits are entered, the first four are submitted automatically
        if (newPinValue.length >= 4 && !disallowAutomaticSubmit)
            submitPin(newPinValue.take(4))
    }

    protected abstract fun submitPin(pinValue: String)

    // Runs the provider's unlock check with subscription on the I/O scheduler.
    protected fun verifyCurrentPin(pinValue: String): Single<Boolean> =
        pinCodeProvider
            .unlock(pinValue)
            .subscribeOn(rx.ioScheduler)
}
