package com.meldalor.core.session.impl.fon.network.exception

/**
 * Thrown when the login type is not recognized.
 */
internal class LoginNotRecognizedException(private val login: String) : RuntimeException(login) {
    /**
     * The text passed to the superclass is replaced here, so the quoted login appears in every
     * message read.
     */
    override val message: String
        get() = "Login type is not recognized: \"$login\""
}
