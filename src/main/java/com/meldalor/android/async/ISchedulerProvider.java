package com.meldalor.android.async;

import io.reactivex.Scheduler;

/**
 * Abstracts schedulers so tests can substitute their own.
 * A Java interface, so Kotlin callers may read the schedulers as properties (ioScheduler) as well.
 */
public interface ISchedulerProvider {
    Scheduler getIoScheduler();
    Scheduler getUiScheduler();
    Scheduler getComputationScheduler();
    Scheduler getNewScheduler();
}
