package com.meldalor.payments.impl.fon.ui.widget

import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider
import com.meldalor.payments.impl.fon.R

/**
 * Recomputes the commission label each time the entered amount changes.
 */
internal class FeeValueUpdater(
    private val feeValueProvider: IFeeValueProvider,
    private val widget: DepositMonetaryInputWidget,
) : Function1<Amount?, Unit> {

    override fun invoke(money: Amount?) {
        // With no amount entered the fee is shown as not calculated, as FeeValueProvider does for
        // a missing value.
        val fee = money?.value?.let(feeValueProvider::getFee)
            ?: IStringVO.Resource(R.string.payments_deposit_facility_commission_not_calculated)
        widget.commissionTv.setTextOrMakeInvisible(fee)
    }
}
