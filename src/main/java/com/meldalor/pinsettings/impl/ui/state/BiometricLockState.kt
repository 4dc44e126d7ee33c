/*
 * Holds two biometric flags: whether biometrics are on now, and whether they ever were.
 */
package com.meldalor.pinsettings.impl.ui.state

data class BiometricLockState(
    val isBiometricsEnabled: Boolean,
    val hasBiometricsEverBeenEnabled: Boolean
)
