/*
 * Declares the two quick-games network calls. Each takes a language and a product id and emits one
 * parsed response asynchronously.
 */
package com.meldalor.feature.quickgames.impl.network

import com.meldalor.feature.quickgames.impl.network.query.GetLobbyUrlResponse
import com.meldalor.feature.quickgames.impl.network.query.GetQuickGameProductUrlResponse

import io.reactivex.Single

interface IQuickGamesDataSource {

    fun getLobbyUrl(lang: String, productId: String): Single<GetLobbyUrlResponse>

    fun getQuickGameProductUrl(lang: String, productId: String): Single<GetQuickGameProductUrlResponse>
}
