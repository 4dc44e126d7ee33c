/*
 * Supplies scope and scheduler providers for tests in which every scheduler is the trampoline one,
 * so Rx work runs on the calling thread.
 */
package com.meldalor.core.impl.fon.test.utils

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RxUtilsProvider {

    fun provideScopes(): IScopesProvider {
        return object : IScopesProvider {
            /**
             * This is a getter, not a stored value: each read creates a new CompositeDisposable,
             * so disposables added through one read are not held by the next.
             */
            override val onStopDisposables get() = CompositeDisposable()

            override val onDestroyDisposable get() = CompositeDisposable()

            override val onClearDisposables get() = CompositeDisposable()
        }
    }

    fun provideSchedulers(): ISchedulerProvider {
        return object : ISchedulerProvider {
            override fun getIoScheduler(): Scheduler = Schedulers.trampoline()

            override fun getUiScheduler(): Scheduler = Schedulers.trampoline()

            override fun getComputationScheduler(): Scheduler = Schedulers.trampoline()

            override fun getNewScheduler(): Scheduler = Schedulers.trampoline()
        }
    }
}
