/*
 * Response describing a toto draw, with its jackpot, pool and bet limits and its list of games;
 * success depends only on totoId.
 */
package com.meldalor.superexpress.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.superexpress.impl.fon.network.dto.TotoGameDTO

class GetTotoResponse(
        val totoId: Int,
        val ended: Long,
        val currencyId: Int,
        val jackpot: Double,
        val poolSum: Double,
        val minVarBet: Double,
        val maxBet: Double,
        val games: List<TotoGameDTO>
) : BaseResponse() {
    /**
     * Any nonzero id counts as success, including a negative one.
     */
    override fun isSuccess(): Boolean =
        totoId != 0
}
