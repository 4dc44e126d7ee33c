/*
 * Checks a phone string by passing it through removeNonDigits, then testing length before the
 * leading digit.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PhoneValidator {

    enum class PhoneValidationResult {
        TOO_SHORT_ERROR, INCORRECT_ERROR, VALID;

        val isValid: Boolean
            get() = this == VALID
    }

    fun validate(phone: String): PhoneValidationResult {
        val phoneUnmasked = phone.removeNonDigits()
        // Length is checked first, so "8123" gives TOO_SHORT_ERROR rather than INCORRECT_ERROR,
        // while ten digits starting with 9 give VALID.
        return when {
            isTooShort(phoneUnmasked) -> {
                PhoneValidationResult.TOO_SHORT_ERROR
            }
            isInvalidPrefix(phoneUnmasked) -> {
                PhoneValidationResult.INCORRECT_ERROR
            }
            else -> {
                PhoneValidationResult.VALID
            }
        }
    }

    private fun isInvalidPrefix(phone: String) =
        phone.isNotEmpty() && phone.startsWith("9").not()

    private fun isTooShort(phone: String) = phone.isBlank() || phone.length < 10
}
