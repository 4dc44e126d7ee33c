/*
 * Common contract for PIN screens: read-only PIN LiveData with its setter, plus calls to check and
 * extend the session.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IBasePinCodeViewModel : IViewModel {
    val pinValue: LiveData<String>
    fun setPinValue(newPinValue: String)

    fun isSessionExpired(): Boolean

    fun extendGliSession()
}
