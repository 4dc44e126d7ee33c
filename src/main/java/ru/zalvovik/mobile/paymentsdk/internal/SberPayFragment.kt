/*
 * Shows the SberPay payment screen. A hand-written inflater builds the binding from
 * cp_fragment_sberpay, onViewCreated wires the toolbar, inputs and buttons to SberPayViewModel
 * calls, and a collector tied to the view lifecycle renders each emitted SberPayViewState onto the
 * views. The view model is assembled from the fragment's arguments and shared registries the first
 * time it is read, so the arguments must already be set by then. User input only flows into the
 * view model; the views change when state comes back.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpPhoneInputView
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpSecondaryButton
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpSwitch
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView

internal class SberPayFragment : BaseBindingFragment<SberPayFragmentBinding>() {

    /**
     * Builds the view model on first read. The shared web-payment and pocket API providers come
     * from SingletonComponentRegistry, while the options provider is registered per session in
     * PaymentComponentRegistry under sessionId.
     */
    private val viewModelLazy = lazy {
        // requireArguments throws if the fragment has no arguments, and the !! throws
        // NullPointerException if ARG_PAYMENT_SCENARIO_INFO is absent, so both must be supplied
        // when the fragment is created.
        val paymentScenarioInfo = requireArguments().getParcelable<PaymentScenarioInfo>(ARG_PAYMENT_SCENARIO_INFO)!!
        val appDependencies = AppComponent2.get()
        val webPaymentApiProvider = SingletonComponentRegistry.getOrCreate(WebPaymentApiProvider::class.java, ApiServiceFactory)
        val dradadexApiProvider = SingletonComponentRegistry.getOrCreate(DradadexApiProvider::class.java, PocketServiceFactory)
        // The lambda builds the provider over NetworkModule.getInstance() when the registry has to
        // create one for this session.
        val optionsSource = PaymentComponentRegistry.getOrCreate(sessionId, NetworkServiceProvider::class.java) {
            NetworkServiceProvider(NetworkModule.getInstance())
        }
        SberPayViewModel(
            paymentId = sessionId,
            pocket = requireArguments().getParcelable(ARG_POCKET),
            appRouter = ServiceLocator2.createLocator().networkApi,
            announcementsResponse = paymentScenarioInfo.announcementsResponse,
            paymentSummary = paymentScenarioInfo.paymentSummary,
            phoneValidator = appDependencies.cardSource,
            sberBankAppDetector = ContextHolder(InternalZalvovikPaymentSdk.application),
            optionsRepository = optionsSource.optionsRequest(),
            resources = InternalZalvovikPaymentSdk.application.resources,
            sberPayRepository = PaymentStartInteractor(webPaymentApiProvider.getStore(), dradadexApiProvider.screen()),
            errorHandler = appDependencies.analyticsSource,
            loggerFactory = PaymentComponent4.createComponent().analytics,
        )
    }

    /**
     * The view model is created from viewModelLazy on first access, not when the fragment is
     * constructed.
     */
    private val viewModel by viewModelDelegate {
        viewModelLazy.value
    }

    /**
     * Hands the base class a reference to the hand-written inflater rather than a generated
     * binding class.
     */
    override fun createBinding(): (LayoutInflater) -> SberPayFragmentBinding {
        return SberPayBindingInflater::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System back presses go to the view model, which decides what back means on this screen.
        registerBackPressAction {
            viewModel.handleBackPress()
        }

        // Toolbar
        binding.appbarInclude.appbar.apply {
            setupAnnouncementsToolbar(
                onBackClickedAction = viewModel::handleBackClick,
                onAnnouncementClickedAction = viewModel::handleAnnouncementsClick
            )
        }

        // paymentInfo
        binding.paymentInfo.setOnInfoIconClickListener {
            viewModel.handleInfoIconClick()
        }

        // Phone number
        binding.phoneNumber.setOnPhoneChangedListener { phone ->
            viewModel.onPhoneNumberChange(phone)
        }

        // Save binding
        binding.saveBindingSwitch.setOnSwitchStateChanged { isChecked ->
            viewModel.onSaveBindingSwitchChange(isChecked)
        }

        // setup-n-pay button
        binding.setUpAndPayButton.setOnClickListener {
            viewModel.handleSetUpAndPayClick()
        }

        // sberpay button
        binding.sberpayButton.setOnClickListener {
            viewModel.handleSberPayAppButtonClick()
        }

        // State
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow()
                .onEach { state -> binding.render(state) }
                .collect()
        }
    }

    /**
     * Writes every state field onto its view on each call, so the result depends only on the
     * latest state and not on earlier renders.
     */
    private fun SberPayFragmentBinding.render(state: SberPayViewState) {
        with(appbarInclude.appbar) {
            setTitle(state.titleResId)
            setNavigationIcon(R.drawable.cp_ic_arrow_back)
            menu.findItem(R.id.menu_item_announcements).isVisible = state.hasAnnouncements
        }
        paymentInfo.render(state.paymentInfoViewState)
        saveBindingSwitch.isVisible = state.isSaveBindingBlockVisible
        // The switch and phone field are written back through their Silently setters, while the
        // change listeners set in onViewCreated forward the user's edits to the view model.
        saveBindingSwitch.setCheckedStateSilently(state.isSaveBindingChecked)
        saveBindingSwitch.setDescription(state.saveBindingToggleDescription)
        phoneNumberContainer.isVisible = state.isPhoneNumberBlockVisible
        phoneNumber.setTextSilently(state.phoneNumber)
        phoneNumber.setError(state.phoneNumberErrorResId)
        // The push message shares the phone block's flag, so it appears and disappears together
        // with the phone input.
        sberpayPushMessage.isVisible = state.isPhoneNumberBlockVisible
        cardNumberMessage.isVisible = state.isPayingCardMessageBlockVisible
        cardNumberMessage.text = state.payingCardMessage
        // The description shares the card message's flag, so the two texts are always shown or
        // hidden together.
        cardNumberMessageDescription.isVisible = state.isPayingCardMessageBlockVisible
        setUpAndPayButton.isVisible = state.isSetUpAndPayButtonVisible
        // The SberPay button is never hidden here, only enabled or disabled.
        sberpayButton.isEnabled = state.isSberpayButtonEnabled
    }

    companion object {

        private const val ARG_PAYMENT_SCENARIO_INFO = "ARG_PAYMENT_SCENARIO_INFO"
        private const val ARG_POCKET = "ARG_POCKET"

        /**
         * Manual view binding: looks up each required child by id and builds
         * SberPayFragmentBinding, failing on the first id that is missing.
         */
        private object SberPayBindingInflater {

            fun inflate(layoutInflater: LayoutInflater): SberPayFragmentBinding {
                // No parent and attachToRoot false, so the inflated root is returned on its own
                // and the base class decides where it goes.
                val view: View = layoutInflater.inflate(R.layout.cp_fragment_sberpay, null, false)
                // i always holds the id of the lookup being attempted, so the exception at the end
                // can name exactly the view that was not found.
                var i = R.id.appbar_include
                val appbar = ViewBindings.findChildViewById<View>(view, i)
                if (appbar != null) {
                    // The included app bar gets its own AppBarBinding, which render reaches
                    // through appbarInclude.appbar.
                    val access = AppBarBinding.bind(appbar)
                    i = R.id.card_number_message
                    val cardNumberMessage = ViewBindings.findChildViewById<TextView>(view, i)
                    if (cardNumberMessage != null) {
                        i = R.id.card_number_message_description
                        val cardNumberMessageDescription = ViewBindings.findChildViewById<TextView>(view, i)
                        if (cardNumberMessageDescription != null) {
                            i = R.id.loader
                            val loader = ViewBindings.findChildViewById<ProcessingView>(view, i)
                            if (loader != null) {
                                i = R.id.payment_info
                                val paymentInfo = ViewBindings.findChildViewById<PaymentInfoView>(view, i)
                                if (paymentInfo != null) {
                                    i = R.id.phone_number
                                    val phoneNumber = ViewBindings.findChildViewById<CpPhoneInputView>(view, i)
                                    if (phoneNumber != null) {
                                        i = R.id.phone_number_container
                                        val phoneNumberContainer = ViewBindings.findChildViewById<FrameLayout>(view, i)
                                        if (phoneNumberContainer != null) {
                                            i = R.id.save_binding_switch
                                            val saveBindingSwitch = ViewBindings.findChildViewById<CpSwitch>(view, i)
                                            if (saveBindingSwitch != null) {
                                                i = R.id.sberpay_button
                                                val sberpayButton = ViewBindings.findChildViewById<FrameLayout>(view, i)
                                                if (sberpayButton != null) {
                                                    i = R.id.sberpay_item
                                                    val sberpayItem = ViewBindings.findChildViewById<LinearLayout>(view, i)
                                                    if (sberpayItem != null) {
                                                        i = R.id.sberpay_push_message
                                                        val sberpayPushMessage = ViewBindings.findChildViewById<TextView>(view, i)
                                                        if (sberpayPushMessage != null) {
                                                            i = R.id.sberpay_scrollview
                                                            val sberpayScrollview = ViewBindings.findChildViewById<ScrollView>(view, i)
                                                            if (sberpayScrollview != null) {
                                                                i = R.id.set_up_and_pay_button
                                                                val setUpAndPayButton = ViewBindings.findChildViewById<CpSecondaryButton>(view, i)
                                                                if (setUpAndPayButton != null) {
                                                                    // The root must be a ConstraintLayout or the cast
                                                                    // throws ClassCastException; the arguments are
                                                                    // positional and must follow the order of
                                                                    // SberPayFragmentBinding's constructor.
                                                                    return SberPayFragmentBinding(
                                                                        view as ConstraintLayout,
                                                                        access,
                                                                        cardNumberMessage,
                                                                        cardNumberMessageDescription,
                                                                        loader,
                                                                        paymentInfo,
                                                                        phoneNumber,
                                                                        phoneNumberContainer,
                                                                        saveBindingSwitch,
                                                                        sberpayButton,
                                                                        sberpayItem,
                                                                        sberpayPushMessage,
                                                                        sberpayScrollview,
                                                                        setUpAndPayButton
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if payment_info is
                // absent, i was last set to R.id.payment_info and the message names that resource.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
            }
        }
    }
}
