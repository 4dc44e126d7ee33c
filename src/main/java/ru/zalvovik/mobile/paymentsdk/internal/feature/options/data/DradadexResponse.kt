/*
 * Carries Dradadex settings decoded from JSON under the SerialName keys, and is Parcelable so it
 * can travel in Android Bundles or Intents.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class DradadexResponse(
    @SerialName("isDradadexEnabled")
    val isDradadexEnabled: Boolean = false,
    @SerialName("dradadexUrl")
    val dradadexUrl: String? = null,
    @SerialName("apiUserName")
    val apiUserName: String? = null,
    @SerialName("userId")
    val userId: String? = null,
) : Parcelable
