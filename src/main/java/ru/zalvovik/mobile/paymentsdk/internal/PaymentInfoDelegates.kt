/*
 * Builds a list adapter delegate that shows PaymentInfoViewState items through view binding. The
 * inflater creates each binding and sets its background to the screen background color. The setup
 * block attaches the info-icon listener, and ItemsRenderer renders each bound item.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Делегат отображения информации о платеже.
 *
 * @param onInfoIconClickListener событие нажатия на иконку информации о платеже.
 */
internal fun paymentInfoDelegate(
    onInfoIconClickListener: () -> Unit
): AdapterDelegate<List<PaymentInfoViewState>> =
    adapterDelegateViewBinding<PaymentInfoViewState, PaymentInfoViewState, PaymentInfoBinding>(
        PaymentInfoInflater
    ) {
        // Set in the setup block rather than inside bind, so the listener is attached once per
        // created holder instead of on every rebind.
        binding
            .paymentInfoView
            .setOnInfoIconClickListener(onInfoIconClickListener)

        bind(ItemsRenderer(this))
    }

/**
 * Inflates without attaching to the parent, since the list attaches item views itself.
 */
private object PaymentInfoInflater : (LayoutInflater, ViewGroup) -> PaymentInfoBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): PaymentInfoBinding = PaymentInfoBinding
        .inflate(layoutInflater, root, false).apply {
            paymentInfoView.setBackgroundColor(
                ContextCompat.getColor(paymentInfoView.context, R.color.cp_color_screen_background)
            )
        }
}
