package com.meldalor.core.content.api.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Content classes from the server: loaded once (prepare) and then read from memory, or loaded
 * on demand.
 */
interface IContentRepositoryRx {
    fun prepare(className: String, category: String? = null): Completable

    fun getEntries(className: String, category: String? = null): Single<FallibleInstance<List<ContentEntry>>>

    fun getPreparedEntries(className: String, category: String? = null): List<ContentEntry>?

    fun getPreparedEntryByAlias(alias: String, className: String, category: String? = null): ContentEntry?

    fun getEntryByAlias(alias: String, className: String, category: String? = null): Single<FallibleInstance<Optional<ContentEntry>>>

    fun getPreparedEntriesWithVersion(className: String, category: String? = null): List<ContentEntry>?

    fun loadContentEntryByContentId(id: String): Single<FallibleInstance<ContentEntry>>

    fun loadActualContent(vararg filters: ContentFilter): Single<FallibleInstance<Map<ContentFilter, List<ContentEntry>>>>

    fun getActualContentByAlias(className: String, alias: String, lastVersion: String?): Single<FallibleInstance<Optional<Content>>>

    fun clearCachedEntries(className: String)
}
