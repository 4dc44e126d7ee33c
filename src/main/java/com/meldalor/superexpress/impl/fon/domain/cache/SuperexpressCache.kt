/*
 * Keeps the most recent superexpress draw info in a cache taken from the shared factory under a
 * fixed subject and key. Writes go straight to that entry. Reads return the stored info only if
 * its id matches the requested one, and otherwise return None.
 */
package com.meldalor.superexpress.impl.fon.domain.cache

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

internal class SuperexpressCache @Inject constructor(
    private val cacheFactory: ICacheFactory
) : ISuperexpressCache {

    /**
     * The getter asks the factory on every access rather than holding one cache reference.
     */
    private val superexpressInfoCache: ICache<SuperexpressLocalInfo>
        get() = cacheFactory.getCache(
            CACHE_SUBJECT,
            SUPEREXPRESS_INFO_KEY
        )

    override fun writeSuperexpressInfo(info: SuperexpressLocalInfo): Completable {
        // The write's emitted result is dropped, so callers only learn whether it succeeded.
        return superexpressInfoCache.write(info, 0L).ignoreElement()
    }

    /**
     * An id mismatch counts as a miss. For example, with draw 7 stored, a read for 5 yields None.
     * A read error also becomes None instead of failing the stream.
     */
    override fun readSuperexpressInfo(superexpressID: Int): Single<Optional<SuperexpressLocalInfo>> {
        return superexpressInfoCache
            .read()
            .toOptionalSingle()
            .map { optionalInfo ->
                when (optionalInfo) {
                    is Some -> {
                        if (optionalInfo.value.id != superexpressID) {
                            None
                        } else {
                            optionalInfo
                        }
                    }
                    is None -> None
                }
            }
            .onErrorReturnItem(None)
    }

    private companion object {
        private const val CACHE_SUBJECT = "superexpress"
        private const val SUPEREXPRESS_INFO_KEY = "superexpress_info"
    }
}
