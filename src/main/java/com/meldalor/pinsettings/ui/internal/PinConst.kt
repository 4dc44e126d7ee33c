/*
 * Holds the fixed PIN length and the allowed authentication attempt count.
 */
package com.meldalor.pinsettings.ui.internal

internal object PinConst {
    const val PIN_LENGTH = 4
    const val PIN_AUTH_MAX_ATTEMPTS = 3
}
