/*
 * Subclass of FingerprintResult marking success, carrying the pin as a string.
 */
package com.meldalor.data.model

class FingerprintSuccessResult(val pin: String) : FingerprintResult()
