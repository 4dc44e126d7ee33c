package com.meldalor.core.commons.async

import io.reactivex.Scheduler

/**
 * Abstracts schedulers so tests can substitute their own.
 */
interface ISchedulerProvider {
    fun getIoScheduler(): Scheduler
    fun getUiScheduler(): Scheduler
    fun getComputationScheduler(): Scheduler
    fun getNewScheduler(): Scheduler
}
