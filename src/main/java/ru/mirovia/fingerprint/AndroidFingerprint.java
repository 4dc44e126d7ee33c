/*
 * Builds a device fingerprint: a Base64 string of semicolon-separated key=value pairs. The pairs
 * cover an install ID, the Android ID, the model, the SDK level, a root check, the OS release, the
 * default time zone and the screen size. Model, SDK level, release and install ID are read once
 * and kept in DeviceInfoCache's static fields, where null or 0 means not yet read. The Android ID,
 * root check, time zone and screen size are read on every call. Screen size is only filled in when
 * the context is an Activity.
 */
package ru.mirovia.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.TimeZone;

import ru.mirovia.fingerprint.device.DeviceInfoCache;
import ru.mirovia.fingerprint.device.InstallIdStore;

public class AndroidFingerprint {

    /**
     * The pairs are written in a fixed order with ';' between them and none after Height, e.g.
     * OS=Android;DeviceId=...;...;Width=1080;Height=2340. The text is UTF-8 encoded, then Base64
     * encoded with NO_WRAP, so the result has no line breaks.
     */
    public final static String GetFingerprint(Context pContext) throws UnsupportedEncodingException {
        // Формируем исходную строку
        StringBuilder line = new StringBuilder();
        line.append("OS=").append("Android").append(";");
        line.append("DeviceId=").append(getDeviceId(pContext)).append(";");
        // Read directly on each call, not cached. StringBuilder would append a null value as the
        // text null.
        line.append("PhoneId=").append(Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID)).append(";");
        line.append("Model=").append(getModel()).append(";");
        line.append("OSVersion=").append(getSdkVersion()).append(";");
        // The boolean appears as true or false, giving e.g. Other=IsDeviceRooted:false;.
        line.append("Other=").append("IsDeviceRooted:").append(isDeviceRooted()).append(";");
        line.append("VersionRelease=").append(getVersionRelease()).append(";");
        line.append("TimeZone=").append(getTimezoneId()).append(";");
        line.append("Width=").append(getScreenWidth(pContext)).append(";");
        line.append("Height=").append(getScreenHeight(pContext));

        byte[] data = line.toString().getBytes("UTF-8");
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Delegates to InstallIdStore, which keeps its own cached copy. After the first read, this
     * second cache avoids the synchronized call.
     */
    private static String getDeviceId(Context context) {
        if (DeviceInfoCache.deviceId == null) {
            DeviceInfoCache.deviceId = InstallIdStore.getInstallId(context);
        }

        return DeviceInfoCache.deviceId;
    }

    private static String getModel() {
        if (DeviceInfoCache.model == null) {
            DeviceInfoCache.model = android.os.Build.MODEL;
            // Null is replaced with an empty string, so the cache counts as filled and the
            // fingerprint shows Model= rather than Model=null.
            if (DeviceInfoCache.model == null) {
                DeviceInfoCache.model = "";
            }
        }

        return DeviceInfoCache.model;
    }

    private static int getSdkVersion() {
        if (DeviceInfoCache.sdkVersion == 0) {
            DeviceInfoCache.sdkVersion = android.os.Build.VERSION.SDK_INT;
            // 0 marks the value as not cached, so a 0 from the platform is stored as -1 to stop it
            // being read again on each call.
            if (DeviceInfoCache.sdkVersion == 0) {
                DeviceInfoCache.sdkVersion = -1;
            }
        }

        return DeviceInfoCache.sdkVersion;
    }

    /**
     * Returns true at the first of three checks that succeeds, in this order: build tags
     * containing test-keys, any listed su path existing, then running which su and getting at
     * least one line of output.
     */
    private static boolean isDeviceRooted() {
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }

        final String[] whichCmd = new String[]{"/system/xbin/which", "su"};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(whichCmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String buffer = in.readLine();
            // Any output line counts as found. No output returns false.
            return (buffer != null);
        } catch (Throwable t) {
            // Any failure, including the command not being there, counts as not rooted.
            return false;
        } finally {
            if (process != null) {
                // The child process is destroyed on every path, including the early return after
                // reading one line.
                process.destroy();
            }
        }
    }

    private static String getVersionRelease() {
        if (DeviceInfoCache.versionRelease == null) {
            DeviceInfoCache.versionRelease = android.os.Build.VERSION.RELEASE;
            if (DeviceInfoCache.versionRelease == null) {
                DeviceInfoCache.versionRelease = "";
            }
        }

        return DeviceInfoCache.versionRelease;
    }

    /**
     * Not cached, so a change to the JVM default time zone shows up in the next fingerprint.
     */
    private static String getTimezoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        String tzId = timeZone.getID();

        return tzId;
    }

    private static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Защита на случай если передан не Activity-контекст.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // For a context that is not an Activity, the new DisplayMetrics is returned unfilled, so
        // Width holds its default value rather than a measured size.
        return displayMetrics.widthPixels;
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Защита на случай если передан не Activity-контекст.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Same as the width: without an Activity, Height comes from unfilled metrics.
        return displayMetrics.heightPixels;
    }

}
