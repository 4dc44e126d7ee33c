/*
 * Controls the Dradadex SDK singleton and sends its session id to a network API. Every SDK call
 * runs on the main dispatcher. updateProfile starts the SDK, or resumes it if it has already
 * started, but only when the target server is production. clear pauses it. confirmCode gets the
 * session id from fetchToken, which returns null until the SDK has started, and sends it with the
 * given session key only when it is present. The SDK instance is fetched lazily, so constructing
 * the wrapper does not touch it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.dradadex.sdk.Dradadex
import kotlinx.coroutines.withContext
import ru.zalvovik.mobile.paymentsdk.internal.feature.dradadex.data.SessionIdDto

internal class DradadexWrapperImpl(
    private val dispatchersProvider: DispatcherProvider,
    private val dradadexNetworkApi: SessionIdApi,
    loggerFactory: LoggerFactory
) : DradadexWrapper, PaymentApi6 {

    private val logger = loggerFactory.createLogger("DradadexWrapperImpl")

    /**
     * Dradadex.getInstance() runs only when some method first reads dradadex.
     */
    private val dradadexLazy = lazy { Dradadex.getInstance() }
    private val dradadex by dradadexLazy

    override suspend fun clear() {
        withContext(dispatchersProvider.main()) {
            logger.log { "pausing dradadex. isStarted = ${dradadex.isStarted}, isRunning=${dradadex.isRunning}" }
            dradadex.pause()
        }
    }

    override suspend fun updateProfile(
        appKey: String,
        bookmarkId: String?,
        payerBrowserEndpoint: String?,
    ) {
        withContext(dispatchersProvider.main()) {
            logger.log { "Starting dradadex..." }

            val sdk = InternalZalvovikPaymentSdk
            if (sdk.server.isProd.not()) {
                logger.logInfo { "Dradadex wasn't started because the target server is not PROD" }
                return@withContext
            }

            if (dradadex.isStarted) {
                logger.log { "resuming Dradadex" }
                dradadex.resume()
                logger.log { "Dradadex resumed" }
            } else {
                try {
                    dradadex.start(appKey, "https://${sdk.server.domain}${payerBrowserEndpoint.orEmpty()}", bookmarkId)
                    logger.log { "Dradadex started successfully" }
                } catch (e: Exception) {
                    // Start failures are only logged, so updateProfile still returns normally.
                    logger.log(e) { "Error while starting Dradadex" }
                }
            }
        }
    }

    override suspend fun confirmCode(sessionKey: String) {

        val sessionId = fetchToken()
        if (sessionId == null) {
            logger.logInfo { "sendSessionId: sessionId is null, so we don't send it. dradadexWasStarted = ${dradadex.isStarted}" }
            return
        }
        dradadexNetworkApi.sendSessionId(
            sessionKey,
            SessionIdDto(sessionId)
        )
    }

    override suspend fun fetchToken(): String? = withContext(dispatchersProvider.main()) {
        if (dradadex.isStarted) {
            Dradadex.getInstance().sessionId
        } else {
            null
        }
    }
}
