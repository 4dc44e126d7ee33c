/*
 * Maps each ISchedulerProvider role to a standard RxJava scheduler, so callers get schedulers
 * through the interface instead of naming them directly.
 */
package com.meldalor.android.async

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Simple implementation of [ISchedulerProvider] with the most common flavors of schedulers. */
class SchedulerProvider : ISchedulerProvider {

    override fun getIoScheduler(): Scheduler =
            Schedulers.io()

    /**
     * Runs work on the Android main thread.
     */
    override fun getUiScheduler(): Scheduler =
            AndroidSchedulers.mainThread()

    override fun getComputationScheduler(): Scheduler =
            Schedulers.computation()

    /**
     * Starts a new thread for each unit of work.
     */
    override fun getNewScheduler(): Scheduler =
            Schedulers.newThread()
}
