package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.databinding.CpFragmentSbpRefillBinding

internal class SbpRefillFragment :
    BaseBindingFragment<CpFragmentSbpRefillBinding>() {

    /**
     * Built once and shared by the view model factory and the bank adapter, so both use the same
     * component for this session. Throws if the fragment has no arguments or no params under
     * ARG_SBP_REFILL_PARAMS.
     */
    private val viewModelLazy = lazy {
        val params = requireArguments().getParcelable<SbpRefillParams>(ARG_SBP_REFILL_PARAMS)!!

        PaymentScreenComponent(
            sessionToken = sessionId,
            isGuest = params.isGuest,
            summary = params.paymentSummary,
            announcements = params.announcementsResponse,
            routing = RoutingComponent.instance.routerDependencies(),
            configProvider = PaymentComponentRegistry.getOrCreate(
                sessionId,
                PaymentDependencies::class.java,
                PaymentComponentsFactory(sessionId),
            ),
            sessionStore = SingletonComponentRegistry.getOrCreate(
                ReactiveSessionComponent::class.java,
                ReactiveSessionComponent.Companion.ComponentFactory,
            ),
            stateStore = SingletonComponentRegistry.getOrCreate(
                WebPaymentApiProvider::class.java,
                ApiServiceFactory,
            ),
            analytics = AppComponent.instance.screenDependencies(),
            navigation = PaymentComponentRegistry.getOrCreate(
                sessionId,
                ScreenNavigationHolder::class.java,
                SbpBankItemLambda(sessionId),
            ),
            resources = PaymentComponentRegistry.getOrCreate(
                sessionId,
                WebDependenciesScreens::class.java,
                SearchQueryToFormLambda(sessionId),
            ),
            featureToggles = SingletonComponentRegistry.getOrCreate(
                ApiWrapperProvider::class.java,
                PocketServiceFactory,
            ),
        )
    }

    /**
     * Reading viewModelLazy here builds the component on first access. Every dependency comes from
     * that one component.
     */
    val viewModel by viewModel {
        val component = viewModelLazy.value
        val router = component.routing.router()
        val paymentInteractor = component.configProvider.paymentInteractor()
        val sessionInteractor = component.sessionStore.sessionInteractor()
        val banksRepository = component.resources.banksRepository()
        val webPaymentApi = component.stateStore.webPaymentApi()
        val analyticsTracker = component.analytics.analyticsTracker()
        val pocketInteractor = component.featureToggles.pocketInteractor()
        SbpRefillViewModel(
            component.isGuest,
            component.sessionToken,
            component.summary,
            component.announcements,
            router,
            banksRepository,
            webPaymentApi,
            analyticsTracker,
            pocketInteractor,
            paymentInteractor,
            sessionInteractor,
        )
    }

    /**
     * Uses the delegate factory from the same component as the view model. It is created on first
     * use, in onViewCreated.
     */
    private val bankAdapter by lazy {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback(),
            viewModelLazy.value.bankDelegateFactory.createBankDelegate(BankSelectHandler(this))
        )
    }

    override val bindingInflater: BindingInflater = CpFragmentSbpRefillBinding::inflate

    /**
     * The loading state is dispatched before the payment starts, so the loader shows first. Each
     * click starts its own payment and its own collector of actionsState. Both run in
     * viewModelScope, so they outlive the view.
     */
    private fun onRefillClick(view: View) {
        with(viewModel) {
            logger.debug(message = PayClickLabel)
            dispatch(LoadingStateReducer)

            viewModelScope.launch {
                startSbpPayment()
            }

            actionsState.filterNotNull()
                .onEach { handleAction(it) }.launchIn(viewModelScope)
        }
    }
    /**
     * Only the confirm dialog's request code is handled. Confirming it ends the flow with UNKNOWN,
     * and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        with(viewModel) {
            when (requestCode) {
                DIALOG_OK_REQUEST_CODE -> {
                    logger.debug(message = DismissDialogAction)
                    appRouter.finishWithResult(
                        ZalvovikPaymentSdkContract.Result.UNKNOWN
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            banks.adapter = bankAdapter
            mainButton.setOnClickListener(::onRefillClick)

            paymentInfo.setOnInfoIconClickListener {
                with(viewModel) {
                    logger.debug(message = InfoIconClickLabel)
                    appRouter.showPaymentInfo()
                }
            }
            setupAnnouncementsToolbar(
                toolbar = appbarInclude.appbar,
                onBackClick = {
                    with(viewModel) {
                        logger.debug(message = BackClickLabel)
                        // While the payment is pending in the bank app, ask before leaving
                        if (isPaymentInProgress) {
                            // The request code routes the dialog's OK result back to
                            // onActivityResult.
                            appRouter.navigateTo(
                                ShowDialogCommand(
                                    DialogParams(
                                        DialogType.SEND_REQUEST,
                                        TextSource.Resource(R.string.cp_confirm_payment_in_other_app_message),
                                        R.string.cp_empty,
                                        R.string.cp_ok,
                                        requestCode = DIALOG_OK_REQUEST_CODE,
                                    )
                                )
                            )
                        } else {
                            appRouter.exit()
                        }
                    }
                },
                onAnnouncementsClick = {
                    with(viewModel) {
                        logger.debug(message = AnnouncementsClickLabel)
                        // Throws if announcements is null when this is clicked.
                        appRouter.navigateTo(AnnouncementsScreen(announcements!!.content))
                    }
                },
            )

            // Collection pauses below STARTED and is cancelled with the view, so views are never
            // touched after onDestroyView.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.state.onEach { state ->
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements)
                        .isVisible = state.hasAnnouncements
                    appbarInclude.appbar.setNavigationIcon(state.navigationIcon)
                    appbarInclude.appbar.setTitle(state.screenTitle)
                    paymentInfo.render(state.paymentInfoViewState)
                    val timeout = state.paymentExpiresAt
                    // The timer starts again on every emission with a non-null expiry. A null
                    // expiry leaves the timer as it was.
                    if (timeout != null) {
                        countdownTimer.isVisible = true
                        countdownTimer.startTimer(timeout.toLong())
                    }
                    bankAdapter.setItems(state.banks)
                    with(binding) {
                        // An empty list means no bank app was found. The bank list and pay button
                        // are hidden and the no-bank messages are shown instead.
                        if (state.banks.isNotEmpty()) {
                            countdownTimer.setShowBottomPadding(false)
                            banks.isVisible = true
                            chooseBankForPaymentHeader.isVisible = true
                            chooseBankDescription.isVisible = true
                            noBankAppInstalledHeader.isVisible = false
                            noBankAppInstalledDescription.isVisible = false
                            mainButton.isVisible = true
                        } else {
                            countdownTimer.setShowBottomPadding(true)
                            banks.isGone = true
                            chooseBankForPaymentHeader.isGone = true
                            chooseBankDescription.isGone = true
                            noBankAppInstalledHeader.isVisible = true
                            noBankAppInstalledDescription.isVisible = true
                            mainButton.isGone = true
                        }
                    }
                    loader.render(state.loaderViewState)
                }
                    .launchIn(this)
            }
            // Ties the timer to the view lifecycle, not the fragment's.
            countdownTimer.setLifecycleOwner(viewLifecycleOwner)
        }
    }

    companion object {
        /**
         * Must match the requestCode passed in DialogParams, or the confirm result is ignored.
         */
        private const val DIALOG_OK_REQUEST_CODE = 223
        private const val ARG_SBP_REFILL_PARAMS = "ARG_SBP_REFILL_PARAMS"
    }
}
