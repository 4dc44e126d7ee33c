package ru.zalvovik.mobile.paymentsdk.internal

internal class EmailValidator(loggerFactory: LoggerFactory) {

    private val logger: TaggedLogger = loggerFactory.createLogger("EmailValidator")

    fun isValidEmail(email: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        val result = EmailPatterns.EMAIL_PATTERN.matcher(email).matches()
        if (!result) {
            logger.e { """Email "$email" is not valid""" }
        }
        return result
    }
}
