/*
 * Immutable screen state holding resource ids, payment info, bank rows, loader state, an
 * announcement flag and optional expiry.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class SbpRefillViewState(
    val navigationIcon: Int,
    val screenTitle: Int,
    val paymentInfoViewState: PaymentInfoViewState,
    val banks: List<SbpBankViewState>,
    val loaderViewState: ProgressState,
    val hasAnnouncements: Boolean,
    val paymentExpiresAt: Long?,
)
