package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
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
) : ActionHandler2<PaymentSummaryStore.Intent2, PaymentSummaryStore.PaymentSummaryState, YmStoreFactory.YmResult, PaymentSummaryStore.Label> {

	private val logger: TaggedLogger = loggerFactory.createLogger("OnNextClickedIntentExecutor")
	private val activeDialog
		get() = initParams.summary

	override suspend fun handle(
		intent: PaymentSummaryStore.Intent2,
		executor: StoreExecutor<in PaymentSummaryStore.Intent2, *, PaymentSummaryStore.PaymentSummaryState, YmStoreFactory.YmResult, PaymentSummaryStore.Label>,
	) {
		if (intent !is PaymentSummaryStore.Intent2.OnScreenClosed) return

		// The loader stays on and system back stays disabled while the request is in flight.
		executor.dispatchResult(YmStoreFactory.YmResult.LoadingChanged(true, R.string.cp_payment_processing_request, R.string.cp_empty))
		executor.dispatchLabel(PaymentSummaryStore.Label.SystemBackButtonEnableChanged(false))
		try {
			// Other channel types only toggle the loader.
			when (initParams.summary.type) {
				PaymentChannelType.YM_POCKET -> {
					startPocket(executor)
				}
				PaymentChannelType.YM_S_WALLET -> {
					sendPaymentMessage(executor)
				}
				else -> Unit
			}
		} catch (e: Throwable) {
			// Cancellation is rethrown so the coroutine stops and no error dialog is shown for it.
			if (e is CancellationException) {
				throw e
			}
			logger.log(e) { "Failed to handle ${initParams.summary.type}" }
			val error = errorHandler.toErrorModel(e)
			executor.dispatchLabel(PaymentSummaryStore.Label.ShowBehaviorErrorDialog(error))
		}
		// This runs after success and after a handled failure, so the loader and back button are
		// always restored unless cancelled.
		executor.dispatchResult(YmStoreFactory.YmResult.LoadingChanged(false, R.string.cp_empty, getActionTitleRes(initParams)))

		executor.dispatchLabel(PaymentSummaryStore.Label.SystemBackButtonEnableChanged(true))
	}

	private suspend fun sendPaymentMessage(
		executor: StoreExecutor<PaymentSummaryStore.Intent2, Any, PaymentSummaryStore.PaymentSummaryState, YmStoreFactory.YmResult, PaymentSummaryStore.Label>,
	) {
		val paymentSummaryState = executor.state()
		// If no item is checked, the cast of null throws; the catch in handle turns it into an
		// error dialog.
		val pocket = (paymentSummaryState.ymItems.firstOrNull { it.checked } as YmItem).pocket
		val request = SendPaymentMessageRequest(pocket.code!!, null)
		val result = smsCodeServiceApi.sendPaymentMessage(
			specifiedPaymentId = paymentId,
			request = request,
		)
		// A missing or differently typed responseData also fails here and ends in the error
		// dialog.
		val responseData = result.responseData!! as SendMessageResponse
		executor.dispatchLabel(
			PaymentSummaryStore.Label.OpenSmsCode(
				request = activeDialog, selectedItem = pocket.code,
				pocketName = pocket.name,
				saveWallet = paymentSummaryState.isSaveWalletChecked,
				startPaymentResponse = responseData,
			)
		)
	}

	private suspend fun startPocket(
		executor: StoreExecutor<PaymentSummaryStore.Intent2, Any, PaymentSummaryStore.PaymentSummaryState, YmStoreFactory.YmResult, PaymentSummaryStore.Label>,
	) {
		val request = activeDialog
		val saveWallet = executor.state().isSaveWalletChecked
		val dradadexId = dradadexWrapper.fetchToken()
		webPaymentApiService.startPocketPayment(
			specifiedPaymentId = paymentId,
			request = StartPocketRequest(
				request.channel,
				null,
				saveWallet = saveWallet,
				dradadexTid = dradadexId,
			),
		)
		// Only reached if startPocketPayment returned without throwing.
		executor.dispatchLabel(PaymentSummaryStore.Label.OpenActions(activeDialog))
	}

}
