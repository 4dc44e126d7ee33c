/*
 * Maps each scheduler role of the provider interface onto a stock RxJava or RxAndroid scheduler.
 */
package com.meldalor.core.commons.async

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : ISchedulerProvider {
    override fun getIoScheduler(): Scheduler = Schedulers.io()
    override fun getUiScheduler(): Scheduler = AndroidSchedulers.mainThread()
    override fun getComputationScheduler(): Scheduler = Schedulers.computation()
    /**
     * Creates a fresh thread for each worker, unlike the pooled io scheduler.
     */
    override fun getNewScheduler(): Scheduler = Schedulers.newThread()
}
