/*
 * Binds a status screen's state to its views and turns the three button clicks into store intents.
 * Click listeners are set once in init, while bindView runs for each state, setting the icon,
 * title, HTML messages, optional payment detail rows and the two optional buttons. The primary
 * button sends Back, the secondary Retry and the tertiary Confirm.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

internal class PaymentInfoViewHolder(
    binding: () -> StatusFragmentBinding,
) : BaseMviView2<StatusFragmentBinding, SummaryStore.State, SummaryStore.Intent2>(binding), PaymentScreenView {

    /**
     * Calls the binding supplier during construction, so it must already return a usable binding
     * at this point.
     */
    init {
        with(binding()) {
            mainButtonInclude.primaryButton.setOnClickListener(::onPrimaryClick)
            buttonSecondary.setOnClickListener(::onSecondaryClick)
            buttonTertiary.setOnClickListener(::onTertiaryClick)
        }
    }

    override fun bindView(boundView: StatusFragmentBinding, model: SummaryStore.State) {
        val resources = boundView.rootView.resources
        boundView.icon.setImageResource(model.icon)
        boundView.title.text = model.title.resolveText(resources)
        // A message whose resolved text is blank hides its view; the text is still parsed as
        // legacy-mode HTML, and LinkMovementMethod makes its links clickable.
        boundView.message1.isVisible = model.message1.resolveText(resources).isNotBlank()
        boundView.message1.text = HtmlCompat.fromHtml(
            model.message1.resolveText(resources), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        boundView.message1.movementMethod = LinkMovementMethod.getInstance()

        boundView.message2.isVisible = model.message2.resolveText(resources).isNotBlank()
        boundView.message2.text = HtmlCompat.fromHtml(
            model.message2.resolveText(resources), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        boundView.message2.movementMethod = LinkMovementMethod.getInstance()
        boundView.mainButtonInclude.primaryButton.setText(model.mainButtonText)

        val sbpPaymentDetails = model.sbpPaymentDetails
        // Each detail row shows only when its field is non-blank; null details hide all five rows,
        // and the let block below is skipped, so their previous text stays in place.
        boundView.amount.isVisible = sbpPaymentDetails?.amount.isNullOrBlank().not()
        boundView.fee.isVisible = sbpPaymentDetails?.customerFeeAmount.isNullOrBlank().not()
        boundView.recipientName.isVisible = sbpPaymentDetails?.recipientName.isNullOrBlank().not()
        boundView.recipientPhone.isVisible =
            sbpPaymentDetails?.recipientPhone.isNullOrBlank().not()
        boundView.recipientBankName.isVisible =
            sbpPaymentDetails?.recipientBankName.isNullOrBlank().not()
        sbpPaymentDetails?.let {
            boundView.amount.text = it.amount
            boundView.fee.text = it.customerFeeAmount
            boundView.recipientName.text = it.recipientName
            boundView.recipientPhone.text = it.recipientPhone
            boundView.recipientBankName.text = it.recipientBankName
        }

        bindButton(
            state = model.secondaryButtonState,
            button = boundView.buttonSecondary
        )

        bindButton(
            state = model.tertiaryButtonState,
            button = boundView.buttonTertiary
        )

        boundView.sbpLogo.isVisible = model.showSbpIcon
    }

    private fun onPrimaryClick(view: View) {
        dispatch(SummaryStore.Intent2.Back.instance)
    }

    private fun onSecondaryClick(view: View) {
        dispatch(SummaryStore.Intent2.Retry.instance)
    }

    private fun onTertiaryClick(view: View) {
        dispatch(SummaryStore.Intent2.Confirm.instance)
    }

    /**
     * A null state hides the button; otherwise the button is shown with the state's text resource
     * and colour resource, resolved against the button's context.
     */
    fun bindButton(state: StatusButtonState?, button: Button) {
        if (state == null) {
            button.isVisible = false
        } else {
            with(button) {
                isVisible = true
                setTextFromResource(state.text)
                setTextColor(ContextCompat.getColor(context, state.textColor))
            }
        }
    }
}
