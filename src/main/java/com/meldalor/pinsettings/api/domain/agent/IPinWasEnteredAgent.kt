/*
 * Stores and reads back a flag saying whether the PIN was entered.
 */
package com.meldalor.pinsettings.api.domain.agent

interface IPinWasEnteredAgent {
    fun setPinWasEntered(wasEntered: Boolean)
    fun checkIfPinWasEntered(): Boolean
}
