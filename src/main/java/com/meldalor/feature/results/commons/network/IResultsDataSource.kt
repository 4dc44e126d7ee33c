package com.meldalor.feature.results.commons.network

import com.meldalor.feature.results.commons.network.response.ResultsResponse

import io.reactivex.Single

/**
 * Exactly one of the two calls is meant to supply its timestamp; the other leaves it null.
 */
interface IResultsDataSource {

    /** @param lineTimestampMillis line date; e.g. today, tomorrow, etc. */
    fun resultsByDate(lineTimestampMillis: Long): Single<ResultsResponse>

    /** @param lastUpdateTimestampMillis time of the last update, in milliseconds */
    fun resultsRecent(lastUpdateTimestampMillis: Long?): Single<ResultsResponse>
}
