/*
 * Holds the GroupIB flag and user code decoded from JSON, and is Parcelable for passing between
 * Android components.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class GroupIbResponse(
    @SerialName("isEnabledGroupIB")
    val isEnabledGroupIB: Boolean? = null,
    @SerialName("userCode")
    val userCode: String?,
) : Parcelable
