package com.meldalor.payments.impl.fon.ui.widget

import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider

/**
 * Recomputes the commission label each time the entered amount changes.
 */
internal class FeeValueUpdater(
    private val feeValueProvider: IFeeValueProvider,
    private val widget: DepositMonetaryInputWidget,
) : Function1<Amount?, Unit> {

    override fun invoke(money: Amount?) {
        // A null amount passes a null value to the provider; the label is hidden when it yields no
        // text.
        val fee = feeValueProvider.getFee(money?.value)
        widget.commissionTv.setTextOrMakeInvisible(fee)
    }
}
