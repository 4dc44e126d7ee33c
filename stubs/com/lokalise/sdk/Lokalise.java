// Stand-in for the Lokalise over-the-air translations SDK (com.lokalise.sdk), which no registry
// serves; only the members that the app calls. No translations are fetched: the app's own string
// resources stay in use.
package com.lokalise.sdk;

import android.content.Context;

public final class Lokalise {
    private static String languageCode;
    private static String countryCode;
    private static boolean preRelease;

    private Lokalise() {
    }

    public static void init(Context context, String sdkToken, String projectId) {
    }

    public static void setPreRelease(boolean isPreRelease) {
        preRelease = isPreRelease;
    }

    public static void setLocale(String language, String country) {
        languageCode = language;
        countryCode = country;
    }

    public static void updateTranslations() {
    }
}
