/*
 * Default flag values; only shouldShowTopEvents can change at runtime.
 */
package com.meldalor

object DefaultSettings {

    var shouldShowTopEvents: Boolean = true

    const val downgradeAcknowledged: Boolean = false
}
