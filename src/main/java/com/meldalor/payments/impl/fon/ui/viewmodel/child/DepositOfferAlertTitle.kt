/*
 * Builds the deposit-offer alert title on demand from a Context. The offer's minimum deposit sum
 * is formatted with the view model's currency formatter and inserted into a string resource
 * format.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import android.content.Context

import com.meldalor.payments.impl.fon.R

import java.math.BigDecimal

internal class DepositOfferAlertTitle(
    private val viewModel: DepositViewModel,
    private val bonusMinDepositSum: BigDecimal
) : (Context) -> CharSequence {

    override fun invoke(context: Context): CharSequence {
        return context.getString(
            R.string.payments_deposit_offer_alert_title_format,
            viewModel.currencyFormatter.format(bonusMinDepositSum)
        )
    }

}
