/*
 * Loads content for a set of filters through IContentRepositoryRx and keeps only filters with a
 * matching entry. It caches the surviving entries per filter and returns the list of surviving
 * filters. getPreparedContentByFilter then reads that cache synchronously. It must be called after
 * loadAllNews has succeeded, or it returns empty lists.
 */
package com.meldalor.feature.news.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter

import io.reactivex.Single

import java.util.Collections
import java.util.HashMap

import javax.inject.Inject

class NewsRepository @Inject constructor(
        private val contentRepository: IContentRepositoryRx
) : INewsRepository {

    /**
     * Synchronized map, because the Single may write it on another thread while the UI reads it.
     */
    private val contentMap: MutableMap<ContentFilter, List<ContentEntry>> = Collections.synchronizedMap(HashMap())

    override fun loadAllNews(contentFilters: List<ContentFilter>): Single<FallibleInstance<List<ContentFilter>>> {
        // Filters are kept only when at least one entry gives true for containsString("caption").
        // For example, with filter A holding one matching entry and filter B holding none, only A
        // is cached and returned; a filter with no entries is also dropped.
        return contentRepository.loadActualContent(*contentFilters.toTypedArray())
                .mapInstance { entriesByFilter ->
                    entriesByFilter
                            .filterTo(mutableMapOf()) { (_, entries) ->
                                entries.any { it.containsString("caption") }
                            }
                            .asFallibleInstance()
                }
                .doOnSuccessInstance { entriesByFilter ->
                    contentMap.clear()
                    // Clearing first drops filters from any earlier load, so the cache holds
                    // exactly the latest successful result.
                    contentMap.putAll(entriesByFilter)
                }
                .mapInstance { entriesByFilter -> entriesByFilter.keys.toList().asFallibleInstance() }
    }

    /**
     * An unknown filter, or one dropped by the last load, yields an empty list rather than null.
     */
    override fun getPreparedContentByFilter(contentFilter: ContentFilter): List<ContentEntry> =
            contentMap[contentFilter].orEmpty()

    override fun loadNewsById(id: String): Single<FallibleInstance<ContentEntry>> {
        return contentRepository.loadContentEntryByContentId(id)
    }
}
