/*
 * Keeps a context and a logger named "NetworkLoggerScheduler" created from the given factory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class NetworkLoggerScheduler(
    private val context: Context,
    loggerFactory: LoggerFactory
) {

    private val logger = loggerFactory.createLogger("NetworkLoggerScheduler")
}
