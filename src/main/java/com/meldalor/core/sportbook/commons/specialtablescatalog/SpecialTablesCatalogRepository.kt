/*
 * Keeps a sport catalog per language in a cache and republishes every outcome through a behavior
 * relay. updateCatalog reads the cache first and then either returns the cached catalog or asks
 * the server for anything newer than the cached version. requestCatalogAndUpdateCache handles the
 * server reply by reusing the cache on a same-version answer, by mapping and writing a new
 * catalog, or by forwarding the error. Each path pushes its result into rxCatalog before the
 * returned Single emits it.
 */
package com.meldalor.core.sportbook.commons.specialtablescatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.ISpecialTablesCatalogDataSource
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.response.CatalogResponse
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SpecialTablesCatalogRepository @Inject constructor(
    private val dataSource: ISpecialTablesCatalogDataSource,
    private val mapper: SpecialTablesCatalogRepositoryMapper,
    private val cacheFactory: ICacheFactory
) : ISpecialTablesCatalogRepository {

    /**
     * Holds the latest result and replays it to late subscribers. It is fed by both success and
     * error paths and never terminates, so errors arrive as Error values.
     */
    override val rxCatalog = BehaviorRelay.create<FallibleInstance<SportCatalog>>()

    // TODO: this functionality should be rewritten in completely different way
    override fun updateCatalog(
        newVersion: Long?,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> {
        // The cache is keyed by language, so catalogs for different languages never overwrite each
        // other.
        return getCatalogCache(lang).read()
            .toOptionalSingle()
            .flatMap { catalogOpt ->
                if (catalogOpt is Some) {
                    val catalog = catalogOpt.value
                    val catalogVersion: Long = catalog.version
                    when {
                        // A null target always refreshes. With cached version 5, a newVersion of 7
                        // or null sends version 5 to the server, while a newVersion of 5 returns
                        // the cached catalog without a network call.
                        newVersion == null || catalogVersion != newVersion -> {
                            // ask the server for a catalog newer than the cached version
                            requestCatalogAndUpdateCache(catalogVersion, lang)
                        }
                        else -> {
                            // cached version is the requested one
                            Completable.fromAction {
                                // fromAction defers the relay push until the Single is subscribed,
                                // so rxCatalog subscribers receive the value before the caller
                                // does.
                                rxCatalog.accept(catalog.asFallibleInstance())
                            }.andThen(Single.just((catalog.asFallibleInstance())))
                        }
                    }
                } else {
                    // When nothing is cached, version 0 is sent; the same value is used below when
                    // the cache turns out to be empty.
                    requestCatalogAndUpdateCache(catalogVersion = 0L, lang)
                }
            }
    }

    private fun requestCatalogAndUpdateCache(
        catalogVersion: Long,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> {
        val catalogCache = getCatalogCache(lang)
        // onErrorReturn turns a thrown failure into a FallibleInstance, so it is handled by the
        // branches below instead of terminating the Single.
        return dataSource.getCatalog(langIso2 = lang, catalogVersion)
            .onErrorReturn { it.asFallibleInstance() }
            .flatMap { catalogResponseInstance ->
                when (catalogResponseInstance) {
                    is FallibleInstance.Success -> {
                        val catalogResponse = catalogResponseInstance.instance
                        // sameVersion means the server has nothing newer than catalogVersion, so
                        // the cache is read again. If the cache was emptied in the meantime, the
                        // full catalog is requested with version 0.
                        if (catalogResponse.isSameVersion) {
                            // returns version from cache
                            catalogCache.read()
                                .toOptionalSingle()
                                .flatMap { sportCatalogOpt ->
                                    if (sportCatalogOpt is Some) {
                                        Completable.fromAction {
                                            rxCatalog.accept(sportCatalogOpt.value.asFallibleInstance())
                                        }.andThen(Single.just(sportCatalogOpt.value.asFallibleInstance()))
                                    } else {
                                        // cache is empty, request the full catalog
                                        requestCatalogAndUpdateCache(catalogVersion = 0L, lang)
                                    }
                                }
                        } else {
                            // updates cache
                            catalogCache.write(
                                mapper.mapCatalog(catalogResponse),
                                ttlMillis = 0L
                            )
                                .flatMap { sportCatalog ->
                                    Completable.fromAction {
                                        // The catalog emitted by write is the one published and
                                        // returned, so the relay and the caller both get the
                                        // cached entry.
                                        rxCatalog.accept(sportCatalog.asFallibleInstance())
                                    }.andThen(Single.just(sportCatalog.asFallibleInstance()))
                                }
                        }
                    }
                    is FallibleInstance.Error -> {
                        // The error data is rewrapped with the SportCatalog type so that the same
                        // error value reaches both the relay and the caller.
                        val error = FallibleInstance.Error<SportCatalog>(
                            catalogResponseInstance.errorData
                        )
                        Completable.fromAction {
                            rxCatalog.accept(error)
                        }.andThen(Single.just(error))
                    }
                }
            }
    }

    private fun getCatalogCache(lang: String): ICache<SportCatalog> =
        cacheFactory.getCache(
            subject = CACHE_SUBJECT,
            key = getCatalogCacheKey(lang)
        )

    /**
     * For example, lang "en" gives the key sport_catalog_key_en under the subject
     * sport_catalog_cache.
     */
    private fun getCatalogCacheKey(lang: String): String {
        return CACHE_KEY + "_" + lang
    }

    private companion object {
        const val CACHE_KEY = "sport_catalog_key"
        const val CACHE_SUBJECT = "sport_catalog_cache"
    }
}
