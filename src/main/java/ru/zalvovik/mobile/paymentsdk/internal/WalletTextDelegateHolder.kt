package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Запускает таймер элемента при привязке холдера с payload.
 * @param [holder] - холдер элемента с таймером
 */
internal class WalletTextDelegateHolder(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentCountdownTimerItem, TimerBinding>,
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored; every call restarts the timer from the bound item's current timer
     * value.
     */
    override fun invoke(
        payloads: List<Any>,
    ) {
        holder.binding.secondaryTimer.apply {
            startTimer(holder.item.expiresAt)
        }
    }
}
