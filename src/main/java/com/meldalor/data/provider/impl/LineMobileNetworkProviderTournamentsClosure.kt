/*
 * Converts a tournament response into a single Resource, wrapping each tournament in
 * LineTournamentVO on success.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.line.TournamentResponse
import io.reactivex.Single
import io.reactivex.functions.Function

internal object LineMobileNetworkProviderTournamentsClosure : Function<TournamentResponse, Single<Resource<List<LineTournamentVO>>>> {
    override fun apply(t: TournamentResponse): Single<Resource<List<LineTournamentVO>>> = Single.just(when {
        // Zero is the only success code: errorCode 5 yields Error(5, null, errorMessage), and the
        // tournament list is not read.
        t.errorCode != 0 -> Resource.Error(t.errorCode, null, t.errorMessage)
        else -> Resource.Success(t.tournaments.map { LineTournamentVO(it) }, Resource.Source.ACTIVE)
    })
}
