/*
 * Declares the network search contract, where a query string yields one FallibleInstance that
 * wraps a SearchDTO.
 */
package com.meldalor.search.impl.fon.data.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.search.api.network.dto.SearchDTO

import io.reactivex.Single

interface ISearchDataSource {

    fun search(query: String): Single<FallibleInstance<SearchDTO>>
}
