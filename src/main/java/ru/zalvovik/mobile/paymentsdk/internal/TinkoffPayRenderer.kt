package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding
import ru.zalvovik.mobile.paymentsdk.R

@Suppress("TooGenericExceptionCaught")
internal class TinkoffPayRenderer(binding: () -> ViewBinding) : BaseBindingMviView(binding), SdkView {
    init {
        // The binding supplied to this renderer must be a TinkoffPayWalletBinding, or this cast
        // throws.
        with(binding() as TinkoffPayWalletBinding) {
            setupAnnouncementsToolbar(
                toolbar = appbarInclude.appbar,
                onBackPressed = { dispatch(TinkoffPayStore.Intent.Back) },
                announcementsPressed = { dispatch(TinkoffPayStore.Intent.Load) }
            )
            paymentInfo.setOnInfoIconClickListener { dispatch(TinkoffPayStore.Intent.OpenPaymentInfo) }
            // The pocket row is fixed as the selected wallet: no divider, wallet title and icon,
            // check mark shown.
            with(pocket) {
                pocketDivider.visibility = View.GONE
                title.setText(R.string.cp_zalvovik_wallet)
                icon.setImageResource(R.drawable.cp_ic_wallet)
                // The tint is applied to the current drawable, so it must follow setImageResource.
                DrawableCompat.setTint(
                    icon.drawable,
                    ContextCompat.getColor(root.context, R.color.cp_color_accent)
                )
                checked.visibility = View.VISIBLE
            }
            mainButton.button.setOnClickListener { dispatch(TinkoffPayStore.Intent.Confirm) }
        }
    }

    override fun bind(binding: ViewBinding, model: Any) {
        with(binding as TinkoffPayWalletBinding) {
            with(model as TinkoffPayStore.State) {
                appbarInclude.appbar.setTitle(title)
                appbarInclude.appbar.setNavigationIcon(navigationIcon)
                // Unlike the fragment, this lookup has no safe call and expects the announcements
                // item in the menu.
                appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible = hasAnnouncements
                paymentInfo.render(paymentInfoViewState)
                // A null balance hides the description; otherwise the text depends on refill
                // versus withdrawal.
                if (balance == null) {
                    textDescription.visibility = View.GONE
                } else {
                    textDescription.visibility = View.VISIBLE
                    val resources = textDescription.resources
                    textDescription.text = if (isRefill) {
                        // On refill a zero balance shows the not-enough-money message instead of
                        // the formatted balance.
                        if (balance.isZero()) {
                            resources.getString(R.string.cp_zalvovik_wallet_description_refill_not_enough_money)
                        } else {
                            resources.getString(R.string.cp_zalvovik_wallet_description_refill, balance.format())
                        }
                    } else if (commission == null) {
                        ""
                    } else {
                        val amountText = amount.format()
                        // Only a positive commission is mentioned; zero or negative uses the
                        // without-commission text.
                        if (commission.isPositive()) {
                            resources.getString(
                                R.string.cp_description_withdraw_with_commission,
                                amountText,
                                commission.format()
                            )
                        } else {
                            resources.getString(R.string.cp_description_withdraw_without_commission, amountText)
                        }
                    }
                }
                pocket.subtitle.setText(pocketDescription)
                processingView.visibility = if (isProcessing) View.VISIBLE else View.GONE
                // The keyboard is hidden whenever processing starts so it does not cover the
                // overlay.
                if (processingView.visibility == View.VISIBLE) {
                    root.hideKeyboard()
                }
                mainButton.button.setText(buttonText)
                // The button is disabled during processing to block repeated confirmations.
                mainButton.button.isEnabled = !isProcessing
            }
        }
    }

}
