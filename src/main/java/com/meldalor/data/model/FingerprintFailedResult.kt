/*
 * Subclass of FingerprintResult marking the failed outcome; it carries no data.
 */
package com.meldalor.data.model

class FingerprintFailedResult : FingerprintResult()
