/*
 * Accepts card data only if the number passes the Luhn check and each optional check also passes.
 * The expiry, holder and CVV checks each count as passed when their flag is off.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object CardDataValidator {

    fun isValid(validateCardData: ValidateCardData): Boolean = with(validateCardData) {
        var isExpiryValid = true
        if (needExpiryDateValidation)
            isExpiryValid = cardValidator.isExpiryValid(expiryMonth, expiryYear, isExpiryDateCheckNeeded)

        var isValidHolder = true
        if (isHolderCheckNeeded)
            // The pattern can match anywhere in the name, so "IVAN PETROV" passes on "N P".
            // All-lowercase names fail.
            isValidHolder = """[A-Z] [A-Z]""".toRegex().containsMatchIn(holder)

        var isCvvValid = true
        if (needCvvValidation)
            isCvvValid = cardValidator.isCvvValid(cvv)

        return cardValidator.isLuhnValid(number) && isExpiryValid && isCvvValid && isValidHolder
    }
}
