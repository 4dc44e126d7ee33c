/*
 * Runs the phone-number entry screen of a withdrawal flow. It builds a PhoneInputViewModel from
 * fragment arguments and shared components, forwards UI events to it, and redraws the views from
 * its state flow. Phone edits go through updateState with CardNumberStateUpdater. Submit logs,
 * resets state with StateResetMapper, then launches SendPaymentMessageAction in the view model's
 * scope.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.zalvovik.mobile.paymentsdk.R

internal class PhoneInputFragment : BaseBindingFragment<PhoneInputBinding>() {

    override fun createBinding(): (LayoutInflater) -> PhoneInputBinding = PhoneInputBinding::inflate

    /**
     * Built once, on first access. requireArguments throws if the fragment has no arguments, and a
     * missing channel or summary throws through !!. Announcements may be absent and stay null.
     */
    private val viewModelParams by lazy {
        PhoneInputViewModelParams(
            paymentId = sessionId,
            channel = requireArguments().getParcelable(ARG_PURCHASE_CHANNEL)!!,
            summary = requireArguments().getParcelable(ARG_SUMMARY)!!,
            announcementsResponse = requireArguments().getParcelable(ARG_ANNOUNCEMENTS),
            dependencies = AppComponent2.get(),
            withdrawal = PaymentComponentRegistry.getOrCreate(
                sessionId,
                WithdrawalComponent2::class.java,
                PaymentScreenFactory(sessionId),
            ),
            routing = ServiceLocator2.createLocator(),
            sms = SingletonComponentRegistry.getOrCreate(SmsCodeServiceHolder::class.java) { SmsCodeServiceHolder(NetworkModule.getInstance()) },
            feature = PaymentComponent4.createComponent(),
        )
    }

    /**
     * Parameter names differ from the param fields: phoneValidator takes dependencies.cardSource
     * and errorHandler takes analyticsSource. Check both sides when changing either.
     */
    private val viewModel by viewModelDelegate {
        with(viewModelParams) {
            PhoneInputViewModel(
                paymentId = paymentId,
                selectedPurchaseChannel = channel,
                paymentSummary = summary,
                announcementsResponse = announcementsResponse,
                mobileWithdrawalRepository = withdrawal.withdrawalController.value,
                appRouter = routing.networkApi,
                phoneValidator = dependencies.cardSource,
                errorHandler = dependencies.analyticsSource,
                smsCodeServiceApi = sms.smsCodeServiceApi,
                loggerFactory = feature.analytics,
            )
        }
    }

    // Image loader used for the mobile operator icon
    private val sessionLazy = lazy {
        // Not created until the first state emission reads sessionLazy.value to set the operator
        // icon.
        PaymentComponentImpl.create(sessionId).getStore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            appbarInclude.appbar.setupAnnouncementsToolbar(viewModel::onBackClick, viewModel::onAnnouncementClick)
            appbarInclude.appbar.setNavigationIcon(R.drawable.cp_ic_arrow_back)
            appbarInclude.appbar.setTitle(R.string.cp_title_withdraw)
            // Logs the click before dispatching through the view model's appRouter.
            paymentInfo.setOnInfoIconClickListener {
                viewModel.logger.log(log = LegalInfoClickLabel)
                ActionHelper.dispatchAction(viewModel.appRouter)
            }
            // Every phone change, not only a complete number, pushes a state update carrying the
            // new number.
            phoneNumber.setOnPhoneChangedListener { number ->
                viewModel.updateState(CardNumberStateUpdater(number, viewModel))
            }
            mainButton.setOnClickListener(::onSubmitClick)
            // Logs the retry, then reloads fees; the retry screen is hidden only when a later
            // state sets showRetryScreen false.
            retryView.setOnRetryButtonClick {
                viewModel.logger.log { "onRetryLoadingClick" }
                viewModel.loadFees()
            }
        }
        // Scoped to the view lifecycle, not the fragment. Collection pauses below STARTED and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted state rewrites all listed views, even fields that did not change, so
            // render code must tolerate repeated identical input.
            viewModel.getStateFlow().onEach { state ->
                binding.run {
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                        state.hasAnnouncements
                    paymentInfo.render(state.paymentInfoViewState)
                    phoneNumber.setIcon(
                        imageUrl = state.operatorIconUrl,
                        defaultIcon = R.drawable.cp_ic_default_mobile_operator,
                        imageLoader = sessionLazy.value
                    )
                    mainButton.isEnabled = state.isMainButtonEnabled
                    retryView.isVisible = state.showRetryScreen
                    loader.render(state.loaderViewState)
                }
            }.collect()
        }
    }

    /**
     * The unused View parameter lets this function match the click listener signature as
     * ::onSubmitClick.
     */
    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.logger.log(log = MainButtonClickMessage)
        viewModel.updateState(StateResetMapper)
        // Runs in viewModelScope, so the send continues if the view is destroyed; failures go to
        // PaymentExceptionHandler2.
        viewModel.viewModelScope.launch(PaymentExceptionHandler2(CoroutineExceptionHandler.Key, viewModel)) { SendPaymentMessageAction(viewModel).execute() }
    }

    /**
     * Argument keys read through requireArguments when viewModelParams is built; channel and
     * summary values must be Parcelable and present.
     */
    companion object {
        private const val ARG_PURCHASE_CHANNEL = "ARG_PURCHASE_CHANNEL"
        private const val ARG_SUMMARY = "ARG_SUMMARY"
        private const val ARG_ANNOUNCEMENTS = "ARG_ANNOUNCEMENTS"
    }
}
