package com.dradadex.sdk;

/**
 * The two kinds of payload the core collects: the device fingerprint and the tracking session.
 */
enum CollectionType {
    FINGERPRINT,
    TRACKING
}
