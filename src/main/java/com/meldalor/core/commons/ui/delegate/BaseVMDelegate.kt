/*
 * Base for view-model delegates that run Rx streams on the computation scheduler, log errors with
 * Timber and add each subscription to the scopes provider's on-clear disposables, so it is
 * disposed with them.
 */
package com.meldalor.core.commons.ui.delegate

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

abstract class BaseVMDelegate(
    protected val schedulerProvider: ISchedulerProvider,
    protected val scopesProvider: IScopesProvider
) {

    protected fun Completable.subscribeInternal(): Disposable = subscribeOn(schedulerProvider.computationScheduler)
        .subscribe({}, { Timber.e(it) })
        .addTo(scopesProvider.onClearDisposables)

    /**
     * postValue is needed because items arrive off the main thread, where setValue may not be
     * called.
     */
    protected fun <T> Observable<T>.subscribeTo(liveData: MutableLiveData<T>): Disposable =
        subscribeOn(schedulerProvider.computationScheduler)
            .subscribe({ liveData.postValue(it) }, { Timber.e(it) })
            .addTo(scopesProvider.onClearDisposables)
}
