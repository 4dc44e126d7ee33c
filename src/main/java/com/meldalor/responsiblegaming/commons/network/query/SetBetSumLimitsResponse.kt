/*
 * Reply to setting bet-sum limits, with the same shape and success string as the fetch reply,
 * returning the resulting limits and loss info.
 */
package com.meldalor.responsiblegaming.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitDTO
import com.google.gson.annotations.SerializedName

/**
 * We verify the `result` of the response against the expected value.
 */
class SetBetSumLimitsResponse(
        @SerializedName("limits")
        private val _limits: List<BetSumLimitDTO>?,
        @SerializedName("lossInfo")
        private val _lossInfo: List<BetSumLossInfoDTO>?
): BaseResponse() {

    /**
     * The same "betSumLimits" result as the fetch reply counts as success.
     */
    override fun isSuccess(): Boolean {
        return result == "betSumLimits"
    }

    /**
     * Both getters turn a missing list into an empty one.
     */
    val limits: List<BetSumLimitDTO>
        get() = _limits ?: emptyList()

    val lossInfo: List<BetSumLossInfoDTO>
        get() = _lossInfo ?: emptyList()

}
