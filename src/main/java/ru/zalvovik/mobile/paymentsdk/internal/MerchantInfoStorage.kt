/*
 * Opens the private zalvovik_merchant_info SharedPreferences file at construction and exposes it
 * as a property.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.SharedPreferences

internal class MerchantInfoStorage(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(
        "zalvovik_merchant_info", Context.MODE_PRIVATE,
    )
}
