/*
 * Models the scope settings reply. Gson fills the nested Settings from the JSON keys named in
 * SerializedName, and Settings turns the day and minute counts into milliseconds.
 */
package com.meldalor.core.commons.network.self.query

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

class ScopeSettingsResponse(
    private val result: String,
    val settings: Settings
) {

    /**
     * This is an exact, case-sensitive match, and settings is exposed whether or not it holds.
     */
    val isSuccess: Boolean
        get() = result == "scopeSettings"

    class Settings(
        @field:SerializedName("fullAuthInterval")
        private val fullAuthIntervalDays: Int,
        @field:SerializedName("inactivityTimeout")
        private val inactivityTimeoutMinutes: Int,
        @field:SerializedName("showLastLoginPopup")
        val shouldShowLastSignInPopup: Boolean
    ) {

        /**
         * For example, 30 days becomes 30 × 86,400,000 = 2,592,000,000 ms, and 15 inactivity
         * minutes become 900,000 ms.
         */
        val fullAuthIntervalMillis: Long
            get() = TimeUnit.MILLISECONDS.convert(fullAuthIntervalDays.toLong(), TimeUnit.DAYS)

        val inactivityTimeoutMillis: Long
            get() = TimeUnit.MILLISECONDS.convert(inactivityTimeoutMinutes.toLong(), TimeUnit.MINUTES)
    }
}
