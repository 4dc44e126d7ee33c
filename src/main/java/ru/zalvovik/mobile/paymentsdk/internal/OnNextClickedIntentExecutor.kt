/*
 * Handles the retry action on the wallet exchange screen by running one payment step and then
 * handing off to the next screen. It first shows a loading state and disables the system back
 * button. It then either starts a web pocket payment for a refill or sends an SMS payment message
 * for a withdrawal, depending on the summary's payment method. Both paths read the current state
 * through the executor and end by dispatching a navigation label. Any other failure is logged and
 * shown as an error dialog, and in both cases loading is cleared and back is enabled again.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class OnNextClickedIntentExecutor(
    private val paymentId: String,
    private val initParams: PaymentPockets,
    private val webPaymentApiService: PaymentApi,
    private val smsCodeServiceApi: SendPaymentMessageApi,
    private val dradadexWrapper: DradadexWrapper,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) : ActionHandler2<
        AnnouncementsStore.ExchangeAction,
        AnnouncementsStore.AnnouncementsState,
        QiwiStoreFactory.WalletStoreResult,
        AnnouncementsStore.ExchangeLabel> {

    private val logger = loggerFactory.createLogger("OnNextClickedIntentExecutor")

    override suspend fun handle(
        intent: AnnouncementsStore.ExchangeAction,
        executor: StoreExecutor<in AnnouncementsStore.ExchangeAction, *, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel>
    ) {
        // Every other action returns here, so no loading state or label is dispatched for it.
        if (intent !is AnnouncementsStore.ExchangeAction.Retry) return
        executor.dispatchResult(
            QiwiStoreFactory.WalletStoreResult.LoadingChanged(
                isLoading = true,
                processingViewTitle = R.string.cp_payment_processing_request,
                processText = R.string.cp_empty
            )
        )
        // Back stays disabled until the reset below. A rethrown cancellation leaves this method
        // before that reset, so nothing re-enables it in that case.
        executor.dispatchLabel(AnnouncementsStore.ExchangeLabel.SystemBackButtonEnableChanged(false))

        try {
            val flow = initParams.summary.paymentMethod
            // A payment method value that matches neither branch runs no request, so the call only
            // switches loading on and then off.
            when (flow) {
                PaymentMethodResponse.REFILL -> startPocketWebPayment(executor)
                PaymentMethodResponse.WITHDRAW -> sendPaymentMessage(executor)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation is not swallowed by this
            // catch and shown as an error dialog.
            if (e is CancellationException) throw e
            logger.log(e) { "Failed to refill or withdraw" }
            executor.dispatchLabel(AnnouncementsStore.ExchangeLabel.ShowBehaviorErrorDialog(errorHandler.toErrorModel(e)))
        }

        // The button text goes back to the proceed string for a refill and to the withdraw string
        // for any other method.
        executor.dispatchResult(
            QiwiStoreFactory.WalletStoreResult.LoadingChanged(
                isLoading = false,
                processingViewTitle = R.string.cp_empty,
                processText = if (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL) R.string.cp_proceed else R.string.cp_withdraw
            )
        )
        executor.dispatchLabel(AnnouncementsStore.ExchangeLabel.SystemBackButtonEnableChanged(true))
    }

    private suspend fun sendPaymentMessage(
        executor: StoreExecutor<
                in AnnouncementsStore.ExchangeAction,
                *,
                AnnouncementsStore.AnnouncementsState,
                QiwiStoreFactory.WalletStoreResult,
                AnnouncementsStore.ExchangeLabel>
    ) {
        val state = executor.stateProvider()
        // The first checked item is used. If none is checked, find yields null and the cast
        // throws, which ends in the error dialog in handle.
        val pocket = state.qiwiItems.find { it.checked } as QiwiItem
        // A null pocket code or null response data throws at the non-null assertions. That failure
        // is also caught by handle.
        val response = smsCodeServiceApi.sendPaymentMessage(
            paymentId,
            SendPaymentMessageRequest(
                pocket.pocket.pocketCode!!,
                null
            )
        ).responseData!!
        // The SMS screen receives the same pocket code that was sent, plus the pocket name, the
        // save-wallet flag and the server response.
        executor.dispatchLabel(
            AnnouncementsStore.ExchangeLabel.OpenSmsCode(
                initParams.summary,
                pocket.pocket.pocketCode!!,
                pocket.pocket.pocketName,
                state.isSaveWalletChecked,
                response as SendMessageResponse
            )
        )
    }

    /**
     * The wallet number typed on screen goes out as the pocket code with a plus-seven prefix, on
     * the channel from the summary.
     */
    private suspend fun startPocketWebPayment(executor: StoreExecutor<
            in AnnouncementsStore.ExchangeAction,
            *,
            AnnouncementsStore.AnnouncementsState,
            QiwiStoreFactory.WalletStoreResult,
            AnnouncementsStore.ExchangeLabel>
    ) {
        val state = executor.stateProvider()
        val summary = initParams.summary
        val deviceInfo = state.qiwiWalletNumber.addPlusSeven()
        // The token is fetched before the request is built. If the fetch throws, no payment
        // request is sent.
        val dradadexToken = dradadexWrapper.fetchToken()
        val request = StartPocketRequest(
            channel = summary.channel,
            smsCode = null,
            rememberPocket = state.isSaveWalletChecked,
            dradadexTid = dradadexToken,
            pocketCode = deviceInfo
        )
        // The response is ignored. Only a call that returns without throwing leads on to the
        // navigation label.
        webPaymentApiService.startPocketPayment(paymentId, request)
        executor.dispatchLabel(AnnouncementsStore.ExchangeLabel.OpenActions(summary))
    }
}
