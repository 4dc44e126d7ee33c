/*
 * Serves as a base for view models that clears RxJava disposables grouped by lifecycle scope in a
 * shared IScopesProvider. Its helpers subscribe an Observable or Single and push each value into
 * LiveData or a Consumer. Every helper adds its subscription to the onClear group, so those
 * subscriptions end only in onCleared, not on pause, stop or destroy. Errors are logged with
 * Timber instead of being passed on.
 */
package com.meldalor.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.core.ui.viewmodel.contract.IViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

abstract class BaseViewModel(
    protected val scopesProvider: IScopesProvider,
    protected val schedulersProvider: ISchedulerProvider
) : ViewModel(), IViewModel {

    override fun onCleared() {
        super.onCleared()
        // This runs after the ViewModel's own onCleared. clear disposes every subscription in the
        // group while leaving the container usable for later additions.
        scopesProvider.onClearDisposables.clear()
    }

    override fun onPause() {
        scopesProvider.onPauseDisposables.clear()
    }

    override fun onStop() {
        scopesProvider.onStopDisposables.clear()
    }

    override fun onDestroy() {
        scopesProvider.onDestroyDisposables.clear()
    }

    protected fun <T, M> Observable<out T>.subscribeMapTo(liveData: MutableLiveData<M>,
                                                          mapper: (T)->M
    ) {
        // postValue accepts emissions from any thread and delivers them on the main thread; if
        // several values are posted before delivery, only the latest is kept.
        this.map(mapper)
            .subscribe(
                { liveData.postValue(it) },
                { Timber.e(it) }
            ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Observable<out T>.subscribeTo(liveData: MutableLiveData<T>
    ) {
        this.subscribe(
            { liveData.postValue(it) },
            { Timber.e(it) }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Observable<out T>.subscribeTo(consumer: Consumer<T>) {

        this.subscribe(
            { consumer.accept(it) },
            { Timber.e(it) }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Single<out T>.subscribeTo(liveData: MutableLiveData<T>
    ) {
        this.subscribe(
            { liveData.postValue(it) },
            { Timber.e(it) }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Single<out T>.subscribeTo(consumer: Consumer<T>
    ) {
        this.subscribe(
            { consumer.accept(it) },
            { Timber.e(it) }
        ).addTo(scopesProvider.onClearDisposables)
    }
}
