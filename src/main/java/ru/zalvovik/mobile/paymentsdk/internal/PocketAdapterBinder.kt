package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PocketAdapterBinder(
    private val lifecycleOwner: LifecycleOwner
) : (AdapterDelegateViewBindingViewHolder<PaymentCountdownTimerItem, TimerBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentCountdownTimerItem, TimerBinding>
    ) {
        // Gives the timer view the host lifecycle owner before binding, so its observers
        // follow that owner.
        holder.binding.secondaryTimer.setLifecycleOwner(lifecycleOwner)

        holder.bind(WalletTextDelegateHolder(holder))
    }
}
