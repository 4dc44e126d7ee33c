/*
 * Serializable choice of what to do when the requested screen is already shown.
 */
package com.meldalor.navigation.android.screen.properties

import java.io.Serializable

sealed class OverrideSameScreenPolicy : Serializable {
    /**
     * These objects define neither equals nor readResolve, so a deserialized value is a new
     * instance: match it with an is check, not ==.
     */
    object DoNothing : OverrideSameScreenPolicy()
    object Replace : OverrideSameScreenPolicy()
    object OpenOnTop : OverrideSameScreenPolicy()

    companion object {
        /**
         * Holds the class's simple name, "OverrideSameScreenPolicy", as a key string.
         */
        val EXTRA: String = OverrideSameScreenPolicy::class.java.simpleName
    }
}
