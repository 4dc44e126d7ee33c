/*
 * Shows the SBP refill screen, which has a bank list, a payment info block, a countdown timer and
 * a pay button. On first access the view model is built from the fragment arguments and from
 * session-keyed and singleton component registries. onViewCreated wires the adapter and listeners,
 * then collects the view model's state flow while the view is started and redraws each widget from
 * every state. The pay click dispatches a loading state, starts the payment and collects one-off
 * actions in viewModelScope. While loading has started, the back button opens a confirmation
 * dialog, and its OK result returns through onActivityResult and finishes the flow with an UNKNOWN
 * result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.zalvovik.mobile.paymentsdk.R

internal class SbpRefillFragment :
    BaseBindingFragment<CpFragmentSbpRefillBinding>() {

    /**
     * Built once on first access; throws if the fragment has no arguments or no params under
     * ARG_SBP_REFILL_PARAMS.
     */
    private val viewModelLazy = lazy {
        val params = requireArguments().getParcelable<SbpRefillParams>(ARG_SBP_REFILL_PARAMS)!!
        // Read once, so every registry lookup below receives the same value.
        val sessionId = sessionId
        val router = ServiceLocator2.createLocator().networkApi
        // The session lookups pass sessionId, while the singleton lookups further down take only a
        // type and a factory.
        val paymentInteractor = PaymentComponentRegistry.getOrCreate(
            sessionId,
            PaymentServices::class.java,
            PaymentComponentsFactory(sessionId),
        ).paymentInteractor
        val banksRepository = PaymentComponentRegistry.getOrCreate(
            sessionId,
            SbpBanksDependencies::class.java,
            SearchQueryToFormLambda(sessionId),
        ).sbpBanksStore
        val webPaymentApi = SingletonComponentRegistry.getOrCreate(
            WebPaymentApiProvider::class.java,
            ApiServiceFactory,
        ).getStore()
        val dradadexWrapper = SingletonComponentRegistry.getOrCreate(
            DradadexApiProvider::class.java,
            PocketServiceFactory,
        ).screen()
        // Arguments are positional and must follow the constructor's order; params supplies the
        // start flag, the summary and the announcements.
        SbpRefillViewModel(
            params.startPocketOnInit,
            sessionId,
            params.paymentSummary,
            params.announcementsResponse,
            router,
            banksRepository,
            webPaymentApi,
            AppComponent2.get().analyticsSource,
            dradadexWrapper,
            paymentInteractor,
            PaymentComponent4.createComponent().analytics,
        )
    }

    /**
     * Reading viewModelLazy here builds the view model on first access.
     */
    val viewModel by viewModelDelegate {
        viewModelLazy.value
    }

    /**
     * The bank rows come from the payment's bank delegate factory. It is created on first use, in
     * onViewCreated.
     */
    private val bankAdapter by lazy {
        // AsyncListDiffer compares rows with ItemDiffCallback2 off the main thread, and the bank
        // delegate's select handler holds a reference to this fragment.
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback2(),
            PaymentComponentRegistry.getOrCreate(
                sessionId,
                LazyRouterHolder::class.java,
                SbpBankItemLambda(sessionId),
            ).lazyRouter.createBankDelegate(BankSelectHandler(this))
        )
    }

    /**
     * Returns the generated inflate reference, which has the same shape as BindingInflater.
     */
    override fun createBinding(): (LayoutInflater) -> CpFragmentSbpRefillBinding = CpFragmentSbpRefillBinding::inflate

    /**
     * Kept so that a later click can check whether a payment is still starting.
     */
    private var paymentJob: Job? = null
    /**
     * Kept so that the next click can cancel the collector started by the previous one.
     */
    private var actionsJob: Job? = null

    /**
     * The loading state is dispatched before the payment starts, so the loader shows first. A
     * click while a payment is still starting is ignored, and each click replaces the previous
     * collector of actionsState. Both run in viewModelScope, so they outlive the view.
     */
    private fun onRefillClick(view: View) {
        // For example, on a double tap the second click finds paymentJob active and returns before
        // any logging or state change.
        if (paymentJob?.isActive == true) return
        with(viewModel) {
            logger.logDebug(log = PayClickLabel)
            updateState(LoadingStateReducer)

            paymentJob = viewModelScope.launch {
                startSbpPayment()
            }

            // Without this cancel, the collector from every earlier click would also handle each
            // action.
            actionsJob?.cancel()
            actionsJob = actionsState.filterNotNull()
                .onEach { handleAction(it) }.launchIn(viewModelScope)
        }
    }
    /**
     * Only DIALOG_OK_REQUEST_CODE, the code passed to the back-confirmation dialog, is acted on;
     * any other code goes only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        with(viewModel) {
            when (requestCode) {
                DIALOG_OK_REQUEST_CODE -> {
                    logger.logDebug(log = OkButtonClickedMessage)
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
            // Passed as a method reference; onRefillClick does not use its view argument.
            mainButton.setOnClickListener(::onRefillClick)

            paymentInfo.setOnInfoIconClickListener {
                with(viewModel) {
                    logger.logDebug(log = PaymentInfoClickLabel)
                    ActionHelper.dispatchAction(appRouter)
                }
            }
            appbarInclude.appbar.setupAnnouncementsToolbar(
                onBackClickedAction = {
                    with(viewModel) {
                        logger.logDebug(log = BackClickName)
                        // While the payment is pending in the bank app, ask before leaving
                        if (loadingStarted) {
                            appRouter.navigateTo(
                                ErrorDialogData(
                                    BehaviorError(
                                        DialogCommand.SEND_REQUEST,
                                        TextSource.ResText(R.string.cp_confirm_payment_in_other_app_message),
                                        R.string.cp_empty,
                                        R.string.cp_ok,
                                        requestCode = DIALOG_OK_REQUEST_CODE,
                                    )
                                )
                            )
                        } else {
                            // When no payment has started, back leaves the screen directly.
                            appRouter.exit()
                        }
                    }
                },
                onAnnouncementClickedAction = {
                    with(viewModel) {
                        logger.logDebug(log = AnnouncementClickLabel)
                        // The !! throws if announcements is null when this item is tapped.
                        appRouter.navigateTo(AnnouncementDialogItem(announcements!!.joinAnnouncementTexts()))
                    }
                },
            )

            // Collection pauses while the view is below STARTED and ends with the view lifecycle,
            // so widgets are not touched after the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.getStateFlow().onEach { state ->
                    appbarInclude.appbar.menu.findItem(R.id.menu_item_announcements)
                        .isVisible = state.hasAnnouncements
                    appbarInclude.appbar.setNavigationIcon(state.navigationIcon)
                    appbarInclude.appbar.setTitle(state.screenTitle)
                    paymentInfo.render(state.paymentInfoViewState)
                    val timeout = state.paymentExpiresAt
                    // The timer is shown and started only when the state carries an expiry; a null
                    // expiry leaves its visibility as it was.
                    if (timeout != null) {
                        countdownTimer.isVisible = true
                        countdownTimer.startTimer(timeout)
                    }
                    // The diff runs asynchronously, so the rows can change after the visibility
                    // updates below.
                    bankAdapter.setItems(state.banks)
                    with(binding) {
                        // For example, an empty banks list hides the list, its headers and the pay
                        // button and shows the no-bank-app texts, so no payment can be started
                        // from this state.
                        if (state.banks.isNotEmpty()) {
                            countdownTimer.showBottomPadding = false
                            banks.isVisible = true
                            chooseBankForPaymentHeader.isVisible = true
                            chooseBankDescription.isVisible = true
                            noBankAppInstalledHeader.isVisible = false
                            noBankAppInstalledDescription.isVisible = false
                            mainButton.isVisible = true
                        } else {
                            countdownTimer.showBottomPadding = true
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
            // Binds the timer to the view lifecycle rather than the fragment's, because the
            // fragment can outlive its view.
            countdownTimer.setLifecycleOwner(viewLifecycleOwner)
        }
    }

    companion object {
        /**
         * The back-confirmation dialog and onActivityResult share this code, so it must stay
         * distinct from any other request code this fragment receives.
         */
        private const val DIALOG_OK_REQUEST_CODE = 223
        /**
         * viewModelLazy reads SbpRefillParams from the arguments under this key.
         */
        private const val ARG_SBP_REFILL_PARAMS = "ARG_SBP_REFILL_PARAMS"
    }
}
