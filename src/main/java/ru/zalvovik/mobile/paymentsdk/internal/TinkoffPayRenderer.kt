/*
 * Renders the wallet payment screen from PaymentStore2 state. The init block runs once: it wires
 * the toolbar, info icon and main button to store intents and styles the fixed wallet row.
 * bindView redraws the screen on each state. The description depends on whether a post-processing
 * balance exists, whether the operation is a refill, and the commission. While loading, the
 * processing overlay is shown, the keyboard is hidden and the main button is disabled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.zalvovik.mobile.paymentsdk.R

@Suppress("TooGenericExceptionCaught")
internal class TinkoffPayRenderer(binding: () -> CpFragmentWalletBinding) :
    BaseMviView2<CpFragmentWalletBinding, PaymentStore2.State, PaymentStore2.Intent2>(binding), SdkView {
    init {
        with(binding()) {
            appbarInclude.appbar.setupAnnouncementsToolbar(
                onBackClickedAction = { dispatch(PaymentStore2.Intent2.Back) },
                onAnnouncementClickedAction = { dispatch(PaymentStore2.Intent2.Load) }
            )
            // Submit is the store's Exit label, which opens the payment details.
            paymentInfo.setOnInfoIconClickListener { dispatch(PaymentStore2.Intent2.Submit) }
            // The wallet row's look is set only here: hidden divider, wallet icon tinted with the
            // accent color, and a visible check mark. bindView changes only its secondary text.
            with(itemPocketInclude) {
                divider.visibility = View.GONE
                primaryText.setText(R.string.cp_zalvovik_wallet)
                icon.setImageResource(R.drawable.cp_ic_wallet)
                DrawableCompat.setTint(
                    icon.drawable,
                    ContextCompat.getColor(root.context, R.color.cp_color_accent)
                )
                checked.visibility = View.VISIBLE
            }
            // Retry is the store's process click (OnProcessClickedIntentExecutor).
            mainButtonInclude.primaryButton.setOnClickListener { dispatch(PaymentStore2.Intent2.Retry) }
        }
    }

    override fun bindView(binding: CpFragmentWalletBinding, model: PaymentStore2.State) {
        with(binding) {
            with(model) {
                val balance = balanceAfterProcess
                appbarInclude.appbar.setTitle(title)
                appbarInclude.appbar.setNavigationIcon(navIcon)
                appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible = hasAnnouncements
                binding.paymentInfo.render(paymentInfo)
                // When there is no balance, the description is hidden entirely.
                if (balance == null) {
                    textDescription.visibility = View.GONE
                } else {
                    textDescription.visibility = View.VISIBLE
                    val resources = textDescription.resources
                    // For a refill, a zero balance (signum 0, for example 0.00) shows the
                    // not-enough-money text, and any other balance is formatted into the refill
                    // text. For a withdrawal with no commission, the text is empty but the view
                    // stays visible. A positive commission adds its formatted amount to the
                    // withdraw text, and zero or negative uses the no-commission text.
                    textDescription.text = if (isRefill) {
                        if (balance.value.signum() == 0) {
                            resources.getString(R.string.cp_zalvovik_wallet_description_refill_not_enough_money)
                        } else {
                            resources.getString(R.string.cp_zalvovik_wallet_description_refill, balance.formatMoney())
                        }
                    } else if (commission == null) {
                        ""
                    } else {
                        val amountText = amount.formatMoney()
                        if (commission.isPositive()) {
                            resources.getString(
                                R.string.cp_description_withdraw_with_commission,
                                amountText,
                                commission.formatMoney()
                            )
                        } else {
                            resources.getString(R.string.cp_description_withdraw_without_commission, amountText)
                        }
                    }
                }
                itemPocketInclude.secondaryText.text = phoneNumber
                processingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                // Reads back the visibility just set, so the keyboard is hidden only while
                // loading.
                if (processingView.visibility == View.VISIBLE) {
                    root.hideKeyboard()
                }
                mainButtonInclude.primaryButton.setText(processText)
                // Disabling the button while loading stops Retry from being dispatched again
                // during processing.
                mainButtonInclude.primaryButton.isEnabled = !isLoading
            }
        }
    }

}
