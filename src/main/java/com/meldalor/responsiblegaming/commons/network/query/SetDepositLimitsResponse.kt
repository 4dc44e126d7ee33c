/*
 * Reply to setting deposit limits, with the same shape and success string as the deposit fetch
 * reply.
 */
package com.meldalor.responsiblegaming.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitDTO
import com.google.gson.annotations.SerializedName

/**
 * We verify the `result` of the response against the expected value.
 */
class SetDepositLimitsResponse(
        @SerializedName("limits")
        private val _limits: List<DepositLimitDTO>?
): BaseResponse() {

    /**
     * The same "depositLimits" result as the fetch reply counts as success.
     */
    override fun isSuccess(): Boolean {
        return result == "depositLimits"
    }

    /**
     * A missing field yields an empty list.
     */
    val limits: List<DepositLimitDTO>
        get() = _limits ?: emptyList()

}
