/*
 * Wraps a payment result so it can be used as a ListItem.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentResultHolder(
    val result: ZalvovikPaymentSdkContract.Result
) : ListItem
