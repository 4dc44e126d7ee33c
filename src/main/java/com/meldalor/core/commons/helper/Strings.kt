/*
 * Holds separator constants and builds random strings of the requested length from lowercase ASCII
 * letters and digits.
 */
package com.meldalor.core.commons.helper

import java.util.Random

object Strings {

    const val SEPARATOR_NONE = ""
    const val SEPARATOR_SMALL = " "
    const val SEPARATOR_MEDIUM = "  "

    fun generateRandomAlphanumericString(length: Int, rand: Random): String {
        val pool = "abcdefghijklmnopqrstuvwxyz0123456789"
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            // Each character is picked independently from the 36-character pool.
            sb.append(pool[rand.nextInt(pool.length)])
        }
        return sb.toString()
    }
}
