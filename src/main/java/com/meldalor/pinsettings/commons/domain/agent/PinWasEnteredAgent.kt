/*
 * Holds an in-memory flag for whether the PIN was entered. PinCodeProvider.unlock sets it to true.
 * Nothing stores the flag, so each new instance starts false.
 */
package com.meldalor.pinsettings.commons.domain.agent

import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent

import javax.inject.Inject

class PinWasEnteredAgent @Inject constructor() : IPinWasEnteredAgent {

    private var pinWasEntered: Boolean = false

    override fun setPinWasEntered(isPinWasEntered: Boolean) {
        pinWasEntered = isPinWasEntered
    }

    override fun checkIfPinWasEntered(): Boolean = pinWasEntered

}
