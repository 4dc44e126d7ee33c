package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.coroutineScope
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorResponseData
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType
import ru.zalvovik.mobile.paymentsdk.internal.TextSource.ResText

internal class PaymentActionsProcessor(
    val dependencies: SplashStoreFactory,
    dispatchers: DispatcherProvider,
    logger: Logger,
) : CoroutineExecutorWrapper<PaymentFlowStore.Intent2, PaymentFlowStore.Command2, PaymentFlowStore.State, Nothing, PaymentFlowStore.Label>(
    dispatchers,
    logger = logger
) {

    /**
     * One holder is shared by command and intent handling, so scenario steps started from either
     * path publish through this same executor.
     */
    private val scenarioHolder = ExecutorHolder(this)

    /**
     * After base disposal, every view style handler is reset so state from this flow does not
     * carry over into the next one.
     */
    override fun dispose() {
        super.dispose()
        dependencies.viewStyleHandlers.forEach {
            it.onReset()
        }
    }

    override suspend fun executeCommand(
        command: PaymentFlowStore.Command2,
        getState: () -> PaymentFlowStore.State
    ) {
        // coroutineScope makes each command wait for all work the initializer starts in this
        // scope; a failure in any child cancels the rest and is rethrown here.
        coroutineScope {
            ScenarioInitializer2(dependencies, this).execute(
                scenarioHolder
            )
        }
    }

    override suspend fun executeIntent(
        intent: PaymentFlowStore.Intent2,
        getState: () -> PaymentFlowStore.State
    ) {
        when (intent) {
            is PaymentFlowStore.Intent2.PaymentResultReceived -> {
                // As with commands, the intent is not done until every child coroutine the runner
                // starts has finished.
                coroutineScope {
                    ExecutorsRunner(
                        intent.paymentResult,
                        dependencies,
                        this
                    ).run(scenarioHolder)
                }
            }
            is PaymentFlowStore.Intent2.Close -> {
                // Close and Refresh only publish labels and leave the state unchanged.
                publishLabel(PaymentFlowStore.Label.Cancel)
            }
            is PaymentFlowStore.Intent2.Refresh -> {
                publishLabel(PaymentFlowStore.Label.ExitSdk(ZalvovikPaymentSdkContract.Result.CANCELLED))
            }
        }
    }

    private fun BehaviorError.isUserHasNotAcceptedOffer() =
        errorCode == ErrorCodeResponse.USER_HAS_NOT_ACCEPTED_OFFER &&
                errorData != null &&
                errorData is ErrorResponseData.UserHasNotAcceptedOfferErrorData

    private suspend fun showUnsupportedPaymentMethod() {
        publishLabel(
            PaymentFlowStore.Label.OpenStatus(
                StatusParams(
                    iconRes = R.drawable.cp_ic_error,
                    titleText = ResText(R.string.cp_error_title),
                    subtitleText = ResText(
                        R.string.cp_error_unsupported_payment_method
                    ),
                    messageText = null,
                    navCommand = NavCommand.Fail(
                        failType = FailType.FAIL
                    )
                )
            )
        )
    }
}
