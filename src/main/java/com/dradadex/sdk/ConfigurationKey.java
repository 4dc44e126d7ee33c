package com.dradadex.sdk;

/**
 * List of supported SDK configuration parameters
 */
public enum ConfigurationKey {
    //Server configuration
    /**
     * Base Url for sending data
     */
    SERVER_BASE_URL,

    /**
     * path to POST device data
     */
    SERVER_FINGERPRINT_SUFFIX,

    /**
     * path to POST tracking session data
     */
    SERVER_TRACKING_SUFFIX,

    /**
     * path to POST log messages
     */
    SERVER_LOGEVENT_SUFFIX,

    /**
     * Connection timeout for sending data
     */
    SERVER_CONNECTION_TIMEOUT,

    /**
     * Read timeout for sending data
     */
    SERVER_READ_TIMEOUT,

    /**
     * Maximal delay before sending data
     */
    MAX_REQUEST_DELAY,

    /**
     * number of retries for sending data
     */
    MAX_RETRIES_COUNT,

    //Tracking configuration

    /**
     * minimal interval between sending device data automatically
     */
    FINGERPRINT_MIN_INTERVAL,

    /**
     * minimal interval between sending tracking session data automatically
     */
    TRACKING_MIN_INTERVAL,


    /**
     * maximal interval between sending tracking session data automatically
     */
    TRACKING_MAX_INTERVAL,

    /**
     * interval for polling data from sensors
     */
    SENSORS_INTERVAL,

    /**
     * accuracy threshold for sensors events
     */
    SENSORS_ACCURACY_THRESHOLD,

    /**
     * set to true to log the data sent
     */
    LOG_SENT_DATA,

    /**
     * Set to true to receive logs from SDK
     */
    DEBUG_LOG,
}
