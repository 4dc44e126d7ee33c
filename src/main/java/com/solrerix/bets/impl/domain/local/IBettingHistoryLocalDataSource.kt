/*
 * Contract for keeping a GetBetTypesResponse per language string. Reading and saving each answer
 * with a Single of an Optional response.
 */
package com.solrerix.bets.impl.domain.local

import com.solrerix.bets.impl.network.query.GetBetTypesResponse
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface IBettingHistoryLocalDataSource {
    fun getBetTypes(lang: String): Single<Optional<GetBetTypesResponse>>
    fun saveBetTypes(
        response: GetBetTypesResponse,
        lang: String
    ): Single<Optional<GetBetTypesResponse>>
}
