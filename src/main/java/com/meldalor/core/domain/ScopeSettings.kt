/*
 * Serializable session-timing settings with nullable intervals. getDefault supplies a fallback
 * where both intervals are null and the popup flag is false.
 */
package com.meldalor.core.domain

import java.io.Serializable

data class ScopeSettings(
    val fullAuthIntervalMillis: Long?,
    val inactivityTimeoutMillis: Long?,
    val shouldShowLastSignInPopup: Boolean
) : Serializable {

    companion object {
        fun getDefault(): ScopeSettings = ScopeSettings(
            fullAuthIntervalMillis = null,
            inactivityTimeoutMillis = null,
            shouldShowLastSignInPopup = false
        )
    }
}
