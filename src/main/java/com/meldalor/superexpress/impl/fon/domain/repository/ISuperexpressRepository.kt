/*
 * The contract for superexpress data access. Data is fetched by language and wrapped in a
 * FallibleInstance. Placing a coupon gives a stream of bet-placement statuses. Locally stored info
 * can be read and written per superexpress id.
 */
package com.meldalor.superexpress.impl.fon.domain.repository

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ISuperexpressRepository {

    fun getSuperexpress(lang: String): Single<FallibleInstance<SuperexpressData>>

    fun place(coupon: Coupon): Flowable<BetPlaceStatus>

    /**
     * A missing record is expressed through the Optional wrapper instead of a nullable value.
     */
    fun readSuperexpressInfo(superexpressID: Int): Single<Optional<SuperexpressLocalInfo>>

    /**
     * Completes without a value once the info has been handed to storage.
     */
    fun writeSuperexpressInfo(info: SuperexpressLocalInfo): Completable

}
