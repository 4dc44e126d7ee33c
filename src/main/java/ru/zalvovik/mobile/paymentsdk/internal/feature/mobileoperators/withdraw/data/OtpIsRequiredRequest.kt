/*
 * Serializable request naming a pocket and a channel, both required non-null strings.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data

import kotlinx.serialization.Serializable

@Serializable
internal data class OtpIsRequiredRequest(
    val pocketName: String,
    val channel: String,
)
