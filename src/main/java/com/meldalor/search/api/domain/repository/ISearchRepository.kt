/*
 * Declares the search source: each query yields, asynchronously, one search result wrapped as
 * fallible.
 */
package com.meldalor.search.api.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.search.api.network.dto.SearchDTO

import io.reactivex.Single

interface ISearchRepository {

    fun search(query: String): Single<FallibleInstance<SearchDTO>>
}
