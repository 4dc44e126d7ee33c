/*
 * Serializable request carrying a nullable recipient phone, which has no default value.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data

import kotlinx.serialization.Serializable

@Serializable
internal data class SbpBanksWithDefaultBankRequest(
    val recipientPhone: String?,
)
