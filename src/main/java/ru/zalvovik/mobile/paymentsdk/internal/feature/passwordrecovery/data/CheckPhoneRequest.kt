/*
 * Request body pairing a phone number with a captcha, serializable to JSON and passable between
 * Android components as a Parcelable.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.passwordrecovery.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class CheckPhoneRequest(
    val phone: String,
    val captcha: String,
) : Parcelable
