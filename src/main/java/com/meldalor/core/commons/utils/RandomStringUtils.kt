package com.meldalor.core.commons.utils

import java.security.SecureRandom

/**
 * Random strings of letters and digits.
 */
object RandomStringUtils {

    private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun randomAlphanumeric(count: Int): String =
        buildString(count) { repeat(count) { append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)]) } }
}
