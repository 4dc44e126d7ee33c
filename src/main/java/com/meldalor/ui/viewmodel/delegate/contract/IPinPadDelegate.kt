/*
 * Pin-pad input contract: each element click is passed along with callbacks that receive either a
 * new entry state or a pin string.
 */
package com.meldalor.ui.viewmodel.delegate.contract

import com.meldalor.data.model.PinEntryState
import com.meldalor.data.model.PinPadElement

interface IPinPadDelegate {

    val pinPadEntryState: PinEntryState
    fun onPinPadElementClick(element: PinPadElement, handleState: (PinEntryState) -> Unit, handlePin: (String) -> Unit)
    fun onPinPadClear()
}
