/*
 * Stores and reads back one user data object and one client token, each in its own cache entry
 * taken from the same factory under a shared subject and separate keys. Every read and write is
 * subscribed on the IO scheduler. Reads turn any failure into an empty Optional, so callers see
 * absence instead of an error.
 */
package com.meldalor.feature.chat.commons.domain.usecase

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.feature.chat.api.domain.model.EltebexUserData
import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class EltebexUserDataCacheUC @Inject constructor(
    cacheFactory: ICacheFactory,
    private val schedulerProvider: ISchedulerProvider
) : IEltebexUserDataCacheUC {

    /**
     * Both caches use CACHE_SUBJECT and differ only by key, so writing one entry leaves the other
     * untouched.
     */
    private val eltebexUserDataCache: ICache<EltebexUserData> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_USER_DATA)
    private val eltebexClientToken: ICache<String> =
        cacheFactory.getCache(CACHE_SUBJECT, CACHE_KEY_CLIENT_TOKEN)

    /**
     * ignoreElement drops the value the cache emits but still passes a write error on to the
     * subscriber.
     */
    override fun saveUserData(userData: EltebexUserData): Completable {
        return eltebexUserDataCache.write(userData, 0)
            .subscribeOn(schedulerProvider.ioScheduler)
            .ignoreElement()
    }

    /**
     * onErrorReturnItem sits after toOptionalSingle, so it covers failures from both the read and
     * the conversion; callers never receive an error, only None.
     */
    override fun getUserData(): Single<Optional<EltebexUserData>> {
        return eltebexUserDataCache.read()
            .subscribeOn(schedulerProvider.ioScheduler)
            .toOptionalSingle()
            .onErrorReturnItem(None)
    }

    override fun saveClientToken(clientToken: String): Completable {
        return eltebexClientToken.write(clientToken, 0)
            .subscribeOn(schedulerProvider.ioScheduler)
            .ignoreElement()
    }

    /**
     * Works like getUserData: a failed read of the token also comes back as None.
     */
    override fun getClientToken(): Single<Optional<String>> {
        return eltebexClientToken.read()
            .subscribeOn(schedulerProvider.ioScheduler)
            .toOptionalSingle()
            .onErrorReturnItem(None)
    }

    companion object {
        const val CACHE_SUBJECT = "eltebex_cache"
        const val CACHE_KEY_USER_DATA = "user_data"
        const val CACHE_KEY_CLIENT_TOKEN = "client_token"
    }
}
