/*
 * Screen state with string resource ids for the title and button, plus info rows and a progress
 * flag.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes

internal data class SbpTransferInfoViewState(
    @StringRes val title: Int,
    val paymentInfoItems: List<PaymentInfoItem>,
    @StringRes val mainButtonTitle: Int,
    val isProgress: Boolean,
)
