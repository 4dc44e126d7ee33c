/*
 * Turns an Rx-based content repository into suspending calls that return FResult. Each method
 * moves to a dispatcher with withContext and calls the injected IContentRepositoryRx. Awaited Rx
 * results go through toFResult. The synchronous prepared-entry lookups are wrapped in try/catch,
 * and their nullable results become Optional.
 */
package com.solrerix.data.content.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.data.content.api.IContentRepository
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ContentRepository @Inject constructor(
    private val contentRepository: IContentRepositoryRx
) : IContentRepository {

    override suspend fun getEntries(className: String, category: String?): FResult<List<ContentEntry>> =
        withContext(Dispatchers.IO) {
            // await suspends until the Rx source emits. An Rx error is rethrown by await and is
            // not turned into FResult.Error here, unlike in the prepared lookups below.
            contentRepository.getEntries(className, category).await().toFResult()
        }

    override suspend fun getEntryByAlias(
        alias: String,
        className: String,
        category: String?
    ): FResult<Optional<ContentEntry>> = withContext(Dispatchers.IO) {
        contentRepository.getEntryByAlias(alias, className, category).await().toFResult()
    }

    override suspend fun prepare(className: String, category: String?) = withContext(Dispatchers.IO) {
        // The awaited value is returned without FResult wrapping, so a failure reaches the caller
        // as an exception.
        contentRepository.prepare(className, category).await()
    }

    override suspend fun getPreparedEntries(
        className: String,
        category: String?
    ): FResult<Optional<List<ContentEntry>>> = withContext(Dispatchers.Default) {
        // The call to the delegate is synchronous, so any Throwable it throws is caught and
        // reported as FResult.Error with CommonError.
        try {
            // toOptional maps a null result to None, so an absent value is still a Success rather
            // than an error.
            FResult.Success(contentRepository.getPreparedEntries(className, category).toOptional())
        } catch (t: Throwable) {
            FResult.Error(IError.CommonError(t))
        }
    }

    override suspend fun getPreparedEntryByAlias(
        alias: String,
        className: String,
        category: String?
    ): FResult<Optional<ContentEntry>> = withContext(Dispatchers.Default) {
        try {
            FResult.Success(
                contentRepository.getPreparedEntryByAlias(
                    alias = alias,
                    className = className,
                    category = category
                ).toOptional()
            )
        } catch (t: Throwable) {
            FResult.Error(IError.CommonError(t))
        }
    }

    override suspend fun getPreparedEntriesWithVersion(
        className: String,
        category: String?
    ): FResult<Optional<List<ContentEntry>>> = withContext(Dispatchers.Default) {
        try {
            FResult.Success(contentRepository.getPreparedEntriesWithVersion(className, category).toOptional())
        } catch (t: Throwable) {
            FResult.Error(IError.CommonError(t))
        }
    }

    override suspend fun loadContentEntryByContentId(id: String): FResult<ContentEntry> =
        withContext(Dispatchers.Default) {
            // Unlike the awaited calls above, this one runs on Dispatchers.Default rather than
            // Dispatchers.IO.
            contentRepository.loadContentEntryByContentId(id).await().toFResult()
        }

    override suspend fun loadActualContent(filters: Array<ContentFilter>): FResult<Map<ContentFilter, List<ContentEntry>>> =
        withContext(Dispatchers.Default) {
            // The spread operator passes the array as the delegate's vararg ContentFilter
            // arguments. The resulting map is keyed by ContentFilter.
            contentRepository.loadActualContent(*filters).await().toFResult()
        }

    override suspend fun getActualContentByAlias(
        className: String,
        alias: String,
        lastVersion: String?
    ): FResult<Optional<Content>> =
        withContext(Dispatchers.Default) {
            // lastVersion may be null and is passed through unchanged.
            contentRepository.getActualContentByAlias(className, alias, lastVersion).await().toFResult()
        }

    override suspend fun clearCachedEntries(className: String) = withContext(Dispatchers.Default) {
        // This is called directly, with no await or try/catch, so the delegate's return value and
        // any exception go straight to the caller.
        contentRepository.clearCachedEntries(className)
    }

}
