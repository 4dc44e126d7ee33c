/*
 * Runs the payment start-up sequence and turns its outcome into one navigation label or one
 * handler call on the event sink. Control goes from optional client registration, through fetching
 * the payment action, to one of two ends. Either it opens an early sign-up, sign-in or status
 * screen, or it builds a full scenario from the summary, offer, announcements and options and
 * hands it to the first matching view style handler. Any exception along the way, except
 * cancellation, goes to one failure branch that maps the error to a status screen or to sign-up.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorResponseData
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.splash.data.InitRequest

/**
 * Keeps no state of its own but reads and writes shared session values such as the device identity
 * holder, so each call to start can change what the next call does.
 */
internal class PaymentInitCoroutine(
    private val session: PaymentActionsDependencies,
    private val eventSink: PaymentActionsProcessor
) {

    /**
     * The given scope only launches the parallel options load. That load belongs to the caller's
     * scope, and nothing here cancels it when start returns early.
     */
    suspend fun start(coroutineScope: CoroutineScope) {
        runCatching {
            // Registration runs when auth was skipped or no device identity is stored yet. For
            // example, a signed-in session with a stored identity goes straight to the action
            // request.
            if (
                session.splashCase is AuthResult.AuthSkipped ||
                session.deviceIdentityHolder.value.isNullOrBlank()
            ) {
                // A null responseData makes the !! throw, and runCatching then sends it to the
                // failure branch like any network error.
                val deviceIdentity = session.initApiService.initializeClient(
                    body = InitRequest(
                        sdkVersion = "0.13.0",
                        paymentId = session.sdkParams.paymentId,
                        initializationKey = session.apiKeyDecryptor.decrypt(session.sdkParams.apiKey),
                        osVersion = session.deviceDataProvider.getOsRelease(),
                        osName = session.deviceDataProvider.getOsVersion(),
                        idForVendor = session.deviceDataProvider.getAndroidId(),
                        deviceModel = session.deviceDataProvider.getDeviceModel(),
                        isRootModeEnabled = session.deviceDataProvider.isRooted(),
                        width = session.deviceDataProvider.getScreenWidth(),
                        height = session.deviceDataProvider.getScreenHeight(),
                        timeZone = session.deviceDataProvider.getTimeZoneId()
                    )
                ).responseData!!
                // The response sets the identity reused by later starts and the log level, which
                // is applied to both the stored settings and the live logger.
                session.deviceIdentityHolder.value = deviceIdentity.deviceIdentity
                session.loggerSettings.setLogLevel(value = deviceIdentity.loggingLevel)
                session.compositeLogger.setLevel(level = deviceIdentity.loggingLevel)
            }
            // The options load starts now and runs alongside the action, summary, offer and
            // announcement requests. It is awaited only when the scenario is built, so the early
            // exits leave it unawaited.
            val options = coroutineScope.async { session.loadOptions(eventSink) }
            val paymentId = session.sdkParams.paymentId
            // Only a sign-in result carries a token; every other splash case sends null.
            val token = (session.splashCase as? AuthResult.FromSignIn)?.authToken
            val action = session.paymentActionsApiService.getPaymentAction(
                paymentId = paymentId,
                authToken = token
            ).responseData!!
            // Register and Authorization end the sequence before the terminal check. Authorization
            // also loads the summary to prefill the phone, using an empty string when none is
            // known.
            when (action) {
                is PaymentAction.Register -> {
                    eventSink.processIntent(PaymentFlowStore.Label.OpenSignUp(paymentId))
                    return@runCatching
                }

                is PaymentAction.Authorization -> {
                    val paymentSummary = session.paymentRepository.loadPaymentSummary(token)
                    eventSink.processIntent(
                        PaymentFlowStore.Label.OpenSignIn(
                            paymentId,
                            paymentSummary.phone.orEmpty(),
                            paymentSummary
                        )
                    )
                    return@runCatching
                }

                else -> {}
            }
            // Terminal actions and the wait-for-merchant state show a status screen with the
            // summary instead of going on to a payment form.
            if (action.isTerminal || action is PaymentAction.WaitForMerchantConfirmation) {
                val paymentSummary = session.paymentRepository.loadPaymentSummary(token)
                eventSink.processIntent(
                    PaymentFlowStore.Label.OpenStatusForAction(
                        action = action,
                        paymentSummary = paymentSummary
                    )
                )
                return@runCatching
            }
            val paymentSummary = session.paymentRepository.loadPaymentSummary(token)
            // The offer is fetched only when the footer declares one, and a null response falls
            // back to a fixed default document. A footer without an offer gives null.
            val offerUrl = if (paymentSummary.footerLayout?.hasOffer == true) {
                session.offerApiService.getOffer(paymentId = paymentId)
                    .responseData
                    ?: "https://static.payments.example/current/data/pdf/legalinfo/offer.pdf"
            } else null
            val promos = session.initApiService.getAnnouncements(
                paymentId = paymentId,
                channel = paymentSummary.channel
            ).responseData!!
            // Awaiting options here rethrows any failure of the parallel load into the failure
            // branch. A missing config is replaced by the default.
            val paymentScenarioInfo = PaymentScenarioInfo(
                paymentSummary = paymentSummary,
                announcementsResponse = promos,
                options = options.await(),
                offerUrl = offerUrl,
                config = session.sdkParams.config ?: ZalvovikPaymentSdkContract.Payment.Config.DEFAULT,
                splashCase = session.splashCase,
                paymentId = paymentId,
            )
            // Handlers are tried in list order, and the first one that accepts the summary wins.
            // When none accepts it, the method is reported as unsupported.
            when (
                val viewStyleHandler =
                    session.viewStyleHandlers.firstOrNull { handler ->
                        handler.isSummaryAvailable(paymentSummary)
                    }
            ) {
                null -> {
                    eventSink.showUnsupportedPaymentMethod()
                }

                else -> {
                    viewStyleHandler.handleAction(paymentScenarioInfo, eventSink.resultSink)
                }
            }
        }.onFailure { exception ->
            if (exception is CancellationException) throw exception
            // Cancellation was rethrown just above so that coroutine cancellation still
            // propagates. Every other failure is logged and mapped to an error model.
            session.logger.logWarning(
                t = exception,
                log = { "Failed to initialize payment" }
            )
            val error = session.errorHandler.toErrorModel(exception)
            // The cast below relies on this check meaning that errorData has the
            // offer-not-accepted type. Storing the returned identity means the next start skips
            // registration unless auth was skipped.
            if (eventSink.isUserHasNotAcceptedOffer(error)) {
                val errorData =
                    error.errorData as ErrorResponseData.UserHasNotAcceptedOfferErrorData
                session.deviceIdentityHolder.value = errorData.deviceIdentity
                eventSink.processIntent(
                    PaymentFlowStore.Label.OpenSignUp(session.sdkParams.paymentId)
                )
                return@onFailure
            }
            // SDK_NOT_SUPPORTED and BAD_CONNECTION can lead to a retry status, and every other
            // code ends with an unknown failure.
            when (error.errorCode) {
                ErrorCodeResponse.SDK_NOT_SUPPORTED -> {
                    // This call runs inside onFailure and outside runCatching, so a failure here
                    // escapes start instead of showing a status screen. With no fallback URL
                    // configured, the user gets a retry status.
                    val options = session.optionsRepository.fetchOptions()
                    when (val deepLinkTemplate =
                        options.mobileOptions.fallback2WebOptions?.fallbackUrl) {
                        null -> {
                            eventSink.processIntent(
                                PaymentFlowStore.Label.OpenStatus(
                                    StatusParams(
                                        icon = R.drawable.cp_ic_error,
                                        title = TextSource.ResText(error.title),
                                        message = error.message,
                                        statusCase = NavCommand.Retry,
                                        paymentSummary = null
                                    )
                                )
                            )
                        }

                        else -> {
                            String.format(
                                deepLinkTemplate,
                                session.sdkParams.paymentId
                            )
                            // The web fallback is not handled: this path always throws
                            null!!
                        }
                    }
                }

                ErrorCodeResponse.BAD_CONNECTION -> {
                    eventSink.processIntent(
                        PaymentFlowStore.Label.OpenStatus(
                            StatusParams(
                                icon = R.drawable.cp_ic_error,
                                title = TextSource.ResText(error.title),
                                message = error.message,
                                statusCase = NavCommand.Retry,
                                paymentSummary = null
                            )
                        )
                    )
                }

                else -> {
                    // The status screen carries the mapped title and message but no payment
                    // summary, because the failure may have happened before any summary was
                    // loaded.
                    eventSink.processIntent(
                        PaymentFlowStore.Label.OpenStatus(
                            StatusParams(
                                icon = R.drawable.cp_ic_error,
                                title = TextSource.ResText(error.title),
                                message = error.message,
                                statusCase = NavCommand.Fail(FailType.UNKNOWN),
                                paymentSummary = null
                            )
                        )
                    )
                }
            }
        }
    }

}
