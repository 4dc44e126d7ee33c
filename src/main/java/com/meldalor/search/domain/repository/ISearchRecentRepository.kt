package com.meldalor.search.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Repository for recent searches storage.
 */
interface ISearchRecentRepository {
    /**
     * Observable list of recent search queries.
     */
    val rxRecentQueries: Observable<List<String>>

    /**
     * Returns list of recent search queries.
     */
    fun getAllRecentQueries(): List<String>

    /**
     * Adds new recent search query. Saves only specified amount of recent searches.
     */
    fun add(query: String): Completable
}
