/*
 * Handles only the OfferIntentTerms intent. It fetches the offer text for the current payment id
 * and sends an OpenOfferConditions label. Any failure is logged, mapped to an error model and sent
 * as a ShowBehaviorErrorDialog label. Every other intent is ignored here.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpLabel
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpIntent

internal class OfferConditionsClickedIntentExecutor(
    private val offerApi: PaymentApi13,
    private val errorHandler: ErrorMapper,
    private val signUpParams: SignUpParams,
    loggerFactory: LoggerFactory,
) : ActionHandler2<SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpLabel> {

    private val logger = loggerFactory.createLogger("OnOfferConditionsClickedIntentExecutor")

    override suspend fun handle(
        intent: SignUpIntent,
        scope: StoreExecutor<in SignUpIntent, *, SignUpStore.State, SignUpStoreFactory.Result, SignUpLabel>,
    ) {
        when (intent) {
            is SignUpIntent.OfferIntentTerms -> {
                runCatching {
                    // A null responseData throws here and is reported as ShowBehaviorErrorDialog instead
                    // of escaping.
                    val offerText = offerApi.getOffer(signUpParams.paymentId).responseData!!
                    scope.dispatchLabel(SignUpLabel.OpenOfferConditions(offerText))
                }.onFailure {
                    // Rethrowing cancellation lets coroutine cancellation propagate, so a
                    // cancelled request does not show an error dialog.
                    if (it is CancellationException) throw it
                    logger.log(it) { "Failed to get offer" }
                    val error = errorHandler.toErrorModel(it)
                    scope.dispatchLabel(SignUpLabel.ShowBehaviorErrorDialog(error))
                }
            }
            else -> Unit
        }
    }
}
