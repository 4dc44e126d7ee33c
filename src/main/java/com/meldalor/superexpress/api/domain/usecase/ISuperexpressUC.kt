/*
 * Declares the super express operations: a stream of current draw data, placing a coupon with a
 * stream of placement statuses, refreshing the draw data, and reading and writing locally kept
 * info keyed by draw id.
 */
package com.meldalor.superexpress.api.domain.usecase

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCoupon
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface ISuperexpressUC {

    val rxSuperexpress: Observable<Optional<FallibleInstance<SuperexpressData>>>
    fun placeSuperExpress(coupon: SuperexpressCoupon): Flowable<BetPlaceStatus>
    fun updateSuperexpressInfo(): Completable
    /**
     * The Optional lets the result say that no info is stored for the given id.
     */
    fun readSuperexpressInfo(superexpressID: Int): Single<Optional<SuperexpressLocalInfo>>
    fun writeSuperexpressInfo(info: SuperexpressLocalInfo): Completable
}
