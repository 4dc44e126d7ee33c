/*
 * Shared constants for the PIN screens: digit count, attempt limit, preference key.
 */
package com.meldalor.pinsettings.impl.ui.internal

internal object PinConst {
    const val PIN_LENGTH = 4
    const val PIN_AUTH_MAX_ATTEMPTS = 3
    const val KEY_SUGGEST_BIOMETRICS = "suggest_biometrics"
}
