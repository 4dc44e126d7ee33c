/*
 * Keeps a combo factors catalog and an independent factors catalog for each language in a cache
 * and publishes them through two relays. Each update reads the cached catalog and sends its
 * version or md5 to the data source. A same-version answer republishes the cached catalog, or
 * clears the entry and runs the update again when nothing was cached. A new answer is mapped,
 * written to the cache and published. An Error answer completes quietly and leaves the relay
 * unchanged.
 */
package com.meldalor.core.sportbook.commons.factorscatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.sportbook.api.factorscatalog.IFactorsCatalogRepository
import com.meldalor.core.sportbook.api.factorscatalog.models.ComboFactor
import com.meldalor.core.sportbook.api.factorscatalog.models.ComboFactorVariants
import com.meldalor.core.sportbook.api.factorscatalog.models.ComboFactorsCatalog
import com.meldalor.core.sportbook.api.factorscatalog.models.IndependentFactorsCatalog
import com.meldalor.core.sportbook.api.factorscatalog.models.UseParamType
import com.meldalor.core.sportbook.commons.network.factorscatalog.IFactorsCatalogDataSource
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.ComboFactorsCatalogResponse
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.IndependentFactorsCatalogResponse
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import javax.inject.Inject

class FactorsCatalogRepository @Inject constructor(
    private val factorsCatalogDataSource: IFactorsCatalogDataSource,
    private val cacheFactory: ICacheFactory,
    private val factorsCatalogRepositoryMapper: FactorsCatalogRepositoryMapper,
) : IFactorsCatalogRepository {

    /**
     * Starts out holding an empty Optional wrapped as a fallible instance, so a new subscriber
     * always gets a value at once. updateComboFactorsCatalog replaces it with the cached catalog
     * or the freshly written one.
     */
    override val rxComboFactorsCatalog =
        BehaviorRelay.createDefault<FallibleInstance<Optional<ComboFactorsCatalog>>>(None.asFallibleInstance())

    override val rxIndependentFactorsCatalog =
        BehaviorRelay.createDefault<FallibleInstance<Optional<IndependentFactorsCatalog>>>(None.asFallibleInstance())

    override fun updateComboFactorsCatalog(lang: String): Completable {
        // The key joins the kind and the language. For example, lang "en" gives
        // "combo_factors_cache_en", so each language has its own cached catalog.
        val cache = cacheFactory.getCache<ComboFactorsCatalog>(CACHE_SUBJECT, getCatalogCacheKey(lang, COMBO_FACTORS_CACHE_KEY))
        // The cached catalog arrives as an Optional. Its version, or 0 when nothing is cached, is
        // sent so the source can answer that the client is already current.
        return cache.read()
            .toOptionalSingle()
            .flatMapCompletable { catalogCacheOpt ->
                factorsCatalogDataSource.getComboFactorsCatalog(
                    lang = lang,
                    version = catalogCacheOpt.toNullable()?.version ?: 0L
                ).flatMapCompletable { catalogResponseInstance ->
                    when (catalogResponseInstance) {
                        is FallibleInstance.Success -> {
                            val catalogResponse = catalogResponseInstance.instance
                            // A same-version answer has no new catalog to map, so the cached one
                            // must serve. With no cached one, the entry is deleted and the whole
                            // update runs again, reading the cache afresh.
                            if (catalogResponse.isSameVersion()) {
                                if (catalogCacheOpt is Some) {
                                    Completable.fromAction {
                                        rxComboFactorsCatalog.accept(catalogCacheOpt.asFallibleInstance())
                                    }

                                } else {
                                    cache.delete().andThen(updateComboFactorsCatalog(lang))
                                }
                            } else {
                                // The value emitted by write is what gets published, so the relay
                                // only changes after the cache write succeeds.
                                cache
                                    .write(
                                        data     = catalogResponse.toDomain(),
                                        ttlMillis = 0L
                                    )
                                    .flatMapCompletable { catalog ->
                                        Completable.fromAction {
                                            rxComboFactorsCatalog.accept(catalog.toOptional().asFallibleInstance())
                                        }
                                    }
                            }
                        }
                        is FallibleInstance.Error -> {
                            // Source errors are swallowed. The Completable succeeds, callers see
                            // no failure, and subscribers keep the previous value.
                            Completable.complete()
                        }
                    }
                }
            }
    }

    override fun updateIndependentFactorsCatalog(lang: String, scopeMarket: Int?): Completable {
        // Follows the same flow as the combo update, except that freshness is checked by md5 and
        // the request also carries scopeMarket.
        val cache = cacheFactory.getCache<IndependentFactorsCatalog>(CACHE_SUBJECT, getCatalogCacheKey(lang, INDEPENDENT_FACTORS_CACHE_KEY))
        return cache.read()
            .toOptionalSingle()
            .flatMapCompletable { catalogCacheOpt ->
                factorsCatalogDataSource.getIndependentFactorsCatalog(
                    lang = lang,
                    md5 = catalogCacheOpt.toNullable()?.md5,
                    scopeMarket = scopeMarket,
                ).flatMapCompletable { catalogResponseInstance ->
                    when (catalogResponseInstance) {
                        is FallibleInstance.Success -> {
                            val catalogResponse = catalogResponseInstance.instance
                            if (catalogResponse.isSameVersion()) {
                                if (catalogCacheOpt is Some) {
                                    // Reads the md5 of the catalog the relay holds now, or null
                                    // when it holds None or an error.
                                    val currentRxMd5 = rxIndependentFactorsCatalog.value
                                        ?.instanceOrNull?.toNullable()?.md5

                                    // When the relay already holds a catalog with the same md5 as
                                    // the cache, nothing is emitted, which spares subscribers a
                                    // duplicate catalog.
                                    if (currentRxMd5 != null && currentRxMd5 == catalogCacheOpt.value.md5) {
                                        Completable.complete()
                                    } else {
                                        Completable.fromAction {
                                            rxIndependentFactorsCatalog.accept(catalogCacheOpt.asFallibleInstance())
                                        }
                                    }
                                } else {
                                    // Runs the whole update again with the same language and
                                    // scopeMarket after the cache entry is cleared.
                                    cache.delete().andThen(updateIndependentFactorsCatalog(lang, scopeMarket))
                                }
                            } else {
                                // The mapping step is timed, and the elapsed milliseconds are
                                // printed to standard output.
                                val start = System.currentTimeMillis()

                                // The mapper expands every group's factor ids with their
                                // descendants, which is the costly step being timed.
                                val catalog = factorsCatalogRepositoryMapper.mapIndependentFactorsCatalogResponse(catalogResponse)
                                println("PM-13155 catalogResponse.toDomain() ${System.currentTimeMillis() - start} ms")
                                cache
                                    .write(
                                        data     = catalog,
                                        ttlMillis = 0L
                                    )
                                    .flatMapCompletable { catalog ->
                                        Completable.fromAction {
                                            // This catalog is the one emitted by cache.write,
                                            // which shadows the mapped value above.
                                            rxIndependentFactorsCatalog.accept(catalog.toOptional().asFallibleInstance())
                                        }
                                    }
                            }
                        }
                        is FallibleInstance.Error -> {
                            // As with the combo catalog, an error completes without touching the
                            // relay.
                            Completable.complete()
                        }
                    }
                }
            }
    }

    /**
     * For example, key "independent_factors_cache" and lang "ru" give
     * "independent_factors_cache_ru".
     */
    private fun getCatalogCacheKey(lang: String, key: String): String {
        return "${key}_${lang}"
    }

    //region DOMAIN MAPPERS
    @Suppress("unused_parameter")
    private fun ComboFactorsCatalogResponse.toDomain(): ComboFactorsCatalog {
        // Quote ids arrive as strings. Any that do not parse as Int are dropped, so ["1","x","3"]
        // becomes [1,3]. The useParamType value goes through UseParamType.fromValue, and the param
        // is copied unchanged.
        return ComboFactorsCatalog(
            version      = version,
            comboFactors = comboFactors.map { comboFactorDto ->
                ComboFactor(
                    id              = comboFactorDto.id,
                    comboEventKind  = comboFactorDto.comboEventKind,
                    comboQuotesIDs    = comboFactorDto.comboFactors.mapNotNull { it.toIntOrNull() },
                    group1 = ComboFactorVariants(
                        eventKind    = comboFactorDto.factor1Variants.eventKind,
                        quoteIDs      = comboFactorDto.factor1Variants.factors.mapNotNull { it.toIntOrNull() },
                        useParamType = UseParamType.fromValue(comboFactorDto.factor1Variants.useParamType),
                        param        = comboFactorDto.factor1Variants.param
                    ),
                    group2 = ComboFactorVariants(
                        eventKind    = comboFactorDto.factor2Variants.eventKind,
                        quoteIDs      = comboFactorDto.factor2Variants.factors.mapNotNull { it.toIntOrNull() },
                        useParamType = UseParamType.fromValue(comboFactorDto.factor2Variants.useParamType),
                        param        = comboFactorDto.factor2Variants.param
                    )
                )
            }
        )
    }
    //endregion

    private companion object {
        /**
         * All three cache constants carry this deprecation. Together they set the subject and the
         * key prefixes that both update methods use.
         */
        @Deprecated("Don't integrate new features with cache")
        const val CACHE_SUBJECT = "factors_catalog_cache"
        @Deprecated("Don't integrate new features with cache")
        const val COMBO_FACTORS_CACHE_KEY = "combo_factors_cache"
        @Deprecated("Don't integrate new features with cache")
        const val INDEPENDENT_FACTORS_CACHE_KEY = "independent_factors_cache"
    }
}
