/*
 * Closed set of results for loading a withdrawal form, where each case carries only what it needs.
 * Callers branch with an exhaustive when over a missing form, an unavailable facility, low
 * balance, a required deposit, or the loaded form data.
 */
package com.meldalor.payments.commons.domain.dto

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.model.FeeDto
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.tickets.commons.network.support.data.LimitDTO

sealed class WithdrawalFormDTO {

    object FormNotFound : WithdrawalFormDTO()

    data class PaymentFacilityUnavailable(
        val errorDescription: IStringVO?
    ) : WithdrawalFormDTO()

    class LowBalance(val errorDescription: IStringVO?) : WithdrawalFormDTO()
    /**
     * Names the blocked withdrawal facility and, when one is given, a deposit facility to redirect
     * to.
     */
    class DepositRequired(
        val withdrawalFacilityID: String,
        val redirectDepositFacilityID: String?,
        val errorDescription: IStringVO?,
    ) : WithdrawalFormDTO()

    /**
     * Only the form is required; the limits, web view type and fee may each be null.
     */
    class Data(
        val limits: List<LimitDTO>?,
        val webViewType: String?,
        val form: Form,
        val fee: FeeDto?,
    ) : WithdrawalFormDTO()
}
