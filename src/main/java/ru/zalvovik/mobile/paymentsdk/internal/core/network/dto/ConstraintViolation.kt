/*
 * Pairs a failed field name with its description, serializable from JSON and parcelable between
 * Android components.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ConstraintViolation(
    val field: String,
    val description: String
) : Parcelable
