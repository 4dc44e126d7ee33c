package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Turns each PaymentActions.Label emitted by the payment store into a navigation step on
 * viewModel.router: either opening a screen through a factory or executing a command.
 */
internal class ScreenStateHandler(private val viewModel: StoreViewBinder) {
    /**
     * The when is exhaustive over Label, so adding a new Label subtype fails compilation here
     * until it gets a branch.
     */
    fun handleState(state: PaymentActions.Label) {
        // Every openScreen and execute below is resolved against the router, not against this
        // handler.
        with(viewModel.router) {
            // OpenUnsupportedPayment, OpenGooglePay and OpenAlfaClick throw NullPointerException
            // here instead of navigating, so emitting one of them ends handleState with an
            // exception.
            when (state) {
                is PaymentActions.Label.OpenCards -> openScreen(
                    ParamsFragmentFactory(
                        InitParams(
                            paymentSummary = state.scenarioInfo.paymentSummary,
                            announcementsResponse = state.scenarioInfo.announcementsResponse,
                            pockets = state.pockets,
                            iconUrlsMap = state.iconUrlsMap,
                            options = state.scenarioInfo.options,
                            offerUrl = state.scenarioInfo.offerUrl,
                        )
                    )
                )
                is PaymentActions.Label.OpenBankAccount -> openScreen(
                    BankAccountFragmentFactory(
                        SessionParams(
                            paymentSummary = state.scenarioInfo.paymentSummary,
                            announcementsResponse = state.scenarioInfo.announcementsResponse,
                            pockets = state.pockets,
                            canAddNewBankAccount = state.canAddNewBankAccount,
                            iconUrlsMap = state.bankIconUrlsMap,
                            options = state.scenarioInfo.options,
                        )
                    )
                )
                is PaymentActions.Label.OpenSignUp -> openScreen(
                    SignUpScreenFactory(SignUpParams(state.paymentId))
                )

                is PaymentActions.Label.OpenSignIn -> openScreen(
                    TransferInfoFragmentFactory(
                        SignInParams(
                            state.paymentId,
                            state.phone,
                            state.paymentSummary,
                        )
                    )
                )
                is PaymentActions.Label.OpenWallet -> openScreen(
                    WalletFragmentFactory(
                        state.walletParams,
                    )
                )
                is PaymentActions.Label.OpenQiwi -> openScreen(
                    AccountFragmentFactory(
                        PaymentPockets(
                            summary = state.scenarioInfo.paymentSummary,
                            pockets = state.pockets,
                            announcementsResponse = state.scenarioInfo.announcementsResponse,
                        )
                    )
                )
                is PaymentActions.Label.OpenYm -> openScreen(
                    PaymentFragmentFactory(
                        YmParams(
                            paymentDetails = state.scenarioInfo.paymentSummary,
                            pockets = state.pockets,
                            announcementsResponse = state.scenarioInfo.announcementsResponse,
                        )
                    )
                )
                is PaymentActions.Label.OpenUnsupportedPayment -> throw NullPointerException()
                is PaymentActions.Label.OpenMobile -> openScreen(
                    MobileFragmentFactory(
                        MobileParams(
                            paymentSummary = state.scenarioInfo.paymentSummary,
                            announcementsResponse = state.scenarioInfo.announcementsResponse,
                        )
                    )
                )
                is PaymentActions.Label.OpenGooglePay -> throw NullPointerException()
                is PaymentActions.Label.OpenAlfaClick -> throw NullPointerException()
                is PaymentActions.Label.OpenSberPay -> openScreen(
                    PaymentScenarioScreenFactory(
                        state.scenarioInfo, state.pocket
                    )
                )
                is PaymentActions.Label.OpenStatus -> execute(SignInEvent(state.statusParams))
                is PaymentActions.Label.OpenStatusForAction -> openScreen(
                    SignInEvent(
                        StatusScreenParamsMapper.createStatusScreen(
                            state.action, state.paymentSummary
                        )
                    )
                )
                is PaymentActions.Label.OpenWebFallback -> openScreen(PaymentSummaryScreen(null, null, true))
                is PaymentActions.Label.OpenTinkoffPay -> openScreen(
                    TinkoffPayFragmentFactory(
                        TinkoffPayParams(
                            state.paymentSummary,
                            state.announcementsResponse
                        )
                    )
                )
                is PaymentActions.Label.OpenSbpRefillPayment -> openScreen(
                    SbpRefillFragmentFactory(
                        SbpRefillParams(
                            state.paymentSummary,
                            state.announcementsResponse,
                            true,
                        )
                    )
                )
                is PaymentActions.Label.OpenSbpRefillSelectPocket -> openScreen(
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
                is PaymentActions.Label.OpenSbpWhiteLabelRefillPayment -> openScreen(
                    PocketSelectionFragmentFactory(
                        sbpRoute = PaymentRoute.SbpWhiteLabelRefill(state.pocket),
                        paymentSummary = state.paymentSummary,
                        announcementsResponse = state.announcementsResponse,
                    )
                )
                is PaymentActions.Label.OpenSbpWhiteLabelWithdrawalC2c -> openScreen(
                    PocketSelectionFragmentFactory(
                        sbpRoute = PaymentRoute.WhiteLabelWithdrawalC2c(state.pocket),
                        paymentSummary = state.paymentSummary,
                        announcementsResponse = state.announcementsResponse,
                    )
                )
                is PaymentActions.Label.OpenSbpWithdrawPayment -> openScreen(
                    PaymentSummaryFragmentFactory(
                         paymentSummary = state.paymentSummary,
                         announcementsResponse = state.announcementsResponse,
                         pockets = state.pockets,
                    )
                )
                is PaymentActions.Label.OpenSbpTransfer ->
                    openScreen(
                        PocketSelectionFragmentFactory(
                            sbpRoute = PaymentRoute.TransferC2c(
                                recipientPhoneNumber = state.recipientPhoneNumber,
                                recipientMessage = state.recipientMessage,
                            ),
                            paymentSummary = state.paymentSummary,
                            announcementsResponse = state.announcementsResponse,
                        )
                    )
                is PaymentActions.Label.OpenMobileWithdraw ->
                    openScreen(
                        PaymentMethodsScreenFactory(
                            purchaseChannels = state.purchaseChannels,
                            announcements = state.announcementsResponse,
                            paymentDetails = state.paymentSummary,
                        )
                    )
                is PaymentActions.Label.OpenShortenSbpWithdrawPayment -> {
                    // OpenShortenSbpWithdrawPayment, OpenSbpWhiteLabelRefillPayment,
                    // OpenSbpWhiteLabelWithdrawalC2c and OpenSbpTransfer all reuse
                    // PocketSelectionFragmentFactory and differ only in the PaymentRoute they
                    // pass.
                    openScreen(
                        PocketSelectionFragmentFactory(
                            sbpRoute = PaymentRoute.WithdrawB2c(state.pocket),
                            paymentSummary = state.paymentSummary,
                            announcementsResponse = state.announcementsResponse,
                        )
                    )
                }
                is PaymentActions.Label.OpenMirPay -> {
                    // The "mirPayLauncher" key must match the launcher registered for this intent,
                    // otherwise the result of the MirPay intent never reaches its handler.
                    execute(FragmentLaunchParams("mirPayLauncher", state.intent))
                }
                is PaymentActions.Label.Noop -> openScreen(FragmentFactory())
                is PaymentActions.Label.Cancel -> execute(
                    ShowDialogCommand(
                        BehaviorError(
                            behavior = DialogAction.SEND_REQUEST,
                            message = Amount.DialogTextResource(R.string.cp_splash_cancel_scenario_confirmation_message),
                            title = R.string.cp_empty,
                            positiveButtonName = R.string.cp_cancel_scenario,
                            negativeButtonName = R.string.cp_continue_scenario,
                            requestCode = 9402
                        )
                    )
                )
                is PaymentActions.Label.ExitSdk -> execute(state.result)
            }
        }
    }
}
