/*
 * Wraps a Config and keeps it as JSON in private SharedPreferences. wrap stores the given config
 * and returns a wrapper around it. getDefault reads the stored JSON back and returns null when
 * none parses. retrieveConfigFromEncryptedSource instead decrypts a string with a key and
 * deserializes a whole wrapper from it. init records a logger and sets the initialized flag.
 */
package com.meldalor.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.FallbackEndpointsModule;
import com.meldalor.sdk.util.EncryptionUtils;
import com.meldalor.sdk.util.NtpWrapper;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ConfigWrapper {

    private final Config config;
    private boolean initialized;
    private FonLogger logger;

    public static ConfigWrapper wrap(Context context, FonLogger logger, Config config) {
        // The config is stored before the wrapper is built, so a later getDefault call in the same
        // process reads this config back.
        ConfigCryptor configCryptor = new ConfigCryptor(context, logger);
        configCryptor.set(config);

        return new ConfigWrapper(config);
    }

    /**
     * Each call builds its own ConfigCryptor, so state is shared only through the preferences
     * file.
     */
    public static ConfigWrapper getDefault(Context context, FonLogger logger) {
        ConfigCryptor configCryptor = new ConfigCryptor(context, logger);

        return configCryptor.get();
    }

    public static ConfigWrapper retrieveConfigFromEncryptedSource(String encryptedSource, byte[] key) throws InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException {
        // Decryption failures surface as the checked crypto exceptions declared above, before any
        // JSON is read.
        String decryptedSource = EncryptionUtils.decryptConfig(encryptedSource, key);
        // The decrypted JSON is deserialized as a ConfigWrapper, not as a bare Config as
        // getDefault does.
        ConfigWrapper configWrapper = JsonSerializer.deserialize(ConfigWrapper.class, decryptedSource, null);

        // A null result from deserialize is reported as IllegalStateException and is never
        // returned.
        if (configWrapper == null) {
            throw new IllegalStateException("Config is empty");
        }

        return configWrapper;
    }

    /**
     * The constructor is private, so instances come from the static factories, from ConfigCryptor,
     * or from the JSON deserializer.
     */
    private ConfigWrapper(Config config) {
        this.config = config;
    }

    public void init(FonLogger logger, NtpWrapper ntpWrapper, FallbackEndpointsModule fallbackEndpointsModule) {
        this.logger = logger;
        this.initialized = true;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Reads and writes the config JSON under the single key CONFIG_PREF in the FonSDK_Prefs file.
     * The file is opened in MODE_PRIVATE, so only this app can read it.
     */
    private static class ConfigCryptor {
        private static final String CONFIG_PREF = "Config_Pref";
        private static final String SHARED_PREFS = "FonSDK_Prefs";
        private final SharedPreferences prefs;
        private final FonLogger logger;

        ConfigCryptor(Context context, FonLogger logger) {
            this.prefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            this.logger = logger;
        }

        void set(Config config) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a failed disk write is not reported to the caller.
            prefs.edit().putString(CONFIG_PREF, JsonSerializer.serialize(config)).apply();
        }

        ConfigWrapper get() {
            // When the key is missing, the JSON is null. That null goes to deserialize, and a null
            // Config makes get return null instead of a wrapper.
            String json = prefs.getString(CONFIG_PREF, null);
            Config config = JsonSerializer.deserialize(Config.class, json, null);
            if (config == null) {
                return null;
            } else {
                return new ConfigWrapper(config);
            }
        }
    }

}
