/*
 * Reads a few system settings for DEVICE_SETTINGS: accessibility state and enabled services, the
 * unknown-sources install flag, and, on API 17 and up, developer options and the global HTTP
 * proxy. Two readers, one for Settings.Secure and one for Settings.Global, fetch a setting by the
 * requested ValueType. Each turns a missing or unreadable setting into null, and putting that null
 * drops the key from the JSON.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsInfoProvider extends DataProvider {
    SettingsInfoProvider(Context context) {
        super(Dradadex.Type.DEVICE_SETTINGS, context);
    }

    /**
     * INT and FLOAT throw SettingNotFoundException when the setting is missing or not a number,
     * which is mapped to null here. STRING and BOOLEAN return null for a missing setting without
     * throwing.
     */
    private Object readSecureSetting(String setting, ValueType valueType) {
        try {
            switch (valueType) {
                case INT:
                    return Settings.Secure.getInt(getContext().getContentResolver(), setting);
                case STRING:
                    return Settings.Secure.getString(getContext().getContentResolver(), setting);
                case FLOAT:
                    return Settings.Secure.getFloat(getContext().getContentResolver(), setting);
                case BOOLEAN: {
                    // Boolean settings are stored as "1" / "0"
                    String value = Settings.Secure.getString(getContext().getContentResolver(), setting);
                    // Only the exact text "1" counts as true; "0", "true" or any other text gives
                    // false.
                    return value == null ? null : value.equals("1");
                }
                default: {
                    return null;
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    private Object readGlobalSetting(String setting, ValueType valueType) {
        // Settings.Global exists from API 17, so below that every read returns null without
        // touching it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return null;
        }
        try {
            switch (valueType) {
                case INT:
                    return Settings.Global.getInt(getContext().getContentResolver(), setting);
                case STRING:
                    return Settings.Global.getString(getContext().getContentResolver(), setting);
                case FLOAT:
                    return Settings.Global.getFloat(getContext().getContentResolver(), setting);
                case BOOLEAN: {
                    String value = Settings.Global.getString(getContext().getContentResolver(), setting);
                    return value == null ? null : value.equals("1");
                }
                default: {
                    return null;
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();

        data.put("accessibility_enabled", readSecureSetting("accessibility_enabled", ValueType.BOOLEAN));
        data.put("enabled_accessibility_services", readSecureSetting("enabled_accessibility_services", ValueType.STRING));
        data.put("install_non_market_apps", readSecureSetting("install_non_market_apps", ValueType.BOOLEAN));
        // Repeats the API 17 guard so that neither key is put on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            data.put("development_settings_enabled", readGlobalSetting("development_settings_enabled", ValueType.BOOLEAN));
            data.put("http_proxy", readGlobalSetting("http_proxy", ValueType.STRING));
        }

        return data;
    }

    /**
     * Selects which Settings getter runs and the boxed result type: Integer, String, Float or
     * Boolean.
     */
    private enum ValueType {
        INT,
        STRING,
        FLOAT,
        BOOLEAN
    }
}
