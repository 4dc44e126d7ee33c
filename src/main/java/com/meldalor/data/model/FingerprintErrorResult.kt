/*
 * Subclass of FingerprintResult marking the error outcome; it carries no data.
 */
package com.meldalor.data.model

class FingerprintErrorResult : FingerprintResult()
