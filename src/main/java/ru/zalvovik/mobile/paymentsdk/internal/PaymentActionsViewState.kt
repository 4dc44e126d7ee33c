/*
 * Holds what the payment-actions screen renders: a title string id, the loader state, an optional
 * confirmation state and the retry flag.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes

internal data class PaymentActionsViewState(
    @StringRes val title: Int,
    val loaderViewState: ProgressState,
    val waitForClientConfirmationViewState: WaitForClientConfirmationViewState?,
    val showRetryScreen: Boolean,
)
