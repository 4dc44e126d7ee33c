/*
 * Holds process-wide SDK settings: identifiers for the app, session, team and user, a table of
 * named configuration values with defaults, and a set of ignored data types. initialize must run
 * first, because it binds the shared preferences that loadOrCreateAppId and loadDynamicConfig
 * read. applyRemoteConfig takes a server JSON reply, updates values in memory and persists them
 * with an expiration time. On a later initialize, loadDynamicConfig restores those persisted
 * values, but only while that time has not passed. All state lives in this single object, so every
 * caller reads the same values.
 */
package com.dradadex.sdk

import android.content.Context
import android.content.SharedPreferences
import com.dradadex.sdk.exc.InvalidConfigurationException
import org.json.JSONException
import org.json.JSONObject

object SdkConfig {
    private lateinit var preferences: SharedPreferences
    /**
     * Generated once when the object is first loaded, so it stays the same for the life of the
     * process and differs after each restart.
     */
    private val sessionId: String = RequestIdGenerator.generateId();
    private var team: String? = null;
    private var userId: String? = null;

    /**
     * The key set is fixed when the object loads; setConfig changes an entry's value in place and
     * never adds or removes keys.
     */
    private val configurations = createDefaultConfigurations();
    /**
     * Null until initialize runs.
     */
    private var appId: String? = null;

    private val categories: MutableSet<Dradadex.Feature> = LinkedHashSet();

    private val ignoredTypes: MutableSet<Dradadex.Type> = LinkedHashSet();

    @JvmStatic
    fun setUserId(id: String?) {
        this.userId = id;
    }

    @JvmStatic
    fun getAppId(): String? {
        return this.appId;
    }

    @JvmStatic
    fun getCategories(): Set<Dradadex.Feature> {
        // Returns the backing set itself rather than a copy, so callers see later additions.
        return this.categories;
    }

    @JvmStatic
    fun getIgnoredTypes(): Set<Dradadex.Type> {
        return this.ignoredTypes;
    }

    // Reuses the stored app id, or generates and stores a new one when none is present
    private fun loadOrCreateAppId(): String {
        // A missing key and a null value both fall through to creating a new id.
        if (preferences.contains("app_id")) {
            val storedId = preferences.getString("app_id", null);
            if (storedId != null) {
                return storedId;
            }
        }
        val newId = RequestIdGenerator.generateId();
        // apply writes in the background, so the new id is returned before the write finishes; the
        // rest of the process reads it from the appId field.
        preferences.edit().putString("app_id", newId).apply();
        return newId;
    }

    @JvmStatic
    fun getSessionId(): String {
        return this.sessionId;
    }

    @JvmStatic
    fun getTeam(): String? {
        return this.team;
    }

    @JvmStatic
    fun getUserId(): String? {
        return this.userId;
    }

    @JvmStatic
    fun isDebugLogEnabled(): Boolean {
        // Requires an exact, case-sensitive match. A missing entry yields a null value whose
        // equals returns false, so debug logging is then off.
        return configurations[ConfigurationKey.DEBUG_LOG]?.value.equals("enabled");
    }

    private fun loadDynamicConfig() {
        try {
            // A missing expiration reads as 0, which is always in the past, so on first run the
            // defaults stay. The stored value is an absolute epoch time in milliseconds written by
            // applyRemoteConfig.
            val ttl = preferences.getLong("DRADADEX_CONFIG_EXPIRATION_T", 0);
            if (ttl >= System.currentTimeMillis()) {
                for (key in ConfigurationKey.entries) {
                    // Only keys that were persisted are overridden; all others keep their current
                    // values.
                    if (!preferences.contains(key.name)) continue;
                    val value = preferences.getString(key.name, null);
                    if (value == null) continue;
                    setConfig(key, value);
                }

                val ignoredData = preferences.getStringSet(
                    "DRADADEX_IGNORED_DATA", null
                )
                if (ignoredData != null) {
                    // map runs to completion before forEach, so one unknown name makes valueOf
                    // throw and no stored type is added.
                    ignoredData.map {
                        Dradadex.Type.valueOf(it)
                    }.forEach(SdkConfig::addIgnoredType)
                }
            }
        } catch (e: Exception) {
            // Any failure only logs. This includes a stored value that setConfig rejects, and the
            // keys after it are then not restored.
            DradadexLogger.logDebugException(
                "cannot read dyn config from storage",
                e
            )
        }
    }

    @JvmStatic
    fun initialize(context: Context, team: String) {
        // Must be set before the next two calls. Any access to preferences before initialize
        // throws, because the property is lateinit.
        SdkConfig.preferences =
            context.getSharedPreferences("DradadexSPref", Context.MODE_PRIVATE);
        SdkConfig.team = team;
        SdkConfig.appId = loadOrCreateAppId();
        loadDynamicConfig();
    }

    @JvmStatic
    fun getConfig(key: ConfigurationKey): String {
        // Throws NullPointerException if the key has no entry in the default table.
        return configurations[key]!!.value;
    }

    @JvmStatic
    @Throws(InvalidConfigurationException::class)
    fun setConfig(key: ConfigurationKey?, value: String?) {
        // A null key, or a key without an entry, throws NullPointerException before any value is
        // set.
        configurations[key]!!.setValue(value);
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun applyRemoteConfig(data: JSONObject) {
        // Without a config object the whole reply is ignored, including any ttl or ignored_data.
        if (!data.has("config")) {
            return
        }
        try {
            // config_ttl is added to the current epoch milliseconds. For example, a ttl of 3600000
            // received at time T stores T + 3600000, so loadDynamicConfig uses the values for one
            // hour of wall-clock time.
            val expiration = data.getLong("config_ttl") + System.currentTimeMillis();
            val edit = preferences.edit();
            edit.putLong("DRADADEX_CONFIG_EXPIRATION_T", expiration);
            // ignored_data is required: getJSONArray throws if it is missing, which stops the
            // update before any config value is set. These types are only persisted here, not
            // added to ignoredTypes, so they take effect after the next initialize.
            val ignoredData = SdkUtils.toStringSet(
                data.getJSONArray("ignored_data")
            )
            edit.putStringSet("DRADADEX_IGNORED_DATA", ignoredData)

            val json = data.getJSONObject("config");
            val keys = json.keys();
            while (keys.hasNext()) {
                val key = keys.next();
                val value = json.getString(key);
                // valueOf throws on an unknown key name. Keys set before that stay changed in
                // memory, but apply is never reached, so nothing is persisted.
                setConfig(ConfigurationKey.valueOf(key), value);
                edit.putString(key, value);
            }
            // All preference writes are committed together, and only after every key succeeded.
            edit.apply();
        } catch (e: Exception) {
            DradadexLogger.logDebugException(
                "Cannot apply dynamic configuration",
                e
            );
        }
    }

    @JvmStatic
    fun addIgnoredType(type: Dradadex.Type) {
        this.ignoredTypes.add(type);
    }

    private fun createDefaultConfigurations(): Map<ConfigurationKey, ConfigEntry> {
        val entries = listOf(
            ConfigEntry(
                ConfigurationKey.SERVER_BASE_URL,
                "https://session.risk-service.example",
                Validators.anyValidator()
            ),
            ConfigEntry(
                ConfigurationKey.SERVER_FINGERPRINT_SUFFIX,
                "/v2/fingerprint",
                Validators.anyValidator()
            ),
            ConfigEntry(
                ConfigurationKey.SERVER_TRACKING_SUFFIX,
                "/v2/tracking_b",
                Validators.anyValidator()
            ),
            ConfigEntry(
                ConfigurationKey.SERVER_LOGEVENT_SUFFIX,
                "/v2/logevent",
                Validators.anyValidator()
            ),

            ConfigEntry(
                ConfigurationKey.SERVER_CONNECTION_TIMEOUT,
                "30",
                Validators.longValidator()
            ),
            ConfigEntry(
                ConfigurationKey.SERVER_READ_TIMEOUT,
                "30",
                Validators.longValidator()
            ),

            ConfigEntry(ConfigurationKey.MAX_REQUEST_DELAY, "10", Validators.longValidator()),
            ConfigEntry(ConfigurationKey.MAX_RETRIES_COUNT, "5", Validators.longValidator()),

            ConfigEntry(
                ConfigurationKey.FINGERPRINT_MIN_INTERVAL,
                "14400",
                Validators.longValidator()
            ),
            ConfigEntry(
                ConfigurationKey.TRACKING_MIN_INTERVAL,
                "10",
                Validators.longValidator()
            ),
            ConfigEntry(
                ConfigurationKey.TRACKING_MAX_INTERVAL,
                "60",
                Validators.longValidator()
            ),
            ConfigEntry(
                ConfigurationKey.SENSORS_INTERVAL,
                "3",
                Validators.longValidator()
            ),
            ConfigEntry(
                ConfigurationKey.SENSORS_ACCURACY_THRESHOLD,
                "0.01",
                Validators.doubleValidator()
            ),
            ConfigEntry(
                ConfigurationKey.LOG_SENT_DATA,
                "disabled",
                Validators.toggleValidator()
            ),
            ConfigEntry(
                ConfigurationKey.DEBUG_LOG,
                "disabled",
                Validators.toggleValidator()
            ),
        )
        // Maps each key to its entry; if a key appeared twice, the later entry would win.
        return entries.associateBy({it.key}, {it})
    }
}
