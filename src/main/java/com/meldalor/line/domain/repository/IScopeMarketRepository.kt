/*
 * Tracks the scope market, and gives its current value if one exists.
 */
package com.meldalor.line.domain.repository

import io.reactivex.Completable

interface IScopeMarketRepository {

	fun trackScopeMarket(): Completable

	fun getScopeMarket(): Int?
}
