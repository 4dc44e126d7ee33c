package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

/**
 * Handles only the main-button click: it locks the screen, runs the request for the current flow
 * and then unlocks it.
 */
internal class OnNextClickedIntentExecutor(
    private val paymentId: String,
    private val initParams: PaymentPockets,
    private val webPaymentApiService: PaymentApi,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val dradadexWrapper: PaymentApi6,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) : ActionHandler2<
        PhoneInputStore.PhoneInputIntent,
        PhoneInputStore.QiwiWalletState,
        QiwiWalletStoreFactory.WalletStoreResult,
        PhoneInputStore.QiwiWalletLabel> {

    private val logger = loggerFactory.createLogger("OnNextClickedIntentExecutor")

    override suspend fun handle(
        intent: PhoneInputStore.PhoneInputIntent,
        executor: StoreExecutor<in PhoneInputStore.PhoneInputIntent, *, PhoneInputStore.QiwiWalletState, QiwiWalletStoreFactory.WalletStoreResult, PhoneInputStore.QiwiWalletLabel>
    ) {
        if (intent !is PhoneInputStore.PhoneInputIntent.OnMainButtonClicked) return
        executor.dispatchResult(
            QiwiWalletStoreFactory.WalletStoreResult.LoadingChanged(
                loading = true,
                overlayTitle = R.string.cp_payment_processing_request,
                buttonTitle = R.string.cp_empty
            )
        )
        // Back navigation stays disabled while the request is in flight.
        executor.dispatchLabel(PhoneInputStore.QiwiWalletLabel.SystemBackButtonEnableChanged(false))

        try {
            val flow = initParams.summary.flow
            // The flow comes from the init parameters, not the screen state, so it is the same for
            // every click on this screen.
            when (flow) {
                PaymentFlowType.ACTION -> startPocketWebPayment(executor)
                PaymentFlowType.SMS_CONFIRMATION -> sendPaymentMessage(executor)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine can stop; without this it would show an
            // error dialog and restore the UI on a cancelled scope.
            if (e is CancellationException) throw e
            logger.log(e) { "Failed to refill or withdraw" }
            // Every other failure becomes an error dialog instead of escaping, so the reset below
            // still runs.
            executor.dispatchLabel(PhoneInputStore.QiwiWalletLabel.ShowBehaviorErrorDialog(errorHandler.toErrorModel(e)))
        }

        // This reset runs after both success and a handled failure; the button gets its real title
        // back and back navigation is enabled again.
        executor.dispatchResult(
            QiwiWalletStoreFactory.WalletStoreResult.LoadingChanged(
                loading = false,
                overlayTitle = R.string.cp_empty,
                buttonTitle = initParams.buttonTitle()
            )
        )
        executor.dispatchLabel(PhoneInputStore.QiwiWalletLabel.SystemBackButtonEnableChanged(true))
    }

    private suspend fun sendPaymentMessage(
        executor: StoreExecutor<
                PhoneInputStore.PhoneInputIntent,
                Nothing,
                PhoneInputStore.QiwiWalletState,
                QiwiWalletStoreFactory.WalletStoreResult,
                PhoneInputStore.QiwiWalletLabel>
    ) {
        val state = executor.stateProvider()
        // The cast throws when no item is checked or the checked one is not a QiwiItem; the error
        // is shown through the catch in handle.
        val pocket = state.items.find { it.checked } as QiwiItem
        val response = smsCodeServiceApi.sendPaymentMessage(
            paymentId = paymentId,
            request = SendPaymentMessageRequest(
                action = pocket.pocket.code!!,
                amount = null
            )
        ).responseData!!
        executor.dispatchLabel(
            PhoneInputStore.QiwiWalletLabel.OpenSmsCode(
                initParams.summary,
                pocket.pocket.code,
                pocket.pocket.description,
                state.saveCard,
                response as SendMessageResponse
            )
        )
    }

    /**
     * The phone typed on screen goes out as deviceInfo with a plus-seven prefix, while the action
     * is the phone from the summary.
     */
    private suspend fun startPocketWebPayment(executor: StoreExecutor<
            PhoneInputStore.PhoneInputIntent,
            Nothing,
            PhoneInputStore.QiwiWalletState,
            QiwiWalletStoreFactory.WalletStoreResult,
            PhoneInputStore.QiwiWalletLabel>
    ) {
        val state = executor.stateProvider()
        val summary = initParams.summary
        val deviceInfo = addPlusSeven(state.phone)
        val dradadexToken = dradadexWrapper.fetchToken()
        val request = StartPocketRequest(
            action = summary.phone,
            amount = null,
            saveCard = state.saveCard,
            dradadexToken = dradadexToken,
            deviceInfo = deviceInfo
        )
        webPaymentApiService.startPocketPayment(paymentId, request)
        // The actions screen opens only after the start request returns without throwing.
        executor.dispatchLabel(PhoneInputStore.QiwiWalletLabel.OpenActions(summary))
    }
}
