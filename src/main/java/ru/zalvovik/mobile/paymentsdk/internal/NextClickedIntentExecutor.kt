package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class NextClickedIntentExecutor(
    private val paymentId: String,
    private val initParams: MobileParams,
    private val webPaymentApiService: PaymentApi,
    private val errorHandler: ErrorMapper,
    private val dradadexWrapper: PaymentApi6,
    loggerFactory: LoggerFactory
) : ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalState, ScreenAction, MobileWithdrawalLabel> {

    private val logger = loggerFactory.createLogger("OnNextClickedIntentExecutor")

    override suspend fun handle(
        action: MobileWithdrawalStore.Action2,
        executor: StoreExecutor<in MobileWithdrawalStore.Action2, *, MobileWithdrawalState, ScreenAction, MobileWithdrawalLabel>
    ) {
        // Only the back-click action starts the payment here; every other action is ignored.
        if (action !is MobileWithdrawalStore.Action2.OnBackClicked) return
        // The loading state and the disabled system back button bracket the request, so the user
        // cannot leave mid-payment.
        executor.dispatchResult(ScreenAction.LoadingChanged(true, R.string.cp_payment_processing_request))
        executor.dispatchLabel(MobileWithdrawalLabel.SystemBackButtonEnableChanged(false))

        runPayment(executor)

        // runPayment catches its own failures, so these restoring steps also run after an error;
        // cancellation still skips them.
        executor.dispatchResult(ScreenAction.LoadingChanged(false, R.string.cp_empty))
        executor.dispatchLabel(MobileWithdrawalLabel.SystemBackButtonEnableChanged(true))
    }

    suspend fun runPayment(executor: StoreExecutor<
            in MobileWithdrawalStore.Action2,
            *,
            MobileWithdrawalState,
            ScreenAction, MobileWithdrawalLabel>) {
        try {
            val mobileWalletNumber = executor.getState().mobileWalletNumber

            val request = StartPocketRequest(
                summaryId = initParams.paymentSummary.id,
                paytoolCode = null,
                paytoolName = null,
                phone = formatPhoneNumber(mobileWalletNumber),
                deviceIpAddress = dradadexWrapper.fetchToken(),
            )

            webPaymentApiService.startPocketPayment(paymentId, request)
            executor.dispatchLabel(MobileWithdrawalLabel.OpenActions(initParams.paymentSummary))
        } catch (cause: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error dialog.
            if (cause is CancellationException) throw cause
            logger.log(cause) { "failed to handle refill" }

            // Any other failure, in the token fetch or the request itself, becomes an error dialog
            // rather than escaping the handler.
            val paymentSDKError = errorHandler.toErrorModel(cause)
            executor.dispatchLabel(MobileWithdrawalLabel.ShowBehaviorErrorDialog(paymentSDKError))
        }
    }
}
