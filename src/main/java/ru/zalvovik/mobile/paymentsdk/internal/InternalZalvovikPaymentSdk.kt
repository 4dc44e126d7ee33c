/*
 * Holds the SDK's process-wide settings and the payment-session teardown. `init` stores the
 * application, key, screen scheme and server in volatile fields, then schedules a daily log
 * upload. Those `lateinit` fields must be set by `init` before anything reads them, or Kotlin
 * throws `UninitializedPropertyAccessException`. `release` runs after each payment result and
 * clears the per-payment component plus the shared router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Application
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.jaldaro.mirpaysdk.client.MirApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.scheduler.domain.UploadLogsLoggerWorker

object InternalZalvovikPaymentSdk {
    /**
     * Pairs the API base URL with the frontend URL.
     */
    data class Server constructor(
        internal val baseUrl: String,
        internal val frontendUrl: String,
    ) {
        companion object {
            const val PROD_URL = "https://pay.gateway.example/pcapi/"
            const val PROD_FRONTEND_URL = "https://wallet.gateway.example/"
            const val DEMO_URL = "https://demo.gateway.example/pcapi/"
            const val DEMO_FRONTEND_URL = "https://demo.gateway.example/"
        }

        /**
         * True only when `baseUrl` equals `PROD_URL` exactly, so a prod URL without its trailing
         * slash counts as non-prod.
         */
        internal val isProd: Boolean
            get() = baseUrl == PROD_URL

        /**
         * Host part of `baseUrl`; for `DEMO_URL` this gives "demo.gateway.example", and `!!`
         * throws when the URL has no authority.
         */
        internal val domain: String
            get() = Uri.parse(baseUrl).authority!!
    }

    /**
     * Set once by `init` and never cleared, so `release` does not allow a second `init`.
     */
    @Volatile
    private var isInitialized: Boolean = false

    @Volatile
    internal lateinit var application: Application
    @Volatile
    internal lateinit var apiKey: String
    @Volatile
    internal lateinit var paymentScreenScheme: String
    @Volatile
    internal var server: Server = Server(
        baseUrl = Server.PROD_URL,
        frontendUrl = Server.PROD_FRONTEND_URL,
    )

    /**
     * Below API 24 the `&&` short-circuits, giving false without reading `application`.
     */
    @JvmStatic
    fun isMirPayInstalled(): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && MirApp.isMirPayInstalled(application)

    @JvmStatic
    fun init(
        application: Application,
        apiKey: String,
        paymentScreenScheme: String,
        server: Server,
    ) {
        // A repeated call only logs and keeps the arguments from the first call.
        if (isInitialized) {
            Log.e("ZalvovikPaymentSdk", "ZalvovikPaymentSdk.init() is called more than once")
            return
        }
        // Drop any stale components from a previous session.
        SingletonComponentRegistry.clear()
        PaymentComponentRegistry.clear()
        this.apiKey = apiKey
        this.application = application
        this.paymentScreenScheme = paymentScreenScheme
        this.server = server
        com.dradadex.sdk.Dradadex.getInstance().setApplicationContext(application)
        isInitialized = true

        // Schedule a daily upload of the collected logs.
        // The periodic job retries on failure and sends whatever logs exist, even zero; KEEP
        // leaves an already scheduled job untouched on later starts.
        val uploadRequest = PeriodicWorkRequest.Builder(
            UploadLogsLoggerWorker::class.java,
            24L,
            TimeUnit.HOURS
        ).setInputData(Data.Builder()
            .putBoolean("should_retry_on_fail", true)
            .putInt("min_amount_of_logs_to_send", 0)
            .build())
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build())
            .build()
        // The unique name keeps one periodic job per app.
        WorkManager.getInstance(application)
            .enqueueUniquePeriodicWork("periodic_upload_local_logs", ExistingPeriodicWorkPolicy.KEEP, uploadRequest)
        // Cancels any work under the other name, "periodic_upload_logs", leaving only the job
        // enqueued above.
        WorkManager.getInstance(application).cancelUniqueWork("periodic_upload_logs")
    }

    /**
     * Tears down the components of the current payment session.
     */
    internal fun release() {
        // Every step uses safe calls, so with no current component only the router reset on the
        // last line has any effect.
        PaymentComponentProvider.component?.config?.api()?.setEnabled(true)
        PaymentComponentProvider.component?.router?.navigator?.state?.value = SheetState.CLOSED
        // Removes the registered components keyed by this payment's id.
        PaymentComponentProvider.component?.analytics?.paymentId?.let { PaymentComponentRegistry.removeComponents(it) }
        // Cancelling the router scope stops its coroutines before the component reference is
        // dropped.
        PaymentComponentProvider.component?.router?.scope?.cancel()
        PaymentComponentProvider.component = null
        // `getOrCreate` builds a `ServiceLocator` if none is registered, so this line always
        // clears a router.
        SingletonComponentRegistry.getOrCreate(ServiceLocator::class.java) { ServiceLocator() }.router.value = null
    }
}
