package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import androidx.lifecycle.lifecycleScope

internal class PaymentSummaryExecutor(
    private val feature: StatusStoreFactory,
    dispatchers: DispatcherProvider,
    logger: Logger
) : StoreExecutor<State, Msg, Label, Action, Intent>(
    dispatchers = dispatchers,
    logger = logger
) {

    override suspend fun onUnhandledAction(action: Action, getState: () -> State) {
        when (action) {
            // Only a restarted payment starts observing the summary; any other failure state
            // leaves Start as a no-op.
            Action.Start -> when (feature.initParams.failureInfo) {
                FailureInfo.Restarted -> {
                    // Requires initParams.paymentSummary to be non-null when failureInfo is
                    // Restarted, or this throws. Collection runs in the feature's lifecycle scope,
                    // so it outlives this call.
                    feature.paymentActions
                        .observeSummary(feature.initParams.paymentSummary!!)
                        .onEach(ResendTimerStarter(this, feature))
                        .launchIn(feature.lifecycleScope)
                }
                else -> {
                }
            }
        }
    }

    override suspend fun onUnhandledIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.Back -> {
                val button = getState().mainButtonAction
                action(button)
            }

            is Intent.Retry -> {
                // Retry assumes the state has a secondary button; a null secondaryButton throws
                // here.
                val button = getState().secondaryButton!!.action
                action(button)
            }

            is Intent.Confirm -> {
                // Confirm likewise requires a tertiary button in the current state.
                val button = getState().tertiaryButton!!.action
                action(button)
            }

            else -> Unit
        }
    }

    private suspend fun action(button: SdkAction) = when (button) {
        SdkAction.Dismiss -> dispatchLabel(Label.Close)
        is SdkAction.ExitSdk -> dispatchLabel(Label.ExitSdk(button.result))
        is SdkAction.RepeatPayment -> {
            // The server-side restart call runs only when the action asks for it, but
            // Label.Restart is dispatched either way, after the call returns.
            if (button.restartPayment) {
                feature.webPaymentApi.restartPayment(feature.paymentId)
            }
            dispatchLabel(Label.Restart)
        }
        is SdkAction.OpenAlfaClick -> dispatchLabel(Label.OpenAlfaClick(button.url))
        is SdkAction.OpenLegalInfo -> dispatchLabel(Label.OpenLegalInfo(button.legalInfoCaseParams))
        is SdkAction.OpenSignIn -> dispatchLabel(Label.OpenSignIn(feature.paymentId, button.phone, button.paymentSummary))
    }
}
