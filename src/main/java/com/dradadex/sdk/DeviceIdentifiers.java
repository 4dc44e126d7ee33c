/*
 * Derives device identifiers from system sources and caches each one in a static field so that
 * later calls skip the read. The sources are the Android ID from secure settings, an ID read from
 * the Google services content provider, a SHA-256 hex of the MediaDrm device unique ID, and a
 * string of three-character MD5 prefixes over build fields, two sensors' properties and the data
 * partition size. The readers other than readAndroidId turn exceptions into null. The caches have
 * no locking, so concurrent first calls may each perform the read.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Sources of cross-process identifiers for device.
 */
public class DeviceIdentifiers {
    private static String cachedDrmId;
    private static String cachedAndroidId;
    private static String cachedHardwareId;
    private static String cachedGservicesId;

    /**
     * Gets DrmId, available starting with API 18.
     * The identifier is the SHA-256 hash of the MediaDrm device unique ID, as hex.
     *
     * @return Hex representation of the hashed DRM ID
     */
    public static String getDrmId() {
        // A null from readDrmId, on an old API level or after a failure, is not cached, so the
        // next call reads again.
        if (cachedDrmId != null) {
            return cachedDrmId;
        }

        cachedDrmId = readDrmId();
        return cachedDrmId;
    }

    /**
     * Gets Android ID. The value is cached after the first successful read.
     *
     * @param context Application context to read regulars
     * @return Android ID
     */
    public static String getAndroidId(Context context) {
        if (cachedAndroidId != null) {
            return cachedAndroidId;
        }

        cachedAndroidId = readAndroidId(context);
        return cachedAndroidId;
    }

    /**
     * Builds the hardware identifier hash. This hash contains truncated
     * hashes of build properties, sensor properties and the data partition size.
     * <p>
     * The result value is cached after the first successful build.
     *
     * @param context The context to be used for resource access
     * @return The hardware identifier hash
     */
    public static String getHardwareId(Context context) {
        if (cachedHardwareId != null) {
            return cachedHardwareId;
        }

        cachedHardwareId = buildHardwareHash(context);
        return cachedHardwareId;
    }

    /**
     * Returns the device identifier, which is the Android ID.
     *
     * @param context or application
     * @return device identifier
     */
    public static String getDeviceId(Context context) {
        // Shares the Android ID cache, so it returns exactly what getAndroidId returns.
        return getAndroidId(context);
    }

    public static String getGservicesId(Context context) {
        if (cachedGservicesId != null) {
            return cachedGservicesId;
        }
        cachedGservicesId = readGservicesId(context);
        return cachedGservicesId;
    }

    private static String readAndroidId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID
        );
    }

    private static String readGservicesId(Context context) {
        try {
            Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
            String[] projection = {"android_id"};

            // The query passes a null projection, and the value is read from column index 1. A
            // cursor with fewer than two columns or no rows is therefore treated as no result.
            Cursor cursor = context.getContentResolver().query(uri, null, null, projection, null);
            if (cursor == null) {
                return null;
            }

            if (!cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                cursor.close();
                return null;
            }

            try {
                String androidId = cursor.getString(1);
                cursor.close();
                // The column is parsed as a decimal long and reformatted as lowercase hex, so
                // "255" becomes "ff". A non-numeric value gives null.
                return Long.toHexString(Long.parseLong(androidId));
            } catch (NumberFormatException e) {
                cursor.close();
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The order is fixed: 8 build fields at 3 chars (24), then 7 properties at 3 chars for each of
     * two sensors (42), then 3 for the partition size, giving 66 or 69 chars when MD5 is
     * available. Changing the order or the prefix length changes the ID on every device. If either
     * sensor is missing, getDefaultSensor yields null, sensorSignature throws, and the whole
     * result is null.
     */
    private static String buildHardwareHash(Context context) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(md5(Build.BOARD).substring(0, 3));
            stringBuilder.append(md5(Build.BRAND).substring(0, 3));
            stringBuilder.append(md5(Build.DEVICE).substring(0, 3));
            stringBuilder.append(md5(Build.HARDWARE).substring(0, 3));
            stringBuilder.append(md5(Build.MANUFACTURER).substring(0, 3));
            stringBuilder.append(md5(Build.MODEL).substring(0, 3));
            stringBuilder.append(md5(Build.PRODUCT).substring(0, 3));
            stringBuilder.append(md5(Build.SERIAL).substring(0, 3));

            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            stringBuilder.append(sensorSignature(accelerometer));
            stringBuilder.append(sensorSignature(gyroscope));

            if (Build.VERSION.SDK_INT >= 18) {
                StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                // StatFs.getTotalBytes exists from API 18, which is why the guard is there; older
                // devices get the 66-char form.
                stringBuilder.append(md5(String.valueOf(stat.getTotalBytes())).substring(0, 3));
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static String readDrmId() {
        if (Build.VERSION.SDK_INT < 18) {
            return null;
        }

        try {
            // Selects the DRM scheme that MediaDrm opens. If the scheme is unsupported, the
            // constructor throws and the outer catch returns null.
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = new MediaDrm(uuid);
            try {
                byte[] id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                // Only the digest leaves this method, never the raw device ID. The 32-byte SHA-256
                // result becomes 64 hex chars.
                messageDigest.update(id);
                return toHex(messageDigest.digest());
            } finally {
                // added method and deprecated 'release' method since Android 9
                if (Build.VERSION.SDK_INT >= 28) {
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String sensorSignature(Sensor sensor) {
        // Each of the seven properties adds 3 chars. Range and power are printed with ten
        // decimals, so 19.6133 hashes as "19.6133000000". String.format uses the default locale,
        // so the decimal separator, and hence the hash, can follow the locale setting.
        return md5(sensor.getName()).substring(0, 3) +
                md5(String.valueOf(sensor.getVendor())).substring(0, 3) +
                md5(String.format("%.10f", sensor.getMaximumRange())).substring(0, 3) +
                md5(String.format("%.10f", sensor.getPower())).substring(0, 3) +
                md5(String.valueOf(sensor.getMinDelay())).substring(0, 3) +
                md5(String.valueOf(sensor.getResolution())).substring(0, 3) +
                md5(String.valueOf(sensor.getVersion())).substring(0, 3);
    }

    /**
     * When MD5 is unavailable, the method falls back to the decimal String.hashCode. That text can
     * be shorter than 3 chars, and the substring(0, 3) calls would then throw. getBytes uses the
     * platform default charset.
     */
    private static String md5(String value) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(value.hashCode());
        }

        instance.update(value.getBytes());
        return toHex(instance.digest());
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first: byte -1 masks to 255 and
     * gives "ff", and 10 gives "0a". The & 255 mask is needed because Java bytes are signed and
     * would otherwise sign-extend before the shift.
     */
    private static String toHex(byte[] input) {
        final char[] chars = "0123456789abcdef".toCharArray();
        char[] hexBuffer = new char[input.length * 2];

        for (int i = 0; i < input.length; ++i) {
            int unsignedByte = input[i] & 255;
            int msb = unsignedByte >>> 4;
            int lsb = unsignedByte & 15;

            hexBuffer[i * 2] = chars[msb];
            hexBuffer[i * 2 + 1] = chars[lsb];
        }

        return new String(hexBuffer);
    }
}
