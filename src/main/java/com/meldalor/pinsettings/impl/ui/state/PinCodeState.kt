/*
 * Holds two flags for the PIN option: whether it is shown and whether it is enabled.
 */
package com.meldalor.pinsettings.impl.ui.state

data class PinCodeState(
    val isVisible: Boolean,
    val isEnabled: Boolean,
)
