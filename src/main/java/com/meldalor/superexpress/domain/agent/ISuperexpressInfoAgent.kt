/*
 * Contract for a holder of superexpress info and extras: observers read the latest-state streams,
 * while the load calls fetch fresh data and return it once.
 */
package com.meldalor.superexpress.domain.agent

import com.meldalor.data.resource.Resource
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import io.reactivex.Observable
import io.reactivex.Single

interface ISuperexpressInfoAgent {

    fun getSuperexpressInfoData(): Observable<Resource<SuperexpressInfoData>>

    fun getSuperexpressExtraData(): Observable<Resource<List<SuperexpressExtraData>>>

    /**
     * withLoading chooses whether observers see a loading state before the result arrives.
     */
    fun load(withLoading: Boolean): Single<Resource<SuperexpressInfoData>>

    fun loadExtras(id: Long, withLoading: Boolean): Single<Resource<List<SuperexpressExtraData>>>
}
