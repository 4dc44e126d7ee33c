/*
 * Response to the bet-types query, carrying the BetTypeInfoDTO items, a scopeMarketId, a version
 * string and a hasMoreData flag.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.impl.network.dto.BetTypeInfoDTO
import com.meldalor.core.session.api.network.response.BaseResponse

data class GetBetTypesResponse(
    val scopeMarketId: Double,
    val items: List<BetTypeInfoDTO>,
    val version: String,
    val hasMoreData: Boolean
) : BaseResponse()
