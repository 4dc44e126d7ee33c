/*
 * Immutable screen state for SBP withdrawal: payment info, pocket rows and announcements flag.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class SbpWithdrawViewState(
    val paymentInfoViewState: PaymentInfoViewState,
    val pockets: List<SbpPocketViewState>,
    val hasAnnouncements: Boolean,
)
