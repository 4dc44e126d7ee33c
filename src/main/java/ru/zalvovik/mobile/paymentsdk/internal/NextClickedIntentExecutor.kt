/*
 * Handles the next click on the mobile withdrawal screen by starting a pocket payment through the
 * payment API. The handler turns on loading and disables the system back button, runs the request,
 * then turns loading off and re-enables back. Because runPayment catches every failure except
 * cancellation, that reset runs after both success and error. On success it emits OpenActions with
 * the summary; on failure it logs the cause, maps it through ErrorMapper and emits an error dialog
 * label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class NextClickedIntentExecutor(
    private val paymentId: String,
    private val initParams: MobileParams,
    private val webPaymentApiService: PaymentApi,
    private val errorHandler: ErrorMapper,
    private val dradadexWrapper: DradadexWrapper,
    loggerFactory: LoggerFactory
) : ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> {

    private val logger = loggerFactory.createLogger("OnNextClickedIntentExecutor")

    override suspend fun handle(
        action: MobileWithdrawalStore.Action2,
        executor: StoreExecutor<in MobileWithdrawalStore.Action2, *, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel>
    ) {
        // Only the next click starts the payment here; every other action is ignored.
        if (action !is MobileWithdrawalStore.Action2.OnNextClicked) return
        // Loading and the back-button lock are set before the request, so the back button stays
        // disabled for the whole call.
        executor.dispatchResult(MobileStoreFactory.Intent.LoadingChanged(true, R.string.cp_payment_processing_request))
        executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.SystemBackButtonEnableChanged(false))

        runPayment(executor)

        // Runs after success and after handled errors alike, but not when cancellation is rethrown
        // from runPayment.
        executor.dispatchResult(MobileStoreFactory.Intent.LoadingChanged(false, R.string.cp_empty))
        executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.SystemBackButtonEnableChanged(true))
    }

    suspend fun runPayment(executor: StoreExecutor<
            in MobileWithdrawalStore.Action2,
            *,
            MobileWithdrawalStore.State,
            MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel>) {
        try {
            val mobileWalletNumber = executor.stateProvider().mobileWalletNumber

            // The wallet number is read from the current state when the click is handled. smsCode
            // and rememberPocket are sent as null, and a Dradadex token is fetched fresh for each
            // request.
            val request = StartPocketRequest(
                channel = initParams.summary.channel,
                smsCode = null,
                rememberPocket = null,
                pocketCode = mobileWalletNumber.addPlusSeven(),
                dradadexTid = dradadexWrapper.fetchToken(),
            )

            // The response is not used; reaching the next line only means the call did not throw.
            webPaymentApiService.startPocketPayment(paymentId, request)
            executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.OpenActions(initParams.summary))
        } catch (cause: Throwable) {
            // Cancellation is rethrown so the coroutine actually stops instead of showing an error
            // dialog. This also skips the loading reset in handle.
            if (cause is CancellationException) throw cause
            logger.log(cause) { "failed to handle refill" }

            val paymentSDKError = errorHandler.toErrorModel(cause)
            executor.dispatchLabel(MobileWithdrawalStore.MobileWithdrawalLabel.ShowBehaviorErrorDialog(paymentSDKError))
        }
    }
}
