/*
 * Inflates the countdown timer item and wraps it in a TimerBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymenttimer.presentation.CpPaymentCountdownTimerView

internal object CountdownTimerBinder : (LayoutInflater, ViewGroup) -> TimerBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): TimerBinding {
        // attachToRoot is false, so the caller decides when to add the view; root only supplies
        // layout params.
        val view: CpPaymentCountdownTimerView =
            layoutInflater.inflate(
                R.layout.cp_item_payment_countdown_timer,
                root,
                false
            ) as CpPaymentCountdownTimerView

        // The same timer view is passed as both arguments.
        return TimerBinding(
            view,
            view
        )
    }
}
