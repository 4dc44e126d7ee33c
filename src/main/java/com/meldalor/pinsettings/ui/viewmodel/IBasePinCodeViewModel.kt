/*
 * Exposes the entered PIN as read-only LiveData plus one setter for new input.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IBasePinCodeViewModel : IViewModel {
    val pinValue: LiveData<String>

    fun setPinValue(newPinValue: String)
}
