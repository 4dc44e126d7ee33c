package com.dradadex.sdk;

import com.dradadex.sdk.exc.InvalidConfigurationException;

import java.util.Locale;

/**
 * Stores the config value for a key and ensures it can only be a valid value
 */
class ConfigEntry {
    private final ConfigurationKey key;
    private String value;
    private final StringPredicate validator;

    /**
     * Stores the config value for a key and ensures it can only be a valid value
     * @param key Config key
     * @param value Initial config value for this key
     * @param validator Predicate function that checks whether the new value is valid for this key
     * @throws Error The initial value is not valid for the given key
     */
    ConfigEntry(ConfigurationKey key, String value, StringPredicate validator) throws Error {
        // The fields are assigned before validation so the error message can report the rejected
        // value and key.
        this.key = key;
        this.value = value;
        this.validator = validator;

        if (!validator.accepts(value)) {
            // A bad initial value throws Error rather than a checked exception, so the caller is
            // not expected to recover from it.
            throw new Error(String.format(Locale.US,"Tried to set incorrect value '%s' for key '%s'", value, key.name()));
        }
    }

    public ConfigurationKey getKey() { return key; }

    public String getValue() {
        return value;
    }

    public void setValue(String newValue) throws InvalidConfigurationException {
        // A rejected value leaves the previous value in place.
        if (!validator.accepts(newValue)) {
            throw new InvalidConfigurationException(key.name(), newValue);
        }
        this.value = newValue;
    }
}
