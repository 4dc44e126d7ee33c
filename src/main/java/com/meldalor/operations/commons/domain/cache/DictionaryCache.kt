/*
 * Stores and reads two per-language maps, dictionary entries and bet types, through caches
 * obtained from the cache factory. Each write wraps the map with the clock's current time and
 * keeps it for 24 hours. Each read turns any error into None, so a failed read looks the same as a
 * missing entry. Both kinds share one cache subject and differ only in the key built from the
 * language.
 */
package com.meldalor.operations.commons.domain.cache

import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.operations.api.network.data.OperationDictionaryEntry
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Кеш словарей
 */
class DictionaryCache @Inject constructor(
    private val cacheFactory: ICacheFactory,
    private val clock: IClock
) : IDictionaryCache {

    override fun writeDictionaryInfo(
        lang: String,
        dictionary: Map<String, OperationDictionaryEntry>
    ): Completable {
        // The TTL converts to 86,400,000 ms, and ignoreElement drops whatever the write emits, so
        // callers only learn of completion or error.
        return cacheFactory.getCache<DictionaryInfo>(CACHE_SUBJECT, getOperationDictionaryKey(lang)).write(
                data = DictionaryInfo(
                    dictionary = dictionary,
                    timestamp = clock.currentTimeMillis
                ),
                ttlMillis = TimeUnit.MILLISECONDS.convert(24L, TimeUnit.HOURS)
        )
                .ignoreElement()
    }

    override fun readDictionaryInfo(lang: String): Single<Optional<DictionaryInfo>> {
        // The lookup uses the same subject and key as writeDictionaryInfo, so only a write for the
        // same language is found.
        return cacheFactory.getCache<DictionaryInfo>(CACHE_SUBJECT, getOperationDictionaryKey(lang))
                .read()
                .toOptionalSingle()
                .onErrorReturnItem(None)
    }

    override fun writeBetTypesInfo(
        lang: String,
        betTypes: Map<String, OperationBetType>
    ): Completable {
        return cacheFactory.getCache<BetTypesInfo>(CACHE_SUBJECT, getBetTypesDictionaryKey(lang)).write(
            data = BetTypesInfo(
                betTypes = betTypes,
                timestamp = clock.currentTimeMillis
            ),
            ttlMillis = TimeUnit.MILLISECONDS.convert(24L, TimeUnit.HOURS)
        )
            .ignoreElement()
    }

    override fun readBetTypesInfo(lang: String): Single<Optional<BetTypesInfo>> {
        return cacheFactory.getCache<BetTypesInfo>(CACHE_SUBJECT, getBetTypesDictionaryKey(lang))
            .read()
            .toOptionalSingle()
            .onErrorReturnItem(None)
    }

    /**
     * For lang "en" the key is "en_operations_dictionary", which keeps each language's entry apart
     * from the bet types key.
     */
    private fun getOperationDictionaryKey(lang: String): String {
        return lang + "_" + OPERATIONS_DICTIONARY
    }

    private fun getBetTypesDictionaryKey(lang: String): String {
        return lang + "_" + OPERATIONS_BET_TYPES
    }

    companion object {
        private const val CACHE_SUBJECT = "dictionary"
        private const val OPERATIONS_DICTIONARY = "operations_dictionary"
        private const val OPERATIONS_BET_TYPES = "operations_bet_types"
    }
}
