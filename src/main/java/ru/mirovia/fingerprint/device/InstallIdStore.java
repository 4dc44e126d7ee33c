/*
 * Gives the app a per-install ID. A random UUID is written once to the file MPW_ID in the app's
 * files directory, read back on first use and then kept in the static installId.
 */
package ru.mirovia.fingerprint.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Saves local application's installation UUID to file. Read only once and cached in a static field.
 */
public final class InstallIdStore {

    /**
     * Cached Install ID string
     */
    public static String installId;

    public static synchronized String getInstallId(Context context) {
        if (installId == null) {
            File installation = new File(context.getFilesDir(), "MPW_ID");
            try {
                // The file is only created when it is missing, so the ID survives restarts and
                // lasts as long as the file does.
                if (!installation.exists()) {
                    String installIdFromRandom = UUID.randomUUID().toString();
                    FileOutputStream out = new FileOutputStream(installation);
                    try {
                        out.write(installIdFromRandom.getBytes());
                    } finally {
                        out.close();
                    }
                }

                // The value is always read from disk, even right after writing it, so the returned
                // ID is whatever the file holds.
                RandomAccessFile f = new RandomAccessFile(installation, "r");
                byte[] bytes;
                try {
                    // Reads the whole file, with its length cast to int.
                    bytes = new byte[(int) f.length()];
                    f.readFully(bytes);
                } finally {
                    f.close();
                }
                // Decoded with the platform default charset, which matches the getBytes() used
                // when writing.
                installId = new String(bytes);
                return installId;
            } catch (Exception exception) {
                // Any failure is rethrown unchecked and installId stays null, so the next call
                // tries again.
                throw new RuntimeException(exception);
            }
        }

        return installId;
    }
}
