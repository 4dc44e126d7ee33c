/*
 * Converts a ticket catalog response into a Resource holding a withdrawal form, as an RxJava
 * mapping function. A zero error code gives Success, and any other code gives Error with the
 * response's code, value and message.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.dto.WithdrawalFormDTO
import com.meldalor.sdk.customer_support.response.TicketCatalogResponse
import io.reactivex.functions.Function

object WithdrawalRepositoryRequestRootFormResultClosure1x2: Function<TicketCatalogResponse, Resource<WithdrawalFormDTO>> {

    override fun apply(response: TicketCatalogResponse): Resource<WithdrawalFormDTO> =
            if (response.errorCode == 0) {
                val dto: WithdrawalFormDTO = response.form?.run {
                    WithdrawalFormDTO.Data(response.limits, this)
                }?: WithdrawalFormDTO.FormNotFound
                Resource.Success(dto, Resource.Source.ACTIVE)
            } else {
                Resource.Error(response.errorCode, response.errorValue, response.errorMessage)
            }

}
