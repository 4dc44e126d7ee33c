/*
 * Function object that passes each received Amount to the held FirstDepositPromoWidget through
 * updateAmount, so it can be used as an (Amount) -> Unit consumer.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.core.money.api.domain.Amount
import com.meldalor.payments.impl.fon.ui.widget.FirstDepositPromoWidget

internal class PromoWidgetAmountUpdater(private val widget: FirstDepositPromoWidget) : (Amount) -> Unit {
    override fun invoke(amount: Amount) {
        widget.updateAmount(amount)
    }
}
