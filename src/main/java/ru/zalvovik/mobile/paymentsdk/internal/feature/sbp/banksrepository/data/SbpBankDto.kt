package ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.banksrepository.data

import kotlinx.serialization.Serializable

/**
 * Cловарь с описанием банков, доступных для оплаты через СБП
 */
@Serializable
internal data class SbpBankDto(
    val id: String,
    val displayName: String,
    val imageName: String? = null,
    val priority: Int = Int.MAX_VALUE,
    val isDefaultBank: Boolean = false,
)
