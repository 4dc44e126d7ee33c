/*
 * Defines the autobet repository contract: read, enable or disable the autobet status, and edit a
 * coupon's autobets, each as one Single of a Resource-wrapped result.
 */
package com.meldalor.superexpress.domain.autobet.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.model.SuperexpressAutobet
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetStatus2

import io.reactivex.Single

interface ISuperexpressAutobetRepository2 {
    fun getAutobetStatus(): Single<Resource<SuperexpressAutobetStatus2>>

    fun enableAutobetStatus(): Single<Resource<SuperexpressAutobetStatus2>>

    fun disableAutobetStatus(): Single<Resource<SuperexpressAutobetStatus2>>

    /**
     * Success carries only Unit, so callers learn whether the edit went through but get no updated
     * status from it.
     */
    fun edit(couponId: String, bets: List<SuperexpressAutobet>): Single<Resource<Unit>>
}
