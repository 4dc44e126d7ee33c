package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Holds the title and message strings for the client confirmation wait.
 */
internal data class WaitForClientConfirmationViewState(
    val title: String,
    val message: String,
)
