/*
 * Shows a payment-declined status screen saying Mir Pay is not installed, with a link in the text
 * that opens Mir Pay's update intent. The OK button finishes the SDK with a FAILED result, and the
 * secondary button dispatches a details action; both use the network API, which is taken from the
 * service locator only on first click. The logger comes lazily from a singleton component registry
 * and is used only when launching the update intent throws.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.jaldaro.mirpaysdk.client.MirApp

import ru.zalvovik.mobile.paymentsdk.R

internal class PaymentDeclineFragment : BaseBindingFragment<StatusFragmentBinding>() {

    /**
     * Lazy, so the service locator is not created until a button is tapped.
     */
    private val sdkComponentLazy = lazy { ServiceLocator2.createLocator().networkApi }

    private val loggerLazy = lazy {
        SingletonComponentRegistry.getOrCreate(PaymentComponent4::class.java, PaymentComponent4.Companion.ComponentFactory)
            .analytics
            .createLogger("MirPayAppRequiredErrorFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // In bottom-sheet mode the root view gets the screen background colour explicitly.
            if (config.isBottomSheetMode) {
                view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cp_color_screen_background))
            }
            icon.setImageResource(R.drawable.cp_ic_error)
            title.setText(R.string.cp_payment_decline)
            message1.setText(R.string.cp_mir_pay_not_installed)
            message2.isVisible = true
            // The link resource fills the placeholder in the install text; the trailing lambda is
            // the link's action.
            message2.setTextWithResourcePlaceholders(
                R.string.cp_install_mir_pay,
                R.string.cp_install_mir_pay_link,
                emptyList()
            ) {
                // runCatching keeps an exception from startActivity, such as no app able to handle
                // the intent, from crashing the screen; it is only logged.
                runCatching { startActivity(MirApp.getMirPayUpdateIntent(requireContext())) }
                    .onFailure { loggerLazy.value.log(it, MarketLinkErrorMessage) }
            }
            mainButtonInclude.primaryButton.setText(R.string.cp_ok)
            mainButtonInclude.primaryButton.setOnClickListener(::onFailedClick)
            buttonSecondary.isVisible = true
            buttonSecondary.setText(R.string.cp_status_payment_details)
            buttonSecondary.setTextColor(ContextCompat.getColor(requireContext(), R.color.cp_color_accent))
            buttonSecondary.setOnClickListener(::onDetailsClick)
        }
    }

    private fun onFailedClick(it: View) {
        sdkComponentLazy.value.finishWithResult(ZalvovikPaymentSdkContract.Result.FAILED)
    }

    private fun onDetailsClick(it: View) {
        ActionHelper.dispatchAction(
            paymentSdkApi = sdkComponentLazy.value
        )
    }

    /**
     * Inflated with no parent, so the root view is attached by whoever hosts the binding.
     */
    override fun createBinding(): (LayoutInflater) -> StatusFragmentBinding = { inflater ->
        StatusFragmentBinding.bind(inflater.inflate(R.layout.cp_fragment_status, null, false))
    }

    companion object

}
