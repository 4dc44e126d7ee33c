/*
 * Wraps a single fallbackUrl string read from JSON, and is Parcelable for passing between Android
 * components.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class Fallback2WebOptions(
    @SerialName("fallbackUrl")
    val fallbackUrl: String,
) : Parcelable
