/*
 * Response carrying scope settings. isSuccess() checks that result is exactly "scopeSettings", and
 * the nested Settings converts its raw JSON day and minute counts into milliseconds for callers.
 */
package com.meldalor.sdk.self.response;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class ScopeSettingsResponse {

    private String result;

    private Settings settings;

    /**
     * A null result, or any other string, gives false.
     */
    public boolean isSuccess() {
        return "scopeSettings".equals(result);
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {

        @SerializedName("fullAuthInterval")
        private int fullAuthIntervalDays;

        @SerializedName("inactivityTimeout")
        private int inactivityTimeoutMinutes;

        @SerializedName("showLastLoginPopup")
        private boolean showLastSignInPopup;

        /**
         * Example: 30 days gives 30 × 86,400,000 = 2,592,000,000 ms.
         */
        public long getFullAuthIntervalMillis() {
            return TimeUnit.MILLISECONDS.convert(fullAuthIntervalDays, TimeUnit.DAYS);
        }

        public long getInactivityTimeoutMillis() {
            // Example: 5 minutes gives 300,000 ms.
            return TimeUnit.MILLISECONDS.convert(inactivityTimeoutMinutes, TimeUnit.MINUTES);
        }

        public boolean shouldShowLastSignInPopup() {
            return showLastSignInPopup;
        }
    }
}
