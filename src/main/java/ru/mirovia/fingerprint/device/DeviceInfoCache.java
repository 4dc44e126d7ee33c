/*
 * Static fields shared across the process, which AndroidFingerprint fills lazily. A null or 0
 * value means not yet read.
 */
package ru.mirovia.fingerprint.device;

/**
 * Common Device properties
 */
public class DeviceInfoCache {
    public static String deviceId;
    public static String model;
    public static int sdkVersion;
    public static String versionRelease;
}
