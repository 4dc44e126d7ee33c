/*
 * Contract for loading news content by filter, reading the cached result per filter, and fetching
 * one entry by id.
 */
package com.meldalor.feature.news.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter

import io.reactivex.Single

interface INewsRepository {

    fun loadAllNews(contentFilters: List<ContentFilter>): Single<FallibleInstance<List<ContentFilter>>>

    /**
     * Synchronous read with no Single, so it only returns what an earlier load has already put in
     * place.
     */
    fun getPreparedContentByFilter(contentFilter: ContentFilter): List<ContentEntry>

    fun loadNewsById(id: String): Single<FallibleInstance<ContentEntry>>
}
