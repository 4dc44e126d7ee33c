/*
 * Builds the retry signal stream for an Rx retryWhen-style handler by passing each upstream error
 * to ProfileRetryOnError.
 */
package com.meldalor.data.controller

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

internal class ProfileRetryHandler(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(flowable: Flowable<Throwable>): Publisher<*> {
        // flatMap merges each returned timer or error, so a timer tick asks for another try and an
        // error ends the retries.
        return flowable.flatMap(ProfileRetryOnError(maxAttempts, retryCount, delay, unit))
    }
}
