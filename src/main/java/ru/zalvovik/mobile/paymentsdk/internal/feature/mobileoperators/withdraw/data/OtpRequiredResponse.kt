/*
 * Serializable reply holding one non-null Boolean, isOtpRequired, as its only field.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data

import kotlinx.serialization.Serializable

@Serializable
internal data class OtpRequiredResponse(
    val isOtpRequired: Boolean,
)
