/*
 * A message string with a type string, decoded from JSON with both fields required, and
 * Parcelable.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class Announcement(
    val message: String,
    val type: String
) : Parcelable
