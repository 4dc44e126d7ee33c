/*
 * Groups deposit limits in both formats with self-exclusion usage.
 */
package com.meldalor.core.profile.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The old format reads from the depositLimits key.
 */
data class ResponsibleGamingDTO(
    @SerializedName(value = "depositLimits")
    val depositLimitsV1: DepositLimitsV1DTO?,
    val depositLimitsV2: DepositLimitsV2DTO?,
    val selfExclusionUsedCount: Int,
    val selfExclusionUsageWarning: Boolean
)
