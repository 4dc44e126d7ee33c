/*
 * Keeps the first pin entered and checks that a later entry matches it.
 */
package com.meldalor.data.model

class PinCodeCreator {
    private var pinCode: String? = null

    /**
     * Only the first call stores its pin; after firstAttempt("1234"), firstAttempt("5678") returns
     * false and 1234 stays.
     */
    fun firstAttempt(pin: String): Boolean = if (this.pinCode == null) {
        this.pinCode = pin
        true
    } else false

    /**
     * False if nothing was stored.
     */
    fun secondAttempt(pin: String): Boolean =
            if (this.pinCode == null) {
                false
            } else {
                this.pinCode == pin
            }
}
