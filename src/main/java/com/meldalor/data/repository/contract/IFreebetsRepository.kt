/*
 * Keeps free bets both as raw FreeBetsData and as active FreeBetVO entries, changed by replacing,
 * excluding by id or clearing.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.vo.FreeBetVO
import com.meldalor.sdk.free_bets.model.FreeBetsData
import io.reactivex.Observable

interface IFreebetsRepository {

    val freebets: Observable<FreeBetsData>

    val freebetsVO: Observable<List<FreeBetVO.Active>>

    fun updateFreeBets(data: FreeBetsData)

    fun excludeFreeBet(freeBetId: String)

    fun clearFreeBets()
}
