/*
 * Declares the write and read pairs for per-language dictionary and bet-type caching; writes
 * complete without a value, and reads emit an Optional so that an absent entry is a value rather
 * than an error.
 */
package com.meldalor.operations.commons.domain.cache

import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.operations.api.network.data.OperationDictionaryEntry
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

/**
 * API кеша словарей.
 */
interface IDictionaryCache {

    fun writeDictionaryInfo(lang: String, dictionary: Map<String, OperationDictionaryEntry>): Completable

    fun readDictionaryInfo(lang: String): Single<Optional<DictionaryInfo>>

    fun writeBetTypesInfo(lang: String, betTypes: Map<String, OperationBetType>): Completable

    fun readBetTypesInfo(lang: String): Single<Optional<BetTypesInfo>>
}
