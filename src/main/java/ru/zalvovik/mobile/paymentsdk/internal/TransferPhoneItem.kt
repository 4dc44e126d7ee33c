/*
 * Wraps one phone number string, with data-class value equality.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class TransferPhoneItem(
    val phoneNumber: String,
)
