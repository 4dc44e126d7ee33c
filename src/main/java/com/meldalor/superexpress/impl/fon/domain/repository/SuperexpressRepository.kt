/*
 * Builds the superexpress domain model from the network data source and passes local info reads
 * and writes straight to the cache. Fetched data goes through mapInstance, where times are
 * converted from seconds to milliseconds and each game is mapped with its list position. Placement
 * emits a Begin status first. Each status from the data source is then run through a
 * BetPlaceTransformer, whose fallback error text depends on a feature flag.
 */
package com.meldalor.superexpress.impl.fon.domain.repository

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.commons.domain.controller.BetPlaceTransformer
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressGame
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressPercent
import com.meldalor.superexpress.impl.fon.domain.cache.ISuperexpressCache
import com.meldalor.superexpress.impl.fon.network.ISuperexpressDataSource
import com.meldalor.superexpress.impl.fon.network.dto.TotoGameDTO
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class SuperexpressRepository @Inject constructor(
    private val dataSource: ISuperexpressDataSource,
    private val cache: ISuperexpressCache,
    private val localeManager: ILocaleManager,
    private val appFeatures: IAppFeatures
) : ISuperexpressRepository {

    /**
     * The lang argument goes only to the data source; no caching happens on this path, so every
     * call hits getToto.
     */
    override fun getSuperexpress(lang: String): Single<FallibleInstance<SuperexpressData>> {
        return dataSource.getToto(lang)
            .mapInstance {
                SuperexpressData(
                    id = it.totoId,
                    endedTimeMillis = it.ended.secondsToMillis(),
                    currencyID = it.currencyId,
                    jackpot = it.jackpot,
                    poolSum = it.poolSum,
                    minBetForVariant = it.minVarBet,
                    maxBet = it.maxBet,
                    games = it.games.mapIndexed { index, game -> game.toDomain(index) }
                ).asFallibleInstance()
            }
    }

    /**
     * startWith places Begin(coupon) ahead of every upstream item, so subscribers see the start
     * before any network status arrives.
     */
    override fun place(coupon: Coupon): Flowable<BetPlaceStatus> {
        return dataSource.place(coupon)
            .map { BetPlaceTransformer(localeManager, coupon, if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.err_bet_result_unknown_2)
            } else {
                IStringVO.Resource(R.string.err_bet_result_unknown)
            }).transform(it) }
            .startWith(BetPlaceStatus.Begin(coupon))
    }

    override fun writeSuperexpressInfo(info: SuperexpressLocalInfo): Completable {
        return cache.writeSuperexpressInfo(info)
    }

    override fun readSuperexpressInfo(superexpressID: Int): Single<Optional<SuperexpressLocalInfo>> {
        return cache.readSuperexpressInfo(superexpressID)
    }

}

/**
 * Bookmaker odds and pool shares are copied field by field into two SuperexpressPercent values
 * with the same win1, draw and win2 layout.
 */
private fun TotoGameDTO.toDomain(index: Int): SuperexpressGame {
    return SuperexpressGame(
        gameId = index,
        name = name,
        startTimeMillis = startTime.secondsToMillis(),
        disciplineID = sportId,
        tournamentName = tournamentName,
        team1Name = team1,
        team2Name = team2,
        bookmakersPercent = SuperexpressPercent(
            win1 = odds.win1,
            draw = odds.draw,
            win2 = odds.win2
        ),
        pool = SuperexpressPercent(
            win1 = pool.win1,
            draw = pool.draw,
            win2 = pool.win2
        )
    )
}

/**
 * Plain multiplication by 1000; 90 seconds becomes 90_000 milliseconds.
 */
private fun Long.secondsToMillis(): Long {
    return this * 1000
}
