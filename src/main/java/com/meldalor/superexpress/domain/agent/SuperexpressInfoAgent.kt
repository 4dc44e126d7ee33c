/*
 * Caches superexpress info and extras in behavior relays fed from the repository. Each load can
 * first push a loading marker, then forwards the repository result into the relay on success, so
 * new subscribers to the getters get the latest value replayed.
 */
package com.meldalor.superexpress.domain.agent

import com.meldalor.data.resource.Resource
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

class SuperexpressInfoAgent(private val repository: ISuperexpressInfoRepository) : ISuperexpressInfoAgent {

    /**
     * Both relays start in a loading state, so a subscriber that arrives before any load sees
     * Loading rather than nothing.
     */
    private val superexpressInfoData = BehaviorRelay.createDefault<Resource<SuperexpressInfoData>>(Resource.Loading())
    private val superexpressExtraData = BehaviorRelay.createDefault<Resource<List<SuperexpressExtraData>>>(Resource.Loading())

    override fun getSuperexpressInfoData(): BehaviorRelay<Resource<SuperexpressInfoData>> = superexpressInfoData

    override fun getSuperexpressExtraData(): BehaviorRelay<Resource<List<SuperexpressExtraData>>> = superexpressExtraData

    override fun load(withLoading: Boolean): Single<Resource<SuperexpressInfoData>> {
        if (withLoading) getSuperexpressInfoData().accept(Resource.Loading())

        // The relay is updated only when the returned Single is subscribed and succeeds; an error
        // leaves the previous value, possibly Loading, in place.
        return repository.getInfo().doOnSuccess { getSuperexpressInfoData().accept(it) }
    }

    override fun loadExtras(id: Long, withLoading: Boolean): Single<Resource<List<SuperexpressExtraData>>> {
        if (withLoading) getSuperexpressExtraData().accept(Resource.Loading())

        return repository.getExtras(id).doOnSuccess { getSuperexpressExtraData().accept(it) }
    }
}
