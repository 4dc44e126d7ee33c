package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartWalletRequest

@Suppress("UNCHECKED_CAST")
internal class OnProcessClickedIntentExecutor(
    private val paymentId: String,
    private val walletParams: WalletParams,
    private val errorHandler: ErrorMapper,
    private val walletApiService: WalletApiService,
    private val dradadexWrapper: DradadexWrapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<PaymentStore.Intent2, PaymentStore.State, WalletResult, PaymentStore.Label> {

    private val logger = loggerFactory.createLogger("OnProcessClickedIntentExecutor")

    override suspend fun handle(
        intent: PaymentStore.Intent2,
        scope: StoreExecutor<in PaymentStore.Intent2, *, PaymentStore.State, WalletResult, PaymentStore.Label>,
    ) {
        when (intent) {
            is PaymentStore.Intent2.OnProcessClicked -> {
                // Loading is shown and system back is disabled before any network call, so the
                // user cannot leave mid-request; both are undone after the try block.
                scope.dispatch(WalletResult.LoadingChanged(true, progressMessage = R.string.cp_empty))
                scope.publish(PaymentStore.Label.SystemBackButtonEnableChanged(false))
                try {
                    when (walletParams) {
                        is WalletParams.Refill -> {
                            // A Refill or Withdraw wallet reaching this point must carry a wallet
                            // code; a null here throws and ends up in the generic error dialog
                            // below.
                            val walletCode = walletParams.wallet.walletCode!!
                            val dradadexToken = dradadexWrapper.getToken()
                            val response = walletApiService.startWallet(
                                paymentId,
                                StartWalletRequest(walletCode = walletCode, dradadexToken = dradadexToken),
                                authToken = walletParams.authToken
                            )
                            // An Authorization action means the wallet needs the customer to sign
                            // in first; any other or missing response data goes straight to the
                            // actions screen.
                            val processOperationResponse = response.responseData as? PaymentAction.Authorization
                            if (processOperationResponse != null) {
                                scope.publish(
                                    PaymentStore.Label.SignIn(
                                        paymentId = paymentId,
                                        customerPhone = walletParams.paymentScenarioInfo.paymentSummary.customerPhone,
                                        paymentSummary = walletParams.paymentScenarioInfo.paymentSummary
                                    )
                                )
                            } else {
                                scope.publish(PaymentStore.Label.OpenActions(walletParams.paymentScenarioInfo.paymentSummary))
                            }
                        }

                        is WalletParams.Withdraw -> {
                            val walletCode = walletParams.wallet.walletCode!!
                            val dradadexToken = dradadexWrapper.getToken()
                            // Withdraw starts the wallet without an auth token and ignores the
                            // response, always moving on to the actions screen.
                            walletApiService.startWallet(
                                paymentId,
                                StartWalletRequest(walletCode = walletCode, dradadexToken = dradadexToken),
                                authToken = null
                            )
                            scope.publish(PaymentStore.Label.OpenActions(walletParams.paymentScenarioInfo.paymentSummary))
                        }

                        else -> {
                            scope.publish(PaymentStore.Label.OpenActions(walletParams.paymentScenarioInfo.paymentSummary))
                        }
                    }
                } catch (t: CancellationException) {
                    throw t
                } catch (t: Throwable) {
                    logger.debug(t) { "Failed to handle click on Process button" }
                    scope.publish(PaymentStore.Label.ShowBehaviorErrorDialog(errorHandler.createErrorModel(t)))
                }

                // Runs after both success and handled failure, so loading and the back button are
                // always restored unless the coroutine was cancelled.
                scope.dispatch(WalletResult.LoadingChanged(false, progressMessage = walletParams.getActionNameByHandleTypes()))
                scope.publish(PaymentStore.Label.SystemBackButtonEnableChanged(true))
            }

            else -> Unit
        }
    }
}
