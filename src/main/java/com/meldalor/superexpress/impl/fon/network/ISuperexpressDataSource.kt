/*
 * Network contract for Super Express: loading toto data for a language and placing a coupon.
 */
package com.meldalor.superexpress.impl.fon.network

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.commons.domain.data.BetPlaceMessage
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.superexpress.impl.fon.network.query.GetTotoResponse

import io.reactivex.Flowable
import io.reactivex.Single

interface ISuperexpressDataSource {
    fun getToto(lang: String): Single<FallibleInstance<GetTotoResponse>>
    /**
     * Placement yields a stream of messages rather than one result.
     */
    fun place(coupon: Coupon): Flowable<BetPlaceMessage>
}
