/*
 * Parcelable pair of a web page URL and whether that page belongs to a deposit or a withdrawal.
 */
package com.meldalor.payments.ui.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentWebPagePayload(
    val url: String,
    val source: Source
): Parcelable {
    enum class Source {
        DEPOSIT,
        WITHDRAWAL
    }
}
