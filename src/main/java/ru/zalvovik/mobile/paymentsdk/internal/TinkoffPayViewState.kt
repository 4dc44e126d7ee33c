/*
 * Immutable screen state combining the announcements flag, payment info and loader state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class TinkoffPayViewState(
    val hasAnnouncements: Boolean,
    val paymentInfoViewState: PaymentInfoViewState,
    val loaderViewState: ProgressState,
)
