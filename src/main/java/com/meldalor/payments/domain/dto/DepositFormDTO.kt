/*
 * Deposit form lookup result: either FormNotFound, or Data pairing the facility item with its
 * form.
 */
package com.meldalor.payments.domain.dto

import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.model.Form

sealed class DepositFormDTO {

    object FormNotFound : DepositFormDTO()

    class Data(
        val facility: FacilityDTO.Item,
        val form: Form
    ) : DepositFormDTO()
}
