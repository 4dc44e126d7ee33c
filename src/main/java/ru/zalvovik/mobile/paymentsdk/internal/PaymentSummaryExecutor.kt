/*
 * Runs the side effects of the payment summary store and turns user intents and start actions into
 * labels. On Start, summary observation begins only when initParams.statusCase is Restarted, and
 * each emitted summary goes to ResendTimerStarter. Back, Retry and Confirm each pick the SdkAction
 * of the main, secondary or tertiary button from the current state. action() then maps that
 * SdkAction to one label, restarting the payment on the server first when RepeatPayment asks for
 * it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import androidx.lifecycle.lifecycleScope
import ru.zalvovik.mobile.paymentsdk.internal.SummaryStore.Action2 as Action
import ru.zalvovik.mobile.paymentsdk.internal.SummaryStore.Intent2 as Intent
import ru.zalvovik.mobile.paymentsdk.internal.SummaryStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.SummaryStore.State

internal class PaymentSummaryExecutor(
    private val feature: StatusStoreFactory,
    dispatchers: DispatcherProvider,
    logger: TaggedLogger
) : StoreExecutor<Intent, Action, State, Nothing, Label>(
    dispatchersProvider = dispatchers,
    logger = logger
) {

    override suspend fun onUnhandledAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Start -> when (feature.initParams.statusCase) {
                NavCommand.Restarted -> {
                    // Requires initParams.paymentSummary to be non-null when statusCase is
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
                // Back runs the main button's action, so it behaves exactly like pressing that
                // button.
                val button = getState().mainButtonAction
                action(button)
            }

            is Intent.Retry -> {
                // Retry assumes the state has a secondary button; a null secondaryButtonState throws
                // here.
                val button = getState().secondaryButtonState!!.action
                action(button)
            }

            is Intent.Confirm -> {
                // Like Retry, this needs a tertiary button in the state.
                val button = getState().tertiaryButtonState!!.action
                action(button)
            }

            else -> Unit
        }
    }

    /**
     * This is a when expression over SdkAction, so every subtype must have a branch here.
     */
    private suspend fun action(button: SdkAction) = when (button) {
        SdkAction.Dismiss -> dispatchLabel(Label.Close.instance)
        is SdkAction.ExitSdk -> dispatchLabel(Label.ExitSdk(button.result))
        is SdkAction.RepeatPayment -> {
            if (button.restartPayment) {
                // This call suspends, so Restart is dispatched only after it returns. If it
                // throws, no label is sent.
                feature.webPaymentApi.restartPayment(feature.paymentId)
            }
            dispatchLabel(Label.Restart.instance)
        }
        is SdkAction.OpenAlfaClick -> dispatchLabel(Label.OpenAlfaClick(button.url))
        is SdkAction.OpenLegalInfo -> dispatchLabel(Label.OpenLegalInfo(button.legalInfoCaseParams))
        is SdkAction.OpenSignIn -> dispatchLabel(Label.OpenSignIn(feature.paymentId, button.phone, button.paymentSummary))
    }
}
