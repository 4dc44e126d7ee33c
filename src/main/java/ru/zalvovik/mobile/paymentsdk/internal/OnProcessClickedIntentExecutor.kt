/*
 * Handles the Retry intent of the payment store. It first shows loading and blocks the system back
 * button. Then it starts a wallet operation through the API according to the pocket scenario.
 * Depending on the result it emits a sign-in, actions or error-dialog label, and finally restores
 * loading and the back button. Each other intent is ignored. The before and after steps wrap the
 * whole operation, so the screen stays locked for the duration of the network call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartWalletRequest
import ru.zalvovik.mobile.paymentsdk.internal.WalletStoreFactory.WalletResult

@Suppress("UNCHECKED_CAST")
internal class OnProcessClickedIntentExecutor(
    private val paymentId: String,
    private val walletParams: PocketScenario,
    private val errorHandler: ErrorMapper,
    private val walletApiService: StartWalletApi,
    private val dradadexWrapper: DradadexWrapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<PaymentStore2.Intent2, PaymentStore2.State, WalletResult, PaymentStore2.Label> {

    private val logger = loggerFactory.createLogger("OnProcessClickedIntentExecutor")

    override suspend fun handle(
        intent: PaymentStore2.Intent2,
        scope: StoreExecutor<in PaymentStore2.Intent2, *, PaymentStore2.State, WalletResult, PaymentStore2.Label>,
    ) {
        when (intent) {
            is PaymentStore2.Intent2.Retry -> {
                // Loading is turned on with an empty process text while the request runs.
                scope.dispatchResult(WalletResult.LoadingChanged(true, processText = R.string.cp_empty))
                scope.dispatchLabel(PaymentStore2.Label.SystemBackButtonEnableChanged(false))
                try {
                    when (walletParams) {
                        is PocketScenario.Refill -> {
                            // A null pocketCode throws here; that exception is caught below and
                            // shown as an error dialog rather than crashing.
                            val walletCode = walletParams.pocket.pocketCode!!
                            val dradadexToken = dradadexWrapper.fetchToken()
                            val response = walletApiService.startWallet(
                                paymentId,
                                StartWalletRequest(walletCode = walletCode, dradadexTid = dradadexToken),
                                authToken = walletParams.authToken
                            )
                            // An Authorization action in the response means the user must sign in
                            // before continuing. Any other response, including a null one, opens
                            // the payment actions.
                            val processOperationResponse = response.responseData as? PaymentAction.Authorization
                            if (processOperationResponse != null) {
                                scope.dispatchLabel(
                                    PaymentStore2.Label.SignIn(
                                        paymentId = paymentId,
                                        customerPhone = walletParams.paymentScenarioInfo.paymentSummary.phone.orEmpty(),
                                        paymentSummary = walletParams.paymentScenarioInfo.paymentSummary
                                    )
                                )
                            } else {
                                scope.dispatchLabel(PaymentStore2.Label.OpenActions(walletParams.paymentScenarioInfo.paymentSummary))
                            }
                        }

                        is PocketScenario.Withdraw -> {
                            val walletCode = walletParams.pocket.pocketCode!!
                            val dradadexToken = dradadexWrapper.fetchToken()
                            // Withdraw sends no auth token and ignores the response. When the call
                            // returns, it always proceeds to the actions screen.
                            walletApiService.startWallet(
                                paymentId,
                                StartWalletRequest(walletCode = walletCode, dradadexTid = dradadexToken),
                                authToken = null
                            )
                            scope.dispatchLabel(PaymentStore2.Label.OpenActions(walletParams.paymentScenarioInfo.paymentSummary))
                        }

                        else -> {
                            // Scenarios other than Refill and Withdraw make no network call and go
                            // straight to the actions screen.
                            scope.dispatchLabel(PaymentStore2.Label.OpenActions(walletParams.paymentScenarioInfo.paymentSummary))
                        }
                    }
                } catch (t: CancellationException) {
                    throw t
                } catch (t: Throwable) {
                    logger.logDebug(t) { "Failed to handle click on Process button" }
                    scope.dispatchLabel(PaymentStore2.Label.ShowBehaviorErrorDialog(errorHandler.toErrorModel(t)))
                }

                // The button text comes back from the scenario's own action title. This runs after
                // both success and handled failure.
                scope.dispatchResult(WalletResult.LoadingChanged(false, processText = walletParams.actionTitleRes()))
                scope.dispatchLabel(PaymentStore2.Label.SystemBackButtonEnableChanged(true))
            }

            else -> Unit
        }
    }
}
