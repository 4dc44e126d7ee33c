/*
 * Loads news through a ContentHandle and keeps, per filter, the first content item that
 * loadAllNews received for it. loadAllNews has to run before getContentByContentFilter, which only
 * reads that in-memory map and never calls the handle. loadNewsById goes straight to the handle.
 */
package com.meldalor.news.domain.repository

import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter
import com.meldalor.sdk.content.response.ContentByIdResponse
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Collections
import java.util.HashMap

internal class NewsRepository(private val handle: ContentHandle) : INewsRepository {

    /**
     * Entries are only added or overwritten, never removed, so a filter that later loads empty
     * keeps its older content.
     */
    private val contentMap: MutableMap<ContentFilter, Content?> =
            Collections.synchronizedMap(HashMap<ContentFilter, Content?>())

    override fun loadAllNews(contentFilters: List<ContentFilter>): Single<List<ContentFilter>> {
        return Observable.just(contentFilters)
                .flatMapIterable { it }
                .flatMap { loadActualContent(it).toObservable() }
                .filter { it.second?.items?.isNotEmpty() == true }
                .doOnNext { contentMap[it.first] = it.second }
                .map { it.first }
                .toList()
                // keep only the filters with content, in the order they were requested
                .map { result -> contentFilters.filter { result.contains(it) } }
    }


    /**
     * The map is read when this method is called, not on subscription; an unloaded filter gives an
     * empty Optional.
     */
    override fun getContentByContentFilter(contentFilter: ContentFilter): Single<Optional<Content>> =
            Single.just(contentMap[contentFilter].toOptional())

    override fun loadNewsById(id: String): Single<ContentByIdResponse> = handle.getContentById(id, null)

    /**
     * Pairs the filter with the first returned content, or null for an empty list, so the filter
     * travels with its result.
     */
    private fun loadActualContent(contentFilter: ContentFilter): Single<Pair<ContentFilter, Content?>> =
            handle.getActualContent(contentFilter)
                    .map { contentResponse -> contentFilter to contentResponse.contents.firstOrNull() }


}
