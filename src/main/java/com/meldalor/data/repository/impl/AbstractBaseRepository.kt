/*
 * Provides the shared load pipeline for repositories. requestData merges a local and a remote
 * Maybe and hands each result to DataExtractors, which convert it for a consumer. Results whose
 * source is ACTIVE are also written back to a cache. Subclasses build one extractor per target
 * stream, passing a cache from cacheFactory and a TTL.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.resource.Resource

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

abstract class AbstractBaseRepository(protected val cacheFactory: ICacheFactory) {

    /**
     * Every extractor is told Loading on subscribe. Both sources are subscribed, and values pass
     * on in arrival order. Local errors are logged and dropped, and remote errors reach every
     * extractor as Failure and are then swallowed, so the Completable completes instead of
     * failing.
     */
    protected fun <T> requestData(
        localData: Maybe<Resource<T>>,
        remoteData: Maybe<Resource<T>>,
        noCache: Boolean,
        vararg extractors: DataExtractor<in T, *>
    ): Completable {
        return Maybe.merge(
            localData.doOnError(Timber::e).onErrorComplete(),
            remoteData.onErrorComplete { exception ->
                extractors.forEach { it.onFailure(exception) }
                // Returning true makes onErrorComplete complete on every remote error, once the
                // extractors have received the Failure.
                true
            }
        )
            .doOnSubscribe { extractors.forEach { it.onLoading() } }
            // When a fresh load is forced, expired cached data is skipped
            .filter { !noCache || it !is Resource.Success || it.source != Resource.Source.EXPIRED }
            .doOnNext { resource -> extractors.forEach { it.onNext(resource) } }
            .ignoreElements()
    }

    /**
     * Bridges one raw type T to one consumer: the consumer gets T converted to I, while the cache
     * stores the unconverted T with ttlMillis.
     */
    protected class DataExtractor<T, I>(
        private val converter: (T) -> I,
        private val consumer: Consumer<Resource<I>>,
        private val cache: ICache<T>,
        private val ttlMillis: Long
    ) {
        fun onLoading() {
            consumer.accept(Resource.Loading())
        }

        fun onFailure(exception: Throwable) {
            consumer.accept(Resource.Failure(exception))
        }

        /**
         * Only Success carries data to convert, so each other variant is rebuilt field by field
         * under the new type parameter.
         */
        fun onNext(rawResource: Resource<out T>) {
            val converter = converter
            consumer.accept(
                when (rawResource) {
                    is Resource.Success -> Resource.Success(converter(rawResource.data), rawResource.source)
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Error -> Resource.Error(rawResource.errorCode, rawResource.errorValue, rawResource.errorMessage)
                    is Resource.Failure -> Resource.Failure(rawResource.throwable)
                }
            )

            // Only ACTIVE-sourced successes are cached. The write runs fire-and-forget on the io
            // scheduler, and its completion or error is not observed here.
            if (rawResource is Resource.Success && rawResource.source == Resource.Source.ACTIVE) {
                cache.write(rawResource.data, ttlMillis)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }
}
