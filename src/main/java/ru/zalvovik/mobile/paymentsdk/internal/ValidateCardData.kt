/*
 * Carries a card validator and card input state into validation; the field values default to the
 * matching state fields but can be overridden per instance, alongside four Boolean flags.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class ValidateCardData(
    val cardValidator: CardValidator,
    val state: CardInputContract.State,
    val number: String = state.cardNumber,
    val needExpiryDateValidation: Boolean,
    val isExpiryDateCheckNeeded: Boolean,
    val expiryMonth: String = state.expiryMonth,
    val expiryYear: String = state.expiryYear,
    val needCvvValidation: Boolean,
    val cvv: String = state.cvv,
    val isHolderCheckNeeded: Boolean,
    val holder: String = state.holder
)
