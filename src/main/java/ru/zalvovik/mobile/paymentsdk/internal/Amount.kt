/*
 * Holds a money value with its currency, the rouble unless given, and can be passed in a Parcel.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Currency

@Parcelize
internal data class Amount(
    val value: BigDecimal,
    val currency: Currency = Currency.getInstance("RUB"),
) : Parcelable
