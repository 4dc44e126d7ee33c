/*
 * Turns withdrawal ticket types and form DTOs into display models. Facilities mirror the deposit
 * mapping, with favourites first and the chosen one flagged. A form becomes data, a
 * deposit-required redirect or a not-found marker.
 */
package com.meldalor.payments.domain.usecase.mapper

import com.meldalor.core.vo.StringVO
import com.meldalor.payments.domain.dto.WithdrawalFormDTO
import com.meldalor.payments.domain.model.WithdrawalFacility
import com.meldalor.payments.domain.model.WithdrawalForm
import com.meldalor.sdk.customer_support.model.TicketType

object WithdrawalMapper {
    fun mapFacilities(
        facilities: Map<String, TicketType>,
        selectedFacilityId: String?
    ): List<WithdrawalFacility> {
        // Map keys are ignored. The stable sort puts favourites first, and commission text is
        // built only when both caption and value are non-null.
        return facilities.values.map { type ->
            WithdrawalFacility(
                id = type.id,
                name = StringVO.Plain(type.name),
                logoUrl = type.logoUrl,
                commission = type.commission
                    ?.takeIf { it.caption != null && it.value != null }
                    ?.let { StringVO.Plain("${it.caption} ${it.value}") },
                isInactive = type.isInactive,
                isSelected = type.id == selectedFacilityId,
                isFavourite = type.isFavourite
            )
        }.sortedByDescending { it.isFavourite }
    }

    /**
     * The when has no else branch, so a new WithdrawalFormDTO subtype fails to compile here until
     * it is mapped. DepositRequired passes on both ids, the withdrawal facility and the deposit
     * facility to redirect to.
     */
    fun mapForm(form: WithdrawalFormDTO): WithdrawalForm {
        return when (form) {
            is WithdrawalFormDTO.Data -> WithdrawalForm.Data(
                limits = form.limits,
                form = form.form
            )
            is WithdrawalFormDTO.DepositRequired -> WithdrawalForm.DepositRequired(
                withdrawalFacilityId = form.withdrawalFacilityID,
                redirectDepositFacilityId = form.redirectDepositFacilityID
            )
            is WithdrawalFormDTO.FormNotFound -> WithdrawalForm.FormNotFound
        }
    }
}
