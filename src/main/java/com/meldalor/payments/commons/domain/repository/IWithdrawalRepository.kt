/*
 * Defines the withdrawal counterpart: root form lookup, facility loading and favourite switching,
 * all returning Resource-wrapped maps of TicketTypeDTO. Submission is inherited from
 * IDepositHandle.
 */
package com.meldalor.payments.commons.domain.repository

import com.meldalor.core.api.data.Resource
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.payments.commons.domain.dto.WithdrawalFormDTO
import com.meldalor.tickets.commons.network.support.data.TicketTypeDTO

import io.reactivex.Single

interface IWithdrawalRepository : IDepositHandle {
    fun requestRootForm(id: String): Single<Resource<WithdrawalFormDTO>>

    fun requestFacilities(): Single<Resource<Map<String, TicketTypeDTO>>>

    fun addToFavourites(id: String): Single<Resource<Map<String, TicketTypeDTO>>>

    fun removeFromFavourites(id: String): Single<Resource<Map<String, TicketTypeDTO>>>
}
