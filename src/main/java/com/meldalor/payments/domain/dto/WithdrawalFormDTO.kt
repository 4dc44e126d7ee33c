/*
 * Withdrawal form lookup result: DepositRequired with an optional redirect facility ID,
 * FormNotFound, or Data holding the form and nullable limits.
 */
package com.meldalor.payments.domain.dto

import com.meldalor.sdk.deposit.model.LimitDTO
import com.meldalor.sdk.form.model.Form

sealed class WithdrawalFormDTO {

    class DepositRequired(
        val withdrawalFacilityID: String,
        val redirectDepositFacilityID: String?
    ) : WithdrawalFormDTO()

    object FormNotFound : WithdrawalFormDTO()

    class Data(
        val limits: List<LimitDTO>?,
        val form: Form
    ) : WithdrawalFormDTO()
}
