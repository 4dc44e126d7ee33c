/*
 * Builds an Intent from a caller-supplied Context; implementers also carry PaymentSdkMarker.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent

internal interface ActivityIntentProvider : PaymentSdkMarker {

    fun createIntent(context: Context): Intent
}
