/*
 * Possible fingerprint sensor states, from unsupported hardware to ready for use.
 */
package com.meldalor.data.model

enum class SensorState {
    NOT_SUPPORTED,
    NO_FINGERPRINTS,
    BLOCKED,
    READY
}
