/*
 * Runs the Mir Pay step of the payment flow for summaries that have the MIR_PAY view style and a
 * BOOKMAKER merchant. handleAction opens a session, builds a client from its merchant token, keeps
 * it in mirPayClient and sends an OpenMirPay label with the payment intent. The result comes back
 * as a MirPayActivityResult event. onPaymentResult reports it to the repository and then hands off
 * to PaymentSummaryLauncher. onReset disconnects the last stored client.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.Volatile
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle
import ru.jalnovio.mirpay.sdk.api.MirPayException
import ru.jalnovio.mirpay.sdk.api.payment.MirPayPaymentClientFactory
import ru.jalnovio.mirpay.sdk.api.payment.abstraction.IMirPayPaymentClient
import ru.jalnovio.mirpay.sdk.data.model.payment.MerchantToken
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentResult
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentToken

internal class MirPayViewStyleHandler(
    private val mirPayRepository: MirPaySessionRepository,
    val paymentActionsObservable: PaymentSummaryFlowSource,
    val paymentRepository: PaymentSummaryRepository,
    loggerFactory: LoggerFactory,
) : ErrorStateHandler() {

    private val logger = loggerFactory.createLogger("MirPayViewStyleHandler")

    @Volatile
    var mirPayClient: IMirPayPaymentClient? = null

    /**
     * Both conditions must hold, so a MIR_PAY summary for any other merchant type returns false.
     */
    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        return paymentSummary.viewStyle == ViewStyle.MIR_PAY && paymentSummary.merchantType == MerchantType.BOOKMAKER
    }

    override suspend fun handleAction(
        context: PaymentScenarioInfo,
        holder: ExecutorHolder,
    ) {
        if (!InternalZalvovikPaymentSdk.isMirPayInstalled()) {
            holder.executor.dispatchLabel(PaymentFlowStore.Label.Noop)
        }

        // A startSession failure is outside the try and propagates unhandled.
        val mirPaySession = mirPayRepository.startSession()
        try {
            mirPayClient = MirPayPaymentClientFactory.create(
                InternalZalvovikPaymentSdk.application,
                MerchantToken(mirPaySession.merchantToken)
            )

            val intent = mirPayClient!!.createPaymentIntent(PaymentToken(mirPaySession.paymentToken))
            holder.executor.dispatchLabel(PaymentFlowStore.Label.OpenMirPay(intent))
        } catch (e: Throwable) {
            // Cancellation is rethrown first, so coroutine cancellation never becomes a status
            // screen.
            if (e is CancellationException) throw e
            when (e) {
                is MirPayException.NoAvailablePaymentCard -> {
                    val statusPayload = StatusParams(
                        icon = R.drawable.cp_ic_error,
                        title = TextSource.ResText(R.string.cp_payment_decline),
                        message = TextSource.ResText(R.string.cp_mir_pay_missing_card_text1),
                        additionalMessage = TextSource.ResText(R.string.cp_mir_pay_missing_card_text2),
                        statusCase = NavCommand.Fail(FailType.FAIL),
                        paymentSummary = context.paymentSummary
                    )
                    holder.executor.dispatchLabel(PaymentFlowStore.Label.OpenStatus(statusPayload))
                }
                else -> {
                    throw e
                }
            }
        }
    }

    override suspend fun handleStateEvent(
        event: ErrorStateHandler.Event2,
        holder: ExecutorHolder,
    ) {
        // Events of any other type are ignored.
        if (event is MirPayActivityResult) {
            onPaymentResult(event.paymentResult, holder)
        }
    }

    override fun onReset() {
        // onReset does not suspend, so disconnect is launched in GlobalScope and not awaited. When
        // mirPayClient is null, nothing is called.
        GlobalScope.launch {
            mirPayClient?.disconnect()
        }
    }

    suspend fun onPaymentResult(paymentResult: PaymentResult?, holder: ExecutorHolder) {
        // A null result ends the SDK with CANCELLED. Otherwise the splash shows the
        // finishing-payment text while the result is sent.
        if (paymentResult == null) {
            holder.executor.dispatchLabel(PaymentFlowStore.Label.ExitSdk(ZalvovikPaymentSdkContract.Result.CANCELLED))
            return
        }
        holder.executor.dispatchResult(
            PaymentActionsDependencies.SplashResult.TextResult(TextSource.ResText(R.string.cp_splash_bottom_sheet_finishing_payment))
        )
        try {
            mirPayRepository.sendStartMirPay(paymentResult)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            logger.log(t, MirPayStartFailureMessage.instance)
            // The failure status carries no summary. An IOException selects the no-internet
            // message and any other error selects the unknown one, then the method returns without
            // launching the summary.
            val statusPayload = StatusParams(
                icon = R.drawable.cp_ic_error,
                title = TextSource.ResText(R.string.cp_error_title),
                message = when (t) {
                    is IOException -> TextSource.ResText(R.string.cp_error_no_internet)
                    else -> TextSource.ResText(R.string.cp_error_unknown)
                },
                statusCase = NavCommand.Fail(FailType.FAIL),
                paymentSummary = null
            )
            holder.executor.dispatchLabel(PaymentFlowStore.Label.OpenStatus(statusPayload))
            return
        }
        // coroutineScope waits for any children the launcher starts in the passed scope before
        // onPaymentResult returns.
        coroutineScope { PaymentSummaryLauncher(this@MirPayViewStyleHandler, holder).launch(this) }
    }

    /**
     * Carries the activity's result, possibly null, into handleStateEvent.
     */
    data class MirPayActivityResult(val paymentResult: PaymentResult?) : ErrorStateHandler.Event2
}
