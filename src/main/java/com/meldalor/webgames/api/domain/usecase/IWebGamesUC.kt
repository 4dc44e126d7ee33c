/*
 * Exposes web game URLs and the game list as reactive streams, with each URL wrapped in Optional
 * so an absent URL arrives as an empty value.
 */
package com.meldalor.webgames.api.domain.usecase

import com.meldalor.webgames.api.domain.data.WebGame
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

interface IWebGamesUC {

	val rxCasinoUrl: Observable<Optional<String>>

	val rxVirtualGamesUrl: Observable<Optional<String>>

	val rxLiveCasinoUrl: Observable<Optional<String>>

	val rxCasinoBonusesUrl: Observable<Optional<String>>

	val rxCasinoSearchUrl: Observable<Optional<String>>

	val rxWebGames: Observable<List<WebGame>>

	/**
	 * As a relay, this stream also accepts pushed values, and each new subscriber first receives
	 * the latest one.
	 */
	val rxCasinoLastUrl: BehaviorRelay<Optional<String>>
}
