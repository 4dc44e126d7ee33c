/*
 * Fetches quick-game URLs from the data source and unwraps the url field of each response. Lobby
 * lookup failures become an empty Optional, while product lookup errors still reach the caller.
 */
package com.meldalor.feature.quickgames.impl.domain.repository

import com.meldalor.feature.quickgames.impl.network.IQuickGamesDataSource
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import javax.inject.Inject

class QuickGamesRepository @Inject constructor(
    private val quickGamesDataSource: IQuickGamesDataSource
) : IQuickGamesRepository {

    /**
     * The type is sent as its jsonValue. A null url becomes None through toOptional, and any error
     * also becomes None, so this Single never signals onError.
     */
    override fun getQuickGamesUrl(lang: String, quickGamesType: QuickGamesType): Single<Optional<String>> = quickGamesDataSource
        .getLobbyUrl(lang, quickGamesType.jsonValue)
        .map { it.url.toOptional() }
        .onErrorReturnItem(None)

    /**
     * There is no error handling here, so data source failures propagate to the subscriber.
     */
    override fun getQuickGameProductUrl(lang: String, alias: String): Single<String> = quickGamesDataSource
        .getQuickGameProductUrl(lang, alias)
        .map { it.url }
}
