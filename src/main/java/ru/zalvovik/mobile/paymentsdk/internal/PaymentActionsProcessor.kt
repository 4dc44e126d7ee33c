/*
 * Store executor for the payment flow that turns unhandled intents and actions into work ending in
 * labels for the UI. Any unhandled action starts the init scenario, and a Mir Pay result runs the
 * result executors. Both run inside coroutineScope, so the call suspends until their child
 * coroutines finish. View style handlers publish labels through resultSink, which wraps this
 * executor. dispose resets every handler after the base cleanup.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.coroutineScope
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorResponseData
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType
import ru.zalvovik.mobile.paymentsdk.internal.TextSource.ResText

internal class PaymentActionsProcessor(
    val dependencies: PaymentActionsDependencies,
    dispatchers: DispatcherProvider,
    logger: TaggedLogger,
) : StoreExecutor<PaymentFlowStore.Intent2, PaymentFlowStore.Command2, PaymentFlowStore.State, PaymentActionsDependencies.SplashResult, PaymentFlowStore.Label>(
    dispatchers,
    logger = logger
) {

    /**
     * Created once, so every read of resultSink hands out the same holder around this executor.
     */
    private val scenarioHolder = ExecutorHolder(this)

    override fun dispose() {
        super.dispose()
        dependencies.viewStyleHandlers.forEach {
            it.onReset()
        }
    }

    override suspend fun onUnhandledAction(
        command: PaymentFlowStore.Command2,
        getState: () -> PaymentFlowStore.State
    ) {
        coroutineScope {
            PaymentInitCoroutine(dependencies, this@PaymentActionsProcessor).start(
                this
            )
        }
    }

    override suspend fun onUnhandledIntent(
        intent: PaymentFlowStore.Intent2,
        getState: () -> PaymentFlowStore.State
    ) {
        // Close cancels the flow through Label.Cancel, while Refresh exits the SDK with a
        // CANCELLED result.
        when (intent) {
            is PaymentFlowStore.Intent2.MirPayResultReceived -> {
                coroutineScope {
                    ExecutorsRunner(
                        intent.paymentResult,
                        dependencies,
                        this@PaymentActionsProcessor
                    ).run(this)
                }
            }
            is PaymentFlowStore.Intent2.Close -> {
                dispatchLabel(PaymentFlowStore.Label.Cancel)
            }
            is PaymentFlowStore.Intent2.Refresh -> {
                dispatchLabel(PaymentFlowStore.Label.ExitSdk(ZalvovikPaymentSdkContract.Result.CANCELLED))
            }
        }
    }

    /**
     * The holder that the view style handlers publish through.
     */
    val resultSink: ExecutorHolder
        get() = scenarioHolder

    /**
     * Publishes a label of the init scenario.
     */
    suspend fun processIntent(label: PaymentFlowStore.Label) {
        dispatchLabel(label)
    }

    /**
     * True only when the code is USER_HAS_NOT_ACCEPTED_OFFER and the attached data is the
     * offer-specific type; the same code with other data or no data gives false.
     */
    fun isUserHasNotAcceptedOffer(error: BehaviorError) =
        error.errorCode == ErrorCodeResponse.USER_HAS_NOT_ACCEPTED_OFFER &&
                error.errorData != null &&
                error.errorData is ErrorResponseData.UserHasNotAcceptedOfferErrorData

    /**
     * Opens the status screen as a plain failure with the unsupported payment method message and
     * no payment summary attached.
     */
    suspend fun showUnsupportedPaymentMethod() {
        dispatchLabel(
            PaymentFlowStore.Label.OpenStatus(
                StatusParams(
                    icon = R.drawable.cp_ic_error,
                    title = ResText(R.string.cp_error_title),
                    message = ResText(
                        R.string.cp_error_unsupported_payment_method
                    ),
                    paymentSummary = null,
                    statusCase = NavCommand.Fail(
                        failType = FailType.FAIL
                    )
                )
            )
        )
    }
}
