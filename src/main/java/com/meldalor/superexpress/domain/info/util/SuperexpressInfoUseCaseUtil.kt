/*
 * Builds UI-facing states from superexpress resources. The first public map turns info data into a
 * loading, data, not-exist or error state, formatting the jackpot and end date and building a pool
 * range from the previous pool to the current one. The second public map combines that state with
 * the extras resource and a selection map into per-game rows. Games, extras and selections are all
 * matched by list index, and each selection is a bit mask of SuperexpressGameSelection values,
 * which getGamesSelectionByQuotesGroup can fill from a quotes group.
 */
package com.meldalor.superexpress.domain.info.util

import com.meldalor.core.domain.Amount
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressGame
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection
import com.meldalor.superexpress.domain.info.model.SuperexpressGamesState
import com.meldalor.superexpress.domain.info.model.SuperexpressInfo
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoGameData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.domain.info.model.SuperexpressPool
import com.meldalor.superexpress.domain.info.model.SuperexpressQuotesGroupSelection
import java.math.BigDecimal

object SuperexpressInfoUseCaseUtil {
    /**
     * Share of the current pool used as the starting amount when no earlier successful pool is
     * known.
     */
    private val POOL_START_COEFFICIENT = BigDecimal(0.95)

    fun map(
        actualResInfo: Resource<SuperexpressInfoData>,
        prevResInfo: Resource<SuperexpressInfoData>,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        appFeatures: AppFeatures
    ): SuperexpressInfoState {

        return when (actualResInfo) {

            is Resource.Loading -> SuperexpressInfoState.Loading

            is Resource.Success -> {
                // A successful load whose data reports isExist false still yields a state,
                // NotExist, carrying the info URL.
                if (actualResInfo.data.isExist) {
                    SuperexpressInfoState.Data(
                        item = SuperexpressInfo(
                            id = actualResInfo.data.id,
                            jackpot = StringVO.Plain(currencyFormatter.format(actualResInfo.data.jackpot.toDouble())),
                            endDateTime = StringVO.Plain(dateFormatFactory.getDateTimeWithYear().format(actualResInfo.data.endTime)),
                            infoUrl = appFeatures.superexpress.infoUrl,
                            pool = map(actualResInfo, prevResInfo)),
                        games = actualResInfo.data.games)
                } else {
                    SuperexpressInfoState.NotExist(appFeatures.superexpress.infoUrl)
                }
            }

            is Resource.Error -> SuperexpressInfoState.Error(actualResInfo.getErrorData())

            is Resource.Failure -> SuperexpressInfoState.Error(actualResInfo.getErrorData())
        }
    }

    /**
     * The range runs from the previous successful pool to the current one; with no previous
     * success it starts at 95% of the current pool, e.g. a current pool of 1000 gives a range from
     * about 950 to 1000. The from amount keeps the previous currency, so after a profile currency
     * change the two ends may differ in currency.
     */
    private fun map(
        actualResInfo: Resource.Success<SuperexpressInfoData>,
        prevResInfo: Resource<SuperexpressInfoData>
    ): SuperexpressPool {
        return SuperexpressPool(
            fromAmount = if (prevResInfo is Resource.Success) {
                Amount(prevResInfo.data.pool, prevResInfo.data.currency)
            } else {
                Amount(actualResInfo.data.pool * POOL_START_COEFFICIENT, actualResInfo.data.currency)
            },
            toAmount = Amount(actualResInfo.data.pool, actualResInfo.data.currency)
        )
    }

    fun map(
        infoState: SuperexpressInfoState,
        resExtras: Resource<out List<SuperexpressExtraData>>,
        gamesSelection: Map<Int, Int>,
        dateFormatFactory: DateFormatFactory
    ): SuperexpressGamesState {

        // Extras are checked first, so while extras load or fail, the games state is loading or
        // error even if the info state already has data.
        if (resExtras is Resource.Loading) {
            return SuperexpressGamesState.Loading
        }
        if (resExtras is Resource.Error) {
            return SuperexpressGamesState.Error(resExtras.getErrorData())
        }
        if (resExtras is Resource.Failure) {
            return SuperexpressGamesState.Error(resExtras.getErrorData())
        }

        // Only Success can remain here, because the first map's when covers Loading, Success,
        // Error and Failure without an else.
        resExtras as Resource.Success

        return when {
            infoState == SuperexpressInfoState.Loading -> SuperexpressGamesState.Loading

            infoState is SuperexpressInfoState.Error -> SuperexpressGamesState.Error(infoState.error)

            infoState is SuperexpressInfoState.NotExist
                    || infoState is SuperexpressInfoState.PermanentlyShutDown -> SuperexpressGamesState.NotExist

            infoState is SuperexpressInfoState.Data -> {
                SuperexpressGamesState.Data(
                    items = map(infoState.games, resExtras.data, gamesSelection, dateFormatFactory)
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun map(
        games: List<SuperexpressInfoGameData>,
        extras: List<SuperexpressExtraData>,
        gamesSelection: Map<Int, Int>,
        dateFormatFactory: DateFormatFactory
    ): List<SuperexpressGame> {
        // Extras are paired with games by index; a game with no extras at its position gets null
        // stats.
        return games.mapIndexed { i, gameData ->
            val extraData = extras.getOrNull(i)
            // A name like "A - B" yields two teams; any other number of parts, including no
            // separator or several, keeps the whole name as team1 with no team2.
            val names = gameData.name.split(" - ")

            val team1: StringVO
            val team2: StringVO?
            if (names.size == 2) {
                team1 = StringVO.Plain(names[0])
                team2 = StringVO.Plain(names[1])
            } else {
                team1 = StringVO.Plain(gameData.name)
                team2 = null
            }

            // Each flag is set when the game's mask shares any bit with that selection's value, so
            // one mask can mark several outcomes; a game missing from the map gets all three flags
            // false.
            SuperexpressGame(
                team1 = team1,
                team2 = team2,

                tournamentName = gameData.tournamentName,
                disciplineId = gameData.disciplineId,
                startTime = StringVO.Plain(dateFormatFactory.getDateTimeWithoutYearVerbal().format(gameData.startTime)),

                win1Stat = extraData?.win1Stat,
                drawStat = extraData?.drawStat,
                win2Stat = extraData?.win2Stat,

                isWin1Selected = gamesSelection.get(i)?.let { (it and SuperexpressGameSelection.WIN1.value) > 0 } ?: false,
                isDrawSelected = gamesSelection.get(i)?.let { (it and SuperexpressGameSelection.DRAW.value) > 0 } ?: false,
                isWin2Selected = gamesSelection.get(i)?.let { (it and SuperexpressGameSelection.WIN2.value) > 0 } ?: false)
        }
    }

    /**
     * Returns null when no group is chosen or the extras are not loaded; otherwise returns one
     * single-outcome mask per extras index.
     */
    fun getGamesSelectionByQuotesGroup(
        resource: Resource<out List<SuperexpressExtraData>>,
        group: SuperexpressQuotesGroupSelection?
    ): Map<Int, Int>? {
        if (group == null) return null
        if (resource !is Resource.Success) return null

        val map = HashMap<Int, Int>()
        resource.data.forEachIndexed { i, superexpressExtraData ->

            val stat = when (group) {
                SuperexpressQuotesGroupSelection.RANDOM -> superexpressExtraData.randomStat
                SuperexpressQuotesGroupSelection.FAVORITE -> superexpressExtraData.favoriteStat
                SuperexpressQuotesGroupSelection.OUTSIDER -> superexpressExtraData.outsiderStat
            }

            // The chosen stat is compared by equality against win1 first, then win2: if the win1
            // and win2 stats are equal the game resolves to WIN1, and a stat matching neither
            // becomes DRAW.
            map[i] = when (stat) {
                superexpressExtraData.win1Stat -> SuperexpressGameSelection.WIN1.value
                superexpressExtraData.win2Stat -> SuperexpressGameSelection.WIN2.value
                else -> SuperexpressGameSelection.DRAW.value
            }
        }
        return map
    }
}
