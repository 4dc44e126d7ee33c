/*
 * Closed set of deposit form outcomes: form data with facility details, no form found, or facility
 * unavailable with an optional reason.
 */
package com.meldalor.payments.commons.domain.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form

sealed class DepositForm {
    /**
     * A plain class, not a data class, so equality is by reference.
     */
    class Data(
        val facilityID: String?,
        val limits: FacilityDTO.Limits?,
        val feeItems: List<FeeItem>?,
        val webViewType: String?,
        val dto: Form,
    ) : DepositForm()
    object FormNotFound : DepositForm()
    data class PaymentFacilityUnavailable(
        val errorDescription: IStringVO?,
    ) : DepositForm()
}
