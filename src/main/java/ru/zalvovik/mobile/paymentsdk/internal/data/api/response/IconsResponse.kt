/*
 * Holds two maps of string keys to string values, read from the JSON fields "bank" and "bk". Both
 * maps are required, and the class is Parcelable.
 */
package ru.zalvovik.mobile.paymentsdk.internal.data.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class IconsResponse(
    @SerialName("bank")
    val bankIcons: Map<String, String>,
    @SerialName("bk")
    val bkIcons: Map<String, String>
) : Parcelable
