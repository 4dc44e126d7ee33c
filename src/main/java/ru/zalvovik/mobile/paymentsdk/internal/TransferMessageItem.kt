/*
 * Value holder for a single message text, compared by content.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class TransferMessageItem(
    val message: String
)
