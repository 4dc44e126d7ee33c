/*
 * Caches the bet types response per language through ICacheFactory, under the "dictionary"
 * subject. Reads and writes share one key scheme. Both turn any error into None, so callers see a
 * cache failure the same way as an empty cache.
 */
package com.solrerix.bets.impl.domain.local

import com.solrerix.bets.impl.network.query.GetBetTypesResponse
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.utils.toOptionalSingle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import javax.inject.Inject

class BettingHistoryLocalDataSource @Inject constructor(
    private val cacheFactory: ICacheFactory
) : IBettingHistoryLocalDataSource {

    override fun getBetTypes(lang: String): Single<Optional<GetBetTypesResponse>> {
        return cacheFactory.getCache<GetBetTypesResponse>(CACHE_SUBJECT, getKey(lang))
            .read()
            .toOptionalSingle()
            .onErrorReturnItem(None)
    }

    override fun saveBetTypes(
        response: GetBetTypesResponse,
        lang: String
    ): Single<Optional<GetBetTypesResponse>> {
        return cacheFactory
            .getCache<GetBetTypesResponse>(CACHE_SUBJECT, getKey(lang))
            .write(response, 0)
            .map { it.toOptional() }
            .onErrorReturnItem(None)
    }

    /**
     * Puts the language first, so lang "en" gives the key "en_betsHistory_bet_types" and each
     * language is stored on its own.
     */
    private fun getKey(lang: String) = "${lang}_$BET_TYPES_KEY"

    private companion object {
        const val CACHE_SUBJECT = "dictionary"
        const val BET_TYPES_KEY = "betsHistory_bet_types"
    }
}
