/*
 * Serializable payload pairing SDK and payment identifiers with device details; properties keep
 * their Kotlin names as keys except the two OS fields, renamed by SerialName.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.splash.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InitRequest(
    val sdkVersion: String,
    val paymentId: String,
    val initializationKey: String,
    @SerialName("OSVersion")
    val osVersion: String,
    @SerialName("OSName")
    val osName: String,
    val idForVendor: String,
    val deviceModel: String,
    val isRootModeEnabled: Boolean,
    val width: String,
    val height: String,
    val timeZone: String
)
