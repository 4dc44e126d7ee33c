package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Key-value pair of the payment info block.
 */
@Parcelize
internal data class PaymentInfoItem(
    val key: Int,
    val value: String,
) : Parcelable
