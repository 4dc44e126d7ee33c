/*
 * Handles the announcement screen's OnScreenClosed intent by running one payment step picked by
 * the summary's payment method. While the step runs, a loading state is shown and the system back
 * button is disabled. handle wraps startPocket or sendPaymentMessage in a try block and maps any
 * failure other than cancellation to an error dialog. It then turns loading off and re-enables the
 * back button, unless the coroutine was cancelled. Both steps read the store state through the
 * executor and end by emitting a navigation effect.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendPaymentMessageRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class PaymentModule2(
	private val paymentId: String,
	private val initParams: YmParams,
	private val webPaymentApiService: PaymentApi,
	private val smsCodeServiceApi: SendPaymentMessageApi,
	private val errorHandler: ErrorMapper,
	private val dradadexWrapper: DradadexWrapper,
	loggerFactory: LoggerFactory,
) : ActionHandler2<AnnouncementContract.AnnouncementContractIntent, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect> {

	private val logger: TaggedLogger = loggerFactory.createLogger("OnNextClickedIntentExecutor")
	private val activeDialog
		get() = initParams.summary

	override suspend fun handle(
		intent: AnnouncementContract.AnnouncementContractIntent,
		executor: StoreExecutor<in AnnouncementContract.AnnouncementContractIntent, *, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect>,
	) {
		// Any other intent is ignored, so nothing is shown or sent for it.
		if (intent !is AnnouncementContract.AnnouncementContractIntent.OnScreenClosed) return

		executor.dispatchResult(YmStoreFactory.YmResult.LoadingChanged(true, R.string.cp_payment_processing_request, R.string.cp_empty))
		executor.dispatchLabel(AnnouncementContract.AnnouncementContractEffect.SystemBackButtonEnableChanged(false))
		try {
			// A refill starts the pocket payment; a withdrawal asks for an SMS code first.
			when (initParams.summary.paymentMethod) {
				PaymentMethodResponse.REFILL -> {
					startPocket(executor)
				}
				PaymentMethodResponse.WITHDRAW -> {
					sendPaymentMessage(executor)
				}
			}
		} catch (e: Throwable) {
			// Cancellation is rethrown so it propagates instead of opening an error dialog; in
			// that case the loading and back-button resets below do not run.
			if (e is CancellationException) {
				throw e
			}
			logger.log(e) { "Failed to handle ${initParams.summary.paymentMethod}" }
			val error = errorHandler.toErrorModel(e)
			executor.dispatchLabel(AnnouncementContract.AnnouncementContractEffect.ShowBehaviorErrorDialog(error))
		}
		// The button label restored after loading depends on the method: REFILL gets cp_proceed,
		// any other method gets cp_withdraw.
		executor.dispatchResult(YmStoreFactory.YmResult.LoadingChanged(false, R.string.cp_empty, if (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL) R.string.cp_proceed else R.string.cp_withdraw))

		executor.dispatchLabel(AnnouncementContract.AnnouncementContractEffect.SystemBackButtonEnableChanged(true))
	}

	private suspend fun sendPaymentMessage(
		executor: StoreExecutor<in AnnouncementContract.AnnouncementContractIntent, *, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect>,
	) {
		val paymentSummaryState = executor.stateProvider()
		// If no item is checked, firstOrNull gives null and the cast throws; the catch in handle
		// turns that into an error dialog.
		val pocket = (paymentSummaryState.ymItems.firstOrNull { it.checked } as YmItem).pocket
		// pocketCode must be non-null here; otherwise the !! throws into the same catch.
		val request = SendPaymentMessageRequest(pocket.pocketCode!!, null)
		val result = smsCodeServiceApi.sendPaymentMessage(
			paymentId,
			request,
		)
		// The response must carry non-null data of type SendMessageResponse, or this line throws
		// before the SMS screen opens.
		val responseData = result.responseData!! as SendMessageResponse
		executor.dispatchLabel(
			AnnouncementContract.AnnouncementContractEffect.OpenSmsCode(
				summary = activeDialog, pocketCode = pocket.pocketCode,
				pocketName = pocket.pocketName,
				rememberPocket = paymentSummaryState.isSaveWalletChecked,
				sendMessageResponse = responseData,
			)
		)
	}

	private suspend fun startPocket(
		executor: StoreExecutor<in AnnouncementContract.AnnouncementContractIntent, *, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect>,
	) {
		val request = activeDialog
		val saveWallet = executor.stateProvider().isSaveWalletChecked
		// The token is fetched before the request and sent as dradadexTid.
		val dradadexId = dradadexWrapper.fetchToken()
		webPaymentApiService.startPocketPayment(
			paymentId = paymentId,
			body = StartPocketRequest(
				request.channel,
				null,
				rememberPocket = saveWallet,
				dradadexTid = dradadexId,
			),
		)
		// OpenActions is emitted only if startPocketPayment returned without throwing.
		executor.dispatchLabel(AnnouncementContract.AnnouncementContractEffect.OpenActions(activeDialog))
	}

}
