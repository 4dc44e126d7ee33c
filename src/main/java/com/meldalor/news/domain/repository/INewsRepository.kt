/*
 * Declares news data operations that return RxJava Single values: one item by id, a filter list
 * narrowed to those with content, and the content kept per filter.
 */
package com.meldalor.news.domain.repository

import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter
import com.meldalor.sdk.content.response.ContentByIdResponse
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface INewsRepository {
    fun loadNewsById(id: String): Single<ContentByIdResponse>
    /**
     * Returns the filters, not their content; the content is read afterwards through
     * getContentByContentFilter.
     */
    fun loadAllNews(contentFilters: List<ContentFilter>): Single<List<ContentFilter>>
    fun getContentByContentFilter(contentFilter: ContentFilter): Single<Optional<Content>>
}
