package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.EmailPasswordStore.Effect
import ru.zalvovik.mobile.paymentsdk.internal.EmailPasswordStore.EmailPasswordIntent
import ru.zalvovik.mobile.paymentsdk.internal.EmailPasswordView.EmailPasswordModel

internal class OfferConditionsClickedIntentExecutor(
    private val offerApi: PaymentOfferApi,
    private val errorHandler: ErrorMapper,
    private val signUpParams: SignUpParams,
    loggerFactory: LoggerFactory,
) : ActionHandler2<EmailPasswordIntent, EmailPasswordStore.Result, EmailPasswordModel, Effect> {

    private val logger = loggerFactory.createLogger("OnOfferConditionsClickedIntentExecutor")

    override suspend fun handle(
        intent: EmailPasswordIntent,
        scope: StoreExecutor<in EmailPasswordIntent, *, EmailPasswordStore.Result, EmailPasswordModel, Effect>,
    ) {
        when (intent) {
            is EmailPasswordIntent.OfferIntentTerms -> {
                runCatching {
                    // A null responseData throws here and is reported as OfferActionError instead
                    // of escaping.
                    val offerText = offerApi.getOffer(signUpParams.paymentId).responseData!!
                    scope.publish(Effect.OfferActionText(offerText))
                }.onFailure {
                    // Cancellation must propagate so the coroutine stops; publishing an error for
                    // it would be wrong.
                    if (it is CancellationException) throw it
                    logger.log(it) { "Failed to get offer" }
                    // Any other failure is mapped and published as an effect, so handle never
                    // throws it.
                    val error = errorHandler.toErrorModel(it)
                    scope.publish(Effect.OfferActionError(error))
                }
            }
        }
    }
}
