package com.dradadex.sdk;

import android.os.Build;

import java.util.UUID;

/**
 * Generates a request id from the SDK version, the API level, the current time and a random UUID.
 */
final class RequestIdGenerator {

    public static  String generateId()
    {
        // The suffix is dropped and the dots are removed, so "4.8.1-rc" becomes "481".
        String version = "4.8.1"
                .split("-")[0] //drop any suffix
                .replaceAll("\\.", ""); //Remove all separators
        String rid = "a" + version + Build.VERSION.SDK_INT + "-";
        String str = String.valueOf(System.currentTimeMillis());

        // The UUID tail is cut so the id keeps a 36-character total. For example, a 9-character
        // prefix plus a 13-digit time leaves the last 14 UUID characters.
        return rid + str + UUID.randomUUID().toString().substring(rid.length() + str.length());
    }
}
