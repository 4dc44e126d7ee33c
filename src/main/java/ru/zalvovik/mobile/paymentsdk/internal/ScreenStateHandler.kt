/*
 * Converts payment-flow labels into navigation by calling the router taken from the view binder.
 * Most branches copy fields from the label, often from its paymentScenarioInfo, into a params
 * object, wrap it in a screen factory and hand that to openScreen. OpenStatusForAction first turns
 * the action and payment summary into status params through StatusScreenParamsMapper, while
 * OpenSberPay and OpenWebFallback pass label fields straight to their factory. Cancel opens a
 * confirmation dialog instead of a payment screen, and ExitSdk is the one branch that ends the
 * flow, calling finishWithResult with the label's result. The handler keeps no state beyond its
 * binder reference.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Turns each PaymentFlowStore.Label emitted by the payment store into a navigation step on
 * viewModel.router: either opening a screen through a factory or executing a command.
 */
internal class ScreenStateHandler(private val viewModel: StoreViewBinder) {
    /**
     * Dispatches on the concrete label type; the when is used as a statement, so every branch that
     * navigates makes exactly one router call and nothing is returned. The router is read from
     * viewModel on every call, so a binder that replaces its router affects the next label.
     * OpenBankAccount drops entries whose icon URL is null before the !! cast: for a map of a to a
     * URL and b to null, only a reaches the screen, so the assertion cannot fail. Noop still calls
     * openScreen with a bare FragmentFactory rather than skipping navigation. Cancel builds a
     * dialog with SEND_REQUEST, request code 9402, an empty title and cancel and continue button
     * labels.
     */
    fun handleState(state: PaymentFlowStore.Label) {
        // Every openScreen and finishWithResult below is resolved against the router, not against this
        // handler.
        with(viewModel.router) {
            // OpenWm, OpenGooglePay and OpenAlfaClick throw NullPointerException
            // here instead of navigating, so emitting one of them ends handleState with an
            // exception.
            when (state) {
                is PaymentFlowStore.Label.OpenCards -> openScreen(
                    ParamsFragmentFactory2(
                        CardsParams(
                            summary = state.paymentScenarioInfo.paymentSummary,
                            announcementsResponse = state.paymentScenarioInfo.announcementsResponse,
                            pockets = state.pockets,
                            bankIconUrlsMap = state.iconUrlsMap,
                            options = state.paymentScenarioInfo.options,
                            offerUrl = state.paymentScenarioInfo.offerUrl,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenBankAccount -> openScreen(
                    BankAccountFragmentProvider(
                        BankAccountParams(
                            summary = state.paymentScenarioInfo.paymentSummary,
                            announcementsResponse = state.paymentScenarioInfo.announcementsResponse,
                            pockets = state.pockets,
                            canAddNewBankAccount = state.canAddNewBankAccount,
                            bankIconUrlsMap = state.bankIconUrlsMap.filterValues { it != null }.mapValues { it.value!! },
                            options = state.paymentScenarioInfo.options,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenSignUp -> openScreen(
                    SbpRefillFragmentFactory2(SignUpParams(state.paymentId))
                )

                is PaymentFlowStore.Label.OpenSignIn -> openScreen(
                    TransferInfoFragmentFactory(
                        SignInParams(
                            state.paymentId,
                            state.phone,
                            state.paymentSummary,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenWallet -> openScreen(
                    WalletFragmentFactory(
                        state.walletParams,
                    )
                )
                is PaymentFlowStore.Label.OpenQiwi -> openScreen(
                    AccountFragmentFactory(
                        PaymentPockets(
                            summary = state.paymentScenarioInfo.paymentSummary,
                            pockets = state.pockets,
                            announcementsResponse = state.paymentScenarioInfo.announcementsResponse,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenYm -> openScreen(
                    PaymentFragmentFactory(
                        YmParams(
                            summary = state.paymentScenarioInfo.paymentSummary,
                            pockets = state.pockets,
                            announcementsResponse = state.paymentScenarioInfo.announcementsResponse,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenWm -> throw NullPointerException()
                is PaymentFlowStore.Label.OpenMobile -> openScreen(
                    ParamsFragmentFactory(
                        MobileParams(
                            summary = state.paymentScenarioInfo.paymentSummary,
                            announcementsResponse = state.paymentScenarioInfo.announcementsResponse,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenGooglePay -> throw NullPointerException()
                is PaymentFlowStore.Label.OpenAlfaClick -> throw NullPointerException()
                is PaymentFlowStore.Label.OpenSberPay -> openScreen(
                    PaymentScenarioScreenFactory(
                        state.paymentScenarioInfo, state.pocket
                    )
                )
                is PaymentFlowStore.Label.OpenStatus -> openScreen(ErrorEffect(state.statusParams))
                is PaymentFlowStore.Label.OpenStatusForAction -> openScreen(
                    ErrorEffect(
                        StatusScreenParamsMapper.createStatusScreen(
                            state.action, state.paymentSummary
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenWebFallback -> openScreen(PaymentSummaryScreen(state.paymentSummary, state.initialUrl, true))
                is PaymentFlowStore.Label.OpenTinkoffPay -> openScreen(
                    TinkoffPayFragmentFactory(
                        TinkoffPayParams(
                            state.paymentSummary,
                            state.announcementsResponse
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenSbpRefillPayment -> openScreen(
                    SbpRefillFragmentFactory(
                        SbpRefillParams(
                            state.paymentSummary,
                            state.announcementsResponse,
                            true,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenSbpRefillSelectPocket -> openScreen(
                    SbpRefillSelectPocketFragmentFactory(
                        SbpRefillSelectPocketParams(
                            paymentId = state.paymentId,
                            pockets = state.pockets,
                            announcementsResponse = state.announcementsResponse,
                            paymentSummary = state.paymentSummary,
                            optionsResponse = state.optionsResponse,
                        )
                    )
                )
                is PaymentFlowStore.Label.OpenSbpWhiteLabelRefillPayment -> openScreen(
                    PocketSelectionFragmentFactory(
                        caseParams = PaymentRoute.SbpWhiteLabelRefill(state.pocket),
                        paymentSummary = state.paymentSummary,
                        announcementsResponse = state.announcementsResponse,
                    )
                )
                is PaymentFlowStore.Label.OpenSbpWhiteLabelWithdrawalC2c -> openScreen(
                    PocketSelectionFragmentFactory(
                        caseParams = PaymentRoute.WhiteLabelWithdrawalC2c(state.pocket),
                        paymentSummary = state.paymentSummary,
                        announcementsResponse = state.announcementsResponse,
                    )
                )
                is PaymentFlowStore.Label.OpenSbpWithdrawPayment -> openScreen(
                    PaymentSummaryFragmentFactory(
                         paymentSummary = state.paymentSummary,
                         announcementsResponse = state.announcementsResponse,
                         pockets = state.pockets,
                    )
                )
                is PaymentFlowStore.Label.OpenSbpTransfer ->
                    openScreen(
                        PocketSelectionFragmentFactory(
                            caseParams = PaymentRoute.TransferC2c(
                                recipientPhoneNumber = state.recipientPhoneNumber,
                                recipientMessage = state.recipientMessage,
                            ),
                            paymentSummary = state.paymentSummary,
                            announcementsResponse = state.announcementsResponse,
                        )
                    )
                is PaymentFlowStore.Label.OpenMobileWithdraw ->
                    openScreen(
                        PaymentMethodsScreenFactory(
                            purchaseChannels = state.purchaseChannels,
                            announcements = state.announcementsResponse,
                            paymentSummary = state.paymentSummary,
                        )
                    )
                is PaymentFlowStore.Label.OpenShortenSbpWithdrawPayment -> {
                    // Unlike OpenSbpWithdrawPayment, which hands the whole pocket list to
                    // PaymentSummaryFragmentFactory, this branch passes a single pocket wrapped in
                    // PaymentRoute.WithdrawB2c to PocketSelectionFragmentFactory. The white-label
                    // refill, white-label C2C withdrawal and SBP transfer branches use the same
                    // factory with the same summary and announcements arguments, so only
                    // caseParams tells those screens apart. The transfer route carries the
                    // recipient phone number and message instead of a pocket, and the two
                    // white-label routes each carry the label's single pocket. Changing the
                    // factory's signature therefore affects all four of these labels at once.
                    openScreen(
                        PocketSelectionFragmentFactory(
                            caseParams = PaymentRoute.WithdrawB2c(state.pocket),
                            paymentSummary = state.paymentSummary,
                            announcementsResponse = state.announcementsResponse,
                        )
                    )
                }
                is PaymentFlowStore.Label.OpenMirPay -> {
                    // Unlike the other branches, no factory or params class is built here. The
                    // label's intent is passed together with the literal key mirPayLauncher inside
                    // FragmentLaunchParams, and openScreen receives that object directly. Renaming
                    // the key therefore changes what the router is given for this label. No
                    // payment summary, pockets or announcements from the label are forwarded on
                    // this path, only the intent.
                    openScreen(FragmentLaunchParams("mirPayLauncher", state.intent))
                }
                is PaymentFlowStore.Label.Noop -> openScreen(FragmentFactory())
                is PaymentFlowStore.Label.Cancel -> openScreen(
                    ErrorDialogData(
                        BehaviorError(
                            behavior = DialogCommand.SEND_REQUEST,
                            message = R.string.cp_splash_cancel_scenario_confirmation_message.asText(),
                            title = R.string.cp_empty,
                            positiveButtonName = R.string.cp_cancel_scenario,
                            negativeButtonName = R.string.cp_continue_scenario,
                            requestCode = 9402
                        )
                    )
                )
                is PaymentFlowStore.Label.ExitSdk -> finishWithResult(state.result)
            }
        }
    }
}
