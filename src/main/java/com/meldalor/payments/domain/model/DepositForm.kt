/*
 * Sealed result that is either Data, holding a Form with optional FacilityDTO limits, or the
 * FormNotFound singleton.
 */
package com.meldalor.payments.domain.model

import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.model.Form

sealed class DepositForm {

    class Data(
        val limits: FacilityDTO.Limits?,
        val dto: Form
    ) : DepositForm()

    object FormNotFound : DepositForm()
}
