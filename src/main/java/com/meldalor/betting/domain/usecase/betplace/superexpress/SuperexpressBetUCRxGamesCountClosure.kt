/*
 * Counts the games in a list, so an empty list yields 0; it serves as a stateless stream mapper.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.superexpress.domain.info.model.SuperexpressInfoGameData
import io.reactivex.functions.Function

internal object SuperexpressBetUCRxGamesCountClosure : Function<List<SuperexpressInfoGameData>, Int> {
    override fun apply(gamesList: List<SuperexpressInfoGameData>): Int {
        return gamesList.size
    }
}
