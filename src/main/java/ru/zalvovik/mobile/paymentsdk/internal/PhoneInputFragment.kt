package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.zalvovik.mobile.paymentsdk.R

internal class PhoneInputFragment : BaseBindingFragment<PhoneInputBinding>() {

    override val createBinding: (LayoutInflater) -> PhoneInputBinding = PhoneInputBinding::inflate

    /**
     * Lazy because requireArguments and sessionId are usable only once the fragment is attached. A
     * missing channel or summary argument throws; announcements may be absent.
     */
    private val viewModelParams by lazy {
        PhoneInputViewModelParams(
            paymentId = sessionId,
            channel = requireArguments().getParcelable(ARG_PURCHASE_CHANNEL)!!,
            summary = requireArguments().getParcelable(ARG_SUMMARY)!!,
            announcementsResponse = requireArguments().getParcelable(ARG_ANNOUNCEMENTS),
            dependencies = CoreComponent.get(),
            withdrawal = SdkServiceLocator.getOrCreate(WithdrawalComponent::class.java) { WithdrawalComponent() },
            screen = PaymentComponentRegistry.getOrCreate(sessionId, PaymentScreenComponent::class.java) {
                // Registered per sessionId, so screens of the same payment session share this
                // component.
                PaymentScreenComponent(sessionId)
            },
            sms = SdkServiceLocator.getOrCreate(SmsComponent::class.java) { SmsComponent() },
            feature = FeatureComponent.get(),
        )
    }

    private val viewModel by viewModelDelegate {
        with(viewModelParams) {
            PhoneInputViewModel(
                paymentId = paymentId,
                channel = channel,
                summary = summary,
                announcementsResponse = announcementsResponse,
                router = dependencies.router,
                withdrawalController = withdrawal.withdrawalController,
                cardSource = screen.cardSource,
                errorHandler = feature.errorHandler,
                smsCodeServiceApi = sms.smsCodeServiceApi,
                analytics = feature.analytics,
            )
        }
    }

    // Image loader used for the mobile operator icon
    private val sessionLazy = lazy {
        // Resolved only on first render, when the session is expected to exist.
        SessionComponent.get(sessionId).imageLoader
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            appbarInclude.appbar.setupAnnouncementsToolbar(viewModel::onBackClick, viewModel::onAnnouncementClick)
            appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
            appbarInclude.appbar.setTitle(R.string.cp_title_withdraw)
            paymentInfo.setOnInfoIconClickListener {
                viewModel.logger.log(LEGAL_INFO_CLICK_LABEL)
                viewModel.router.dispatchAction<Action.OpenLegalInfo>()
            }
            phoneNumber.setOnPhoneChangedListener { number ->
                viewModel.handleAction(CardNumberStateUpdater(number, viewModel))
            }
            mainButton.setOnClickListener(::onSubmitClick)
            retryView.setOnRetryButtonClick {
                viewModel.logger.log(RETRY_LOADING_CLICK_MESSAGE)
                viewModel.loadFees()
            }
        }
        // Collection is tied to the view lifecycle and suspends below STARTED, so binding is only
        // touched while the view exists and is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.onEach { state ->
                binding.run {
                    // Hides the announcements item the toolbar setup added when the state has none
                    // to show.
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                        state.isAnnouncementVisible
                    paymentInfo.render(state.paymentInfoState)
                    phoneNumber.setIcon(
                        source = state.mobileOperatorIconUrl,
                        defaultDrawableId = R.drawable.cp_ic_default_mobile_operator,
                        sessionLazy.value
                    )
                    mainButton.isEnabled = state.buttonEnabled
                    retryView.isVisible = state.showRetryState
                    loader.render(state.loaderViewState)
                }
            }.collect()
        }
    }

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.logger.log(TEXT_SOURCE_MESSAGE)
        // Resets the state before sending so that the previous attempt's result is not shown
        // during the new request.
        viewModel.handleAction(StateResetMapper)
        // Runs in viewModelScope, so the send continues if the view is destroyed; failures go to
        // paymentExceptionHandler.
        viewModel.viewModelScope.launch(paymentExceptionHandler(viewModel)) { SendPaymentMessageAction(viewModel).run() }
    }

    companion object {
        private const val ARG_PURCHASE_CHANNEL = "ARG_PURCHASE_CHANNEL"
        private const val ARG_SUMMARY = "ARG_SUMMARY"
        private const val ARG_ANNOUNCEMENTS = "ARG_ANNOUNCEMENTS"
    }
}
