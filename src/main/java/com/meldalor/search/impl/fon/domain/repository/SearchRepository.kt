/*
 * Answers search queries by passing each query string unchanged to the injected network data
 * source and returning its Single of FallibleInstance as is, with no caching or mapping added.
 */
package com.meldalor.search.impl.fon.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.search.api.domain.repository.ISearchRepository
import com.meldalor.search.api.network.dto.SearchDTO
import com.meldalor.search.impl.fon.data.network.ISearchDataSource

import io.reactivex.Single

import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val networkDataSource: ISearchDataSource
) : ISearchRepository {

    override fun search(query: String): Single<FallibleInstance<SearchDTO>> {
        return networkDataSource.search(query)
    }
}
