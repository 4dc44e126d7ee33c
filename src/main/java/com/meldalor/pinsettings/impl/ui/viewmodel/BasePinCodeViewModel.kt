/*
 * Base for PIN-entry view models: it keeps the typed PIN in LiveData and auto-submits the first
 * four characters through the subclass's submitPin. Unlock checks and session queries are
 * delegated to IPinCodeProvider and ISessionRestrictionUC.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC

abstract class BasePinCodeViewModel(
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    protected val pinCodeProvider: IPinCodeProvider,
    protected val sessionRestrictionUC: ISessionRestrictionUC
) : BaseViewModel(scopesProvider, schedulerProvider), IBasePinCodeViewModel {

    override val pinValue: MutableLiveData<String> = MutableLiveData("")

    override fun setPinValue(newPinValue: String) {
        setPinValue(newPinValue, false)
    }

    /**
     * Passing true for disallowAutomaticSubmit lets subclasses update the field without triggering
     * submitPin.
     */
    protected fun setPinValue(newPinValue: String, disallowAutomaticSubmit: Boolean) {
        // Skips the LiveData write when the value is unchanged, so observers get no redundant
        // notification.
        if (pinValue.value != newPinValue) {
            pinValue.value = newPinValue
        }
        // Submits the first four digits as soon as they have been entered
        if (newPinValue.length >= 4 && !disallowAutomaticSubmit) {
            // Runs on every call with four or more characters, even when the value is unchanged;
            // for example, "12345" submits "1234".
            submitPin(newPinValue.take(4))
        }
    }

    protected fun verifyCurrentPin(pinValue: String): Boolean {
        return pinCodeProvider.unlock(pinValue)
    }

    protected abstract fun submitPin(pinValue: String)

    final override fun isSessionExpired(): Boolean {
        return sessionRestrictionUC.isSessionExpired()
    }

    final override fun extendGliSession() {
        sessionRestrictionUC.setGliSessionActive(false)
    }
}
