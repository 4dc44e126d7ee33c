/*
 * Checks a whole string against Android's email pattern and logs every rejected address as an
 * error.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Patterns

internal class EmailValidator(loggerFactory: LoggerFactory) {

    private val logger: TaggedLogger = loggerFactory.createLogger("EmailValidator")

    fun isValidEmail(email: String): Boolean {
        // matches() needs the entire string to fit, so extra characters around an address make it
        // invalid.
        val result = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!result) {
            logger.logError { """Email "$email" is not valid""" }
        }
        return result
    }
}
