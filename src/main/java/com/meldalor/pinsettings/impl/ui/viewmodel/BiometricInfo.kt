/*
 * Immutable holder for three biometric flags: enabled, locked by timeout, and set
 * programmatically.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

internal data class BiometricInfo(
    val isEnabled: Boolean,
    val isLockedByTimeout: Boolean,
    val isSetProgrammatically: Boolean
)
