/*
 * Pairs a bet-sum limit kind with a bet amount, read by Gson from loss info.
 */
package com.meldalor.responsiblegaming.commons.network.query

import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitKind
import com.google.gson.annotations.SerializedName

data class BetSumLossInfoDTO(
        @SerializedName("kind")
        private val _kind: String?,
        @SerializedName("bet")
        val bet: Double?
) {

    /**
     * Null when the kind is missing or unrecognized.
     */
    val kind: BetSumLimitKind?
        get() = _kind?.let(BetSumLimitKind::fromJsonValue)

}
