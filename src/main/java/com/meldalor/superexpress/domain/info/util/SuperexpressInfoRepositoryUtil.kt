/*
 * Maps SDK superexpress responses into domain models: the draw response becomes info data with its
 * list of games, and the extras response becomes per-game win1, draw and win2 statistics. Pool,
 * stakes and jackpot are parsed into BigDecimal, and the currency is fixed to RUB here;
 * SuperexpressInfoUCInteractionClosure later converts jackpot and pool from that currency into the
 * profile currency.
 */
package com.meldalor.superexpress.domain.info.util

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoGameData
import java.math.BigDecimal

object SuperexpressInfoRepositoryUtil {

    fun map(dto: SuperexpressResponse): SuperexpressInfoData = SuperexpressInfoData(
        id = dto.id.toLong(),
        endTime = dto.endedTimestampMillis,
        pool = BigDecimal(dto.poolSum),
        minStake = BigDecimal(dto.minStake),
        maxStake = BigDecimal(dto.maxStake),
        jackpot = BigDecimal(dto.jackpot),
        games = map(dto.games),
        currency = CurrencyFactory.getInstance("RUB")
    )

    /**
     * Keeps the response order of games, which the use-case util relies on to pair each game with
     * its extras and selection by index.
     */
    private fun map(items: List<SuperexpressResponse.Game>): List<SuperexpressInfoGameData>
            = items.map { SuperexpressInfoGameData(it.name, it.tournamentName, it.disciplineId, it.startTimestampMillis) }

    /**
     * Each extras entry keeps its list position, since it is matched to the game at the same
     * index; percent values become doubles.
     */
    fun map(it: SuperexpressExtrasResponse): List<SuperexpressExtraData>
            = it.extrasAsList.map {
        SuperexpressExtraData(
            win1Stat =  SuperexpressExtraData.Stat(it.win1Stats.percent.toDouble()),
            drawStat =  SuperexpressExtraData.Stat(it.drawStats.percent.toDouble()),
            win2Stat =  SuperexpressExtraData.Stat(it.win2Stats.percent.toDouble())
        )
    }
}
