/*
 * Serializable value holding two optional millisecond intervals and a popup flag; default builds a
 * fresh instance with both intervals null and the flag off.
 */
package com.meldalor.core.self.api.domain

import java.io.Serializable

data class ScopeSettings(
    val fullAuthIntervalMillis: Long?,
    val inactivityTimeoutMillis: Long?,
    val shouldShowLastSignInPopup: Boolean
) : Serializable {
    companion object {
        val default: ScopeSettings
            get() = ScopeSettings(
                fullAuthIntervalMillis = null,
                inactivityTimeoutMillis = null,
                shouldShowLastSignInPopup = false
            )
    }
}
