/*
 * Starts Dradadex from an options response by updating the wrapper's profile, then sending the
 * optional session id in a coroutine on the given scope. Missing data or a failed send is logged,
 * not thrown.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.DradadexResponse

internal class StartDradadexCoroutine(
    private val response: DradadexResponse,
    private val options: PaymentActionsDependencies,
    private val sessionId: String?
) {
    suspend fun start(scope: CoroutineScope) {
        val apiUserName = response.apiUserName
        // Without an API user name, no profile update or launch happens; the method only logs and
        // returns.
        if (apiUserName == null) {
            options.logger.log { "Cannot start Dradadex because apiUserName is null" }
            return
        }
        options.dradadexWrapper.updateProfile(
            apiUserName,
            response.userId,
            response.dradadexUrl
        )
        // start returns without waiting for this job to finish.
        scope.launch {
            try {
                sessionId?.let { options.dradadexWrapper.confirmCode(it) } ?: run {
                    options.logger.log {
                        "startDradadex: dradadex url is null, cannot send session id " +
                                "because whe don't know where to send it"
                    }
                }
            } catch (e: Throwable) {
                options.logger.log(e) { "Couldn't send session id" }
            }
        }
    }
}
