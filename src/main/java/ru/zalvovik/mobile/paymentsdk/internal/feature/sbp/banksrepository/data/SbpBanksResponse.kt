/*
 * Serializable response holding one base image URL string and the list of bank entries.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data

import kotlinx.serialization.Serializable

@Serializable
internal data class SbpBanksResponse(
    val baseImageUrl: String,
    val items: List<SbpBankDto>,
)
