/*
 * Sealed result with three cases: Data, holding a Form and an optional list of LimitDTO;
 * DepositRequired, holding a withdrawal facility ID and a nullable redirect ID; or FormNotFound.
 */
package com.meldalor.payments.domain.model

import com.meldalor.sdk.deposit.model.LimitDTO
import com.meldalor.sdk.form.model.Form

sealed class WithdrawalForm {

    class Data(
        val limits: List<LimitDTO>?,
        val dto: Form
    ) : WithdrawalForm()

    class DepositRequired(
        val withdrawalFacilityID: String,
        val redirectDepositFacilityID: String?
    ) : WithdrawalForm()

    object FormNotFound : WithdrawalForm()
}
