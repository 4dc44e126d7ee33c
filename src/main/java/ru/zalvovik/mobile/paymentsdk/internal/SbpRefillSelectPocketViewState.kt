/*
 * Immutable screen state for picking an SBP refill pocket, with an optional payment expiry time.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class SbpRefillSelectPocketViewState(
    val paymentInfoViewState: PaymentInfoViewState,
    val pockets: List<SbpRefillPocketItem>,
    val loaderViewState: ProgressState,
    val hasAnnouncements: Boolean,
    val paymentExpiresAt: Long?,
)
