package com.meldalor.android.async

import io.reactivex.Scheduler

/**
 * Abstraction over RxJava schedulers so callers can swap them, for example in tests.
 */
interface ISchedulerProvider {

    fun getIoScheduler(): Scheduler

    fun getUiScheduler(): Scheduler

    fun getComputationScheduler(): Scheduler

    fun getNewScheduler(): Scheduler
}
