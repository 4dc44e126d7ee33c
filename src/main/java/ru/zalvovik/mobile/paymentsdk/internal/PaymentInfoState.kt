/*
 * Immutable holder of a string resource title, two flags and the payment info view state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes

internal class PaymentInfoState(
    @StringRes val titleResId: Int,
    val saveWalletEnabled: Boolean,
    val paymentInfoViewState: PaymentInfoViewState,
    val isCompleted: Boolean,
)
