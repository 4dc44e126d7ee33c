/*
 * Contract for fetching content: merged, paged content per filter, the current content for several
 * filters in one request, and content by alias or by id. Every result is wrapped in
 * FallibleInstance, and getContentById defaults lastVersion to "0".
 */
package com.meldalor.core.content.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.core.content.impl.fon.network.query.ContentByAliasResponse
import com.meldalor.core.content.impl.fon.network.query.ContentByIdResponse
import com.meldalor.core.content.impl.fon.network.query.ContentResponse
import io.reactivex.Single

interface IContentDataSource {

    fun getContent(vararg filters: ContentFilter): Single<FallibleInstance<Map<ContentFilter, Content>>>

    fun getActualContent(vararg filters: ContentFilter): Single<FallibleInstance<ContentResponse>>

    fun getContentByAlias(
            className: String,
            alias: String,
            lastVersion: String?): Single<FallibleInstance<ContentByAliasResponse>>

    fun getContentById(
            id: String,
            lastVersion: String? = "0"): Single<FallibleInstance<ContentByIdResponse>>
}
