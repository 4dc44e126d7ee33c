/*
 * Maps superexpress info to its list of games. Being stateless, the single object is reused by
 * every stream that maps info to games.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoGameData
import io.reactivex.functions.Function

internal object SuperexpressBetUCRxGamesClosure : Function<SuperexpressInfoData, List<SuperexpressInfoGameData>> {
    override fun apply(info: SuperexpressInfoData): List<SuperexpressInfoGameData> {
        return info.games
    }
}
