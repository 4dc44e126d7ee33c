/*
 * Models each outcome of loading a withdrawal form as a sealed hierarchy, so a `when` over it can
 * cover every case.
 */
package com.meldalor.payments.commons.domain.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.tickets.commons.network.support.data.LimitDTO

sealed class WithdrawalForm {
    data class PaymentFacilityUnavailable(
        val errorDescription: IStringVO?
    ) : WithdrawalForm()

    object FormNotFound : WithdrawalForm()

    class LowBalance(
        val errorDescription: IStringVO?
    ) : WithdrawalForm()

    /**
     * Names the withdrawal facility and an optional redirect deposit facility.
     */
    class DepositRequired(
        val withdrawalFacilityID: String,
        val redirectDepositFacilityID: String?,
        val errorDescription: IStringVO?,
    ) : WithdrawalForm()

    /**
     * Only this case carries the form itself, with optional limits, web view type and fee items.
     */
    class Data(
        val limits: List<LimitDTO>?,
        val webViewType: String?,
        val dto: Form,
        val feeItems: List<FeeItem>?,
    ) : WithdrawalForm()
}
