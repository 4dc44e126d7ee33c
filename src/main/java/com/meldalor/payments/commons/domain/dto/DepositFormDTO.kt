/*
 * Closed set of results for loading a deposit form: form not found, facility unavailable with an
 * optional message, or the facility item with its form. Because the class is sealed, callers can
 * branch with an exhaustive when.
 */
package com.meldalor.payments.commons.domain.dto

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form

sealed class DepositFormDTO {

    object FormNotFound : DepositFormDTO()

    data class PaymentFacilityUnavailable(
        val errorDescription: IStringVO?
    ) : DepositFormDTO()

    class Data(val facility: FacilityDTO.Item, val form: Form) : DepositFormDTO()
}
