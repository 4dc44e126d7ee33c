/*
 * Persists the id of the current custom splash type in SharedPreferences, accepting only types
 * listed in supportedSplashTypes. Every write and removal goes through the single key below.
 */
package com.meldalor.core.commons.ui.customsplash

import android.content.SharedPreferences

import com.meldalor.core.api.ui.customsplash.ICustomSplashManager
import com.meldalor.core.api.ui.customsplash.ICustomSplashType

class CustomSplashManager(private val prefs: SharedPreferences,
                          private val supportedSplashTypes: List<ICustomSplashType>) : ICustomSplashManager {

    override fun updateCurrentCustomSplashType(splashType: ICustomSplashType?) {
        // Null and unsupported types both clear the stored id rather than keeping an old one.
        // Membership uses the list's contains, so it follows the types' equals.
        when (splashType) {
            null -> removeCurrentCustomSplashType()
            in supportedSplashTypes -> prefs.edit().putString(KEY_SUPPORTED_SPLASH_TYPE, splashType.id).apply()
            else -> removeCurrentCustomSplashType()
        }
    }

    override fun removeCurrentCustomSplashType() {
        prefs.edit().remove(KEY_SUPPORTED_SPLASH_TYPE).apply()
    }

    override fun retrieveCurrentSavedCustomSplashId(): String? {
        // Returns null when no id has been stored.
        return prefs.getString(KEY_SUPPORTED_SPLASH_TYPE, null)
    }

    private companion object {
        @Deprecated("Remove after migration")
        private const val KEY_SUPPORTED_SPLASH_TYPE = "custom_splash_type"
    }
}
