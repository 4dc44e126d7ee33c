/*
 * Shows a payment's amount, commission, total with commission, recipient and a legal-info icon in
 * one constrained layout. Callers push a PaymentInfoViewState into render, which formats each
 * value through a string resource template and hides rows that have nothing to show. Clicks on the
 * legal-info icon go to a callback registered separately, so the two calls can happen in any
 * order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.AmountInfoBinding
import ru.zalvovik.mobile.paymentsdk.internal.PaymentInfoViewState
import ru.zalvovik.mobile.paymentsdk.internal.resolveText

internal class PaymentInfoView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated into this view as it is constructed, so every child view exists before the first
     * render.
     */
    private val binding = AmountInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call rewrites every text and visibility it touches, so nothing from an earlier state
     * remains on those views.
     */
    fun render(viewState: PaymentInfoViewState) {
        with(resources) {
            binding.amount.text = getString(
                R.string.cp_amount_template,
                viewState.amountLabel.resolveText(this),
                viewState.amount,
            )

            // The text is formatted even when the commission is blank; only visibility hides it,
            // so an empty commission string hides the row.
            binding.commission.text =
                getString(R.string.cp_commission, viewState.commission)
            binding.commission.isVisible =
                viewState.commission.isNotBlank()

            binding.amountWithCommission.text =
                getString(R.string.cp_amount_with_commission, viewState.amountWithCommission)
            binding.amountWithCommission.isVisible =
                viewState.amountWithCommission.isNotBlank()

            // A null recipient or one such as "  " hides the row; the text below is still set
            // either way.
            binding.recipient.isVisible =
                !viewState.recipient.isNullOrBlank()
            binding.recipient.text =
                getString(R.string.cp_recipient, viewState.recipient)

            binding.legalInfo.isVisible = viewState.showPaymentInfo
        }
    }

    /**
     * Only the legal-info view triggers the callback, and a later call replaces the listener set
     * by an earlier one.
     */
    fun setOnInfoIconClickListener(listener: () -> Unit) {
        binding.legalInfo.setOnClickListener { listener() }
    }
}
