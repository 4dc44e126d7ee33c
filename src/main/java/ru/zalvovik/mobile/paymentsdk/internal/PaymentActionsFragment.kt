package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

/**
 * The payment actions screen that PaymentSummaryScreen opens: it follows the payment's actions through
 * PaymentActionsViewModel and renders its state (title, loader, client confirmation, retry screen).
 */
internal class PaymentActionsFragment : BaseBindingFragment<PaymentActionsBinding>() {

    override fun createBinding(): (LayoutInflater) -> PaymentActionsBinding =
        PaymentActionsBinding::inflate

    private val viewModel: PaymentActionsViewModel by viewModelDelegate({
        val arguments = requireArguments()
        val paymentId = (requireActivity() as RootActivity).paymentId
        PaymentActionsViewModel(
            appRouter = ServiceLocator2.createLocator().networkApi,
            paymentSummary = arguments.getParcelable<PaymentSummary>(ARG_PAYMENT_SUMMARY)!!,
            redirectUrl = arguments.getString(ARG_INITIAL_URL),
            transferMessage = arguments.getString(ARG_TRANSFER_MESSAGE),
            isSummaryRefresh = arguments.getBoolean(ARG_PROCESS_TERMINAL_ACTIONS_ONLY),
            paymentActionsObservable = PaymentComponentRegistry.getOrCreate(
                paymentId,
                PaymentServices::class.java,
                PaymentComponentsFactory(paymentId)
            ).paymentInteractor,
            loggerFactory = PaymentComponent4.createComponent().analytics
        )
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button and system back both ask before the payment is left.
        binding.appbarInclude.appbar.setBackNavigation {
            viewModel.showInterruptDialog()
        }
        binding.appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_close)
        viewModel.getStateFlow()
            .onEach { viewState ->
                binding.appbarInclude.appbar.setTitle(viewState.title)
                binding.processingView.render(viewState.loaderViewState)
                val confirmation = viewState.waitForClientConfirmationViewState
                binding.waitForClientConfirmation.isVisible = confirmation != null
                if (confirmation != null) {
                    binding.confirmationTitle.text = confirmation.title
                    binding.confirmationMessage.text = confirmation.message
                }
                binding.retryMessage.isVisible = viewState.showRetryScreen
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        registerBackPressAction {
            viewModel.showInterruptDialog()
        }
    }

    companion object {

        private const val ARG_INITIAL_URL = "ARG_INITIAL_URL"
        private const val ARG_PROCESS_TERMINAL_ACTIONS_ONLY = "ARG_PROCESS_TERMINAL_ACTIONS_ONLY"
        private const val ARG_PAYMENT_SUMMARY = "ARG_PAYMENT_SUMMARY"
        private const val ARG_TRANSFER_MESSAGE = "ARG_TRANSFER_MESSAGE"

    }
}
