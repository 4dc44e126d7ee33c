/*
 * Declares how the feature gets URLs for a language: a lobby URL that may be absent, and a product
 * URL looked up by alias.
 */
package com.meldalor.feature.quickgames.impl.domain.repository

import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface IQuickGamesRepository {
    fun getQuickGamesUrl(lang: String, quickGamesType: QuickGamesType): Single<Optional<String>>
    fun getQuickGameProductUrl(lang: String, alias: String): Single<String>
}
