/*
 * Defines withdrawal data access as RxJava Single calls emitting Resource results, shaped like the
 * deposit contract but holding TicketType values.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.dto.WithdrawalFormDTO
import com.meldalor.sdk.customer_support.model.TicketType
import io.reactivex.Single

interface IWithdrawalRepository {

    fun requestFacilities(): Single<Resource<Map<String, TicketType>>>

    fun requestRootForm(id: String): Single<Resource<WithdrawalFormDTO>>

    /**
     * Ids here are non-null, and favourite changes answer with the same TicketType map as
     * requestFacilities.
     */
    fun addToFavourites(id: String): Single<Resource<Map<String, TicketType>>>

    fun removeFromFavourites(id: String): Single<Resource<Map<String, TicketType>>>
}
