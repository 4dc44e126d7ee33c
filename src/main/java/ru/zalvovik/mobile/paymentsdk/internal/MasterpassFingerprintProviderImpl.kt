/*
 * Supplies a label read from the device fingerprint library; any exception is logged and turned
 * into null, so callers get a missing label instead of a failure.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

import ru.mirovia.fingerprint.AndroidFingerprint

internal class MasterpassFingerprintProviderImpl(
    private val context: Context,
    loggerFactory: LoggerFactory
) : NamedItem {

    private val logger = loggerFactory.createLogger("MasterpassFingerprintProviderImpl")

    override fun getLabel(): String? = try {
            AndroidFingerprint.GetFingerprint(context)
        } catch (e: Exception) {
            logger.logError(e) { "Error while retrieving masterpass fingerprint" }
            null
        }
}
