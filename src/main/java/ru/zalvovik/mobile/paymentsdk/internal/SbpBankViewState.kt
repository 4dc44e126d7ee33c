/*
 * State of one bank row, carrying a checked flag.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class SbpBankViewState(
    val isChecked: Boolean,
    val name: String,
    val bankId: String,
    val logoUrl: String?,
    val isDefaultBank: Boolean,
) {
    fun withChecked(value: Boolean): SbpBankViewState {
        // An unchanged flag returns this same instance instead of a copy.
        return if (isChecked == value) this
        else copy(isChecked = value)
    }

}
