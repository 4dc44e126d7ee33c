/*
 * Launches the SDK payment screen through the Activity Result API and turns its result code into a
 * `Result`. `getSynchronousResult` runs first and answers `FAILED` at once for a missing payment
 * or blank id, without starting any activity. Otherwise `createIntent` picks the transparent or
 * the full-screen root activity. When the screen returns, `parseResult` maps the code, queues a
 * one-time log upload and calls `InternalZalvovikPaymentSdk.release`. Both of those last steps
 * need `init` to have run.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.scheduler.domain.UploadLogsLoggerWorker
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.TransparentRootActivity

/**
 * [ActivityResultContract] implementation for Zalvovik Payment SDK
 */
class ZalvovikPaymentSdkContract : ActivityResultContract<ZalvovikPaymentSdkContract.Payment, ZalvovikPaymentSdkContract.Result>() {

    @Parcelize
    data class Payment constructor(
        val paymentId: String,
        val config: Config? = null
    ) : Parcelable {

        /**
         * Every field is optional; `isBottomSheetMode` decides which activity `createIntent`
         * starts.
         */
        @Parcelize
        data class Config constructor(
            val sbpC2cTransferRecipientPhoneNumber: String? = null,
            val recipientMessage: String? = null,
            val isBottomSheetMode: Boolean = false,
        ) : Parcelable
        {

            companion object {

                /**
                 * Config with every option left at its default value.
                 */
                val DEFAULT = Config()

            }

        }
    }

    /**
     * With Android's constants the codes are `CANCELLED` 0, `SUCCESS` -1, `FAILED` 1, `UNKNOWN` 2
     * and `WAIT_FOR_MERCHANT_CONFIRMATION` 3.
     */
    enum class Result(
        internal val resultCode: Int, // resultCode for Activity Result API
        internal val apiCode: String, // Zalvovik API code
    ) {
        CANCELLED(Activity.RESULT_CANCELED, "cancelled"),
        SUCCESS(Activity.RESULT_OK, "success"),
        FAILED(Activity.RESULT_FIRST_USER, "failed"),
        UNKNOWN(Activity.RESULT_FIRST_USER + 1, "unknown"),
        WAIT_FOR_MERCHANT_CONFIRMATION(
            Activity.RESULT_FIRST_USER + 2,
            "waitForMerchantConfirmation"
        );

        companion object {
            /**
             * Returns the first entry whose code matches; a code such as 5 matches none and falls
             * back to `UNKNOWN`, so this never returns null.
             */
            internal fun parse(activityResultCode: Int): Result {
                for (result in values()) {
                    if (result.resultCode != activityResultCode)
                        continue
                    return result
                }
                return UNKNOWN
            }

            /**
             * Exact, case-sensitive match, so "Success" returns null rather than `SUCCESS`.
             */
            internal fun parse(apiCode: String): Result? {
                for (result in values()) {
                    if (result.apiCode != apiCode)
                        continue
                    return result
                }
                return null
            }
        }
    }

    override fun createIntent(context: Context, payment: Payment): Intent {
        // A null config makes the comparison `null == true`, which is false, so the full-screen
        // `RootActivity` is used.
        return if (payment.config?.isBottomSheetMode == true) {
            TransparentRootActivity.buildIntent(context, payment.paymentId, payment.config)
        } else {
            RootActivity.buildIntent(context, payment.paymentId, payment.config)
        }
    }

    /**
     * A null payment counts as having no id, and so does a whitespace-only id such as "   ".
     * Returning null lets the launch go ahead through `createIntent`.
     */
    override fun getSynchronousResult(context: Context, payment: Payment?): ActivityResultContract.SynchronousResult<Result>? {
        // A payment without an id cannot be started, so it fails right away
        return if (payment?.paymentId.isNullOrBlank()) {
            ActivityResultContract.SynchronousResult(Result.FAILED)
        } else {
            null
        }
    }

    /**
     * The returned intent is ignored. Every result, including a cancel, queues the upload and then
     * releases the session.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val result = Result.parse(resultCode)
        triggerLoggerUpload()
        InternalZalvovikPaymentSdk.release()
        return result
    }

    /**
     * Schedules a one-time upload of the collected logs once a payment is finished.
     */
    private fun triggerLoggerUpload() {

        // Unlike the daily job, this request passes no retry and a minimum of 20 logs. It needs
        // only a network connection, with no battery condition.
        val uploadRequest = OneTimeWorkRequest.Builder(UploadLogsLoggerWorker::class.java)
            .setInputData(Data.Builder()
                .putBoolean("should_retry_on_fail", false)
                .putInt("min_amount_of_logs_to_send", 20)
                .build())
            .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
            .build()
        // With `APPEND_OR_REPLACE`, a new request queues behind a pending one of the same name. If
        // that earlier chain failed or was cancelled, it is replaced instead.
        WorkManager.getInstance(InternalZalvovikPaymentSdk.application)
            .enqueueUniqueWork("one_time_upload_logs", ExistingWorkPolicy.APPEND_OR_REPLACE, uploadRequest)
    }

}
