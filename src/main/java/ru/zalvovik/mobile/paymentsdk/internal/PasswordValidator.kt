/*
 * Checks passwords against length and character-class rules; isValid accepts only when all four
 * hold.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PasswordValidator {

    fun hasMinLength(password: String) =
            password.length >= 8

    fun hasDigit(password: String) =
            Regex("[0-9]").containsMatchIn(password)

    fun hasUppercase(password: String) =
            Regex("[A-Z]").containsMatchIn(password)

    fun hasLowercase(password: String) =
            Regex("[a-z]").containsMatchIn(password)

    /**
     * Evaluates left to right and stops at the first failed check: "abcdefg1" fails at
     * hasUppercase.
     */
    fun isValid(password: String) =
            hasMinLength(password) &&
                    hasUppercase(password) &&
                    hasLowercase(password) &&
                    hasDigit(password)
}
