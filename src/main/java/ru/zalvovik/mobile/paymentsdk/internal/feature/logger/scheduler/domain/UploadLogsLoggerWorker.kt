package ru.zalvovik.mobile.paymentsdk.internal.feature.logger.scheduler.domain

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import ru.zalvovik.mobile.paymentsdk.internal.PaymentNetworkModule

/**
 * Sends the logs kept on the device to the server and then drops the sent ones. WorkManager runs
 * it on its own background thread.
 * Input: "should_retry_on_fail" (retry the work when sending fails) and
 * "min_amount_of_logs_to_send" (fewer stored logs than this are kept for a later run).
 */
internal class UploadLogsLoggerWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result = runBlocking {
        val shouldRetryOnFail = inputData.getBoolean("should_retry_on_fail", false)
        val minAmountOfLogsToSend = inputData.getInt("min_amount_of_logs_to_send", 0)
        val repository = PaymentNetworkModule.create().storage
        val logs = repository.getLogs()
        if (logs.isEmpty() || logs.size < minAmountOfLogsToSend) {
            return@runBlocking Result.success()
        }
        runCatching { repository.sendLogs(logs) }
            .fold(
                onSuccess = {
                    repository.clearLogsOlderThan(logs.maxOf { it.timestamp })
                    Result.success()
                },
                onFailure = { if (shouldRetryOnFail) Result.retry() else Result.failure() }
            )
    }
}
