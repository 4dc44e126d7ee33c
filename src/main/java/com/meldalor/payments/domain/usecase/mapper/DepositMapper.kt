/*
 * Turns deposit facility and form DTOs into display models. Facilities become a list with
 * favourites first and the chosen one flagged. A form becomes either data with its facility's
 * limits or a not-found marker.
 */
package com.meldalor.payments.domain.usecase.mapper

import com.meldalor.core.vo.StringVO
import com.meldalor.payments.domain.dto.DepositFormDTO
import com.meldalor.payments.domain.model.DepositFacility
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.sdk.deposit.model.FacilityDTO

object DepositMapper {
    /**
     * Commission text exists only when both caption and value are set, joined by one space:
     * caption Fee and value 2% give "Fee 2%".
     */
    fun mapFacilities(
        facilities: Map<String, FacilityDTO.Item>,
        selectedFacilityId: String?
    ): List<DepositFacility> {
        // Map keys are ignored. The sort is stable, so favourites come first and each group keeps
        // the map's iteration order.
        return facilities.values.map { item ->
            DepositFacility(
                id = item.id,
                name = StringVO.Plain(item.getName(false)),
                logoUrl = item.logoUrl,
                commission = item.commission
                    ?.takeIf { it.caption != null && it.value != null }
                    ?.let { StringVO.Plain("${it.caption} ${it.value}") },
                isInactive = item.isInactive,
                isSelected = item.id == selectedFacilityId,
                isFavourite = item.isFavourite
            )
        }.sortedByDescending { it.isFavourite }
    }

    fun mapForm(form: DepositFormDTO): DepositForm {
        return when (form) {
            is DepositFormDTO.Data -> DepositForm.Data(
                limits = form.facility.limits,
                form = form.form
            )
            is DepositFormDTO.FormNotFound -> DepositForm.FormNotFound
        }
    }
}
