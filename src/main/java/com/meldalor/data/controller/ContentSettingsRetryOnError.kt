/*
 * Logs each error, then either waits before a retry or gives up once an attempt counter, shared by
 * reference with the caller, reaches its limit.
 */
package com.meldalor.data.controller

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher
import timber.log.Timber

internal class ContentSettingsRetryOnError(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, Publisher<out Long>> {

    override fun apply(throwable: Throwable): Publisher<out Long> {
        Timber.e(throwable)
        // A null maxAttempts means unlimited retries and skips the increment; with 3, errors one
        // and two get timers and the third is re-emitted.
        return if (maxAttempts != null && ++retryCount.element >= maxAttempts)
            Flowable.error(throwable)
        else
            Flowable.timer(delay, unit)
    }
}
