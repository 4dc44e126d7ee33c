/*
 * Gives view models one place to subscribe RxJava streams and to drop subscriptions by lifecycle
 * scope, using disposable sets held by the shared scopes provider. Each subscribeTo or
 * subscribeMapTo helper pushes values into a LiveData or Consumer, logs errors with Timber, and
 * adds its Disposable to onClearDisposables, so those subscriptions stay live until onCleared. The
 * onPause, onStop and onDestroy callbacks only clear their own scope's set.
 */
package com.meldalor.core.ui.viewmodel.impl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.util.scopes.IScopesProvider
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
        // clear disposes every subscription in the set but keeps the set usable, so later helpers
        // can still add to it.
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
    
    protected fun <T, M> Observable<out T>.subscribeMapTo(
        liveData: MutableLiveData<M>,
        mapper: (T) -> M
    ) {
        // The mapper runs on each item before posting, so an exception it throws ends the stream
        // through the error branch.
        map(mapper).subscribe(
            {
                // postValue lets emissions arrive from any thread; several values posted before
                // the main thread runs collapse into the last one.
                liveData.postValue(it)
            },
            {
                // After an error the subscription ends and the LiveData keeps its previous value.
                Timber.e(it)
            }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Observable<out T>.subscribeTo(liveData: MutableLiveData<T>) {
        subscribe(
            {
                liveData.postValue(it)
            },
            {
                Timber.e(it)
            }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Observable<out T>.subscribeTo(consumer: Consumer<T>) {
        subscribe(
            {
                consumer.accept(it)
            },
            {
                Timber.e(it)
            }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Single<out T>.subscribeTo(liveData: MutableLiveData<T>) {
        subscribe(
            {
                liveData.postValue(it)
            },
            {
                Timber.e(it)
            }
        ).addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Single<out T>.subscribeTo(consumer: Consumer<T>) {
        subscribe(
            {
                consumer.accept(it)
            },
            {
                Timber.e(it)
            }
        ).addTo(scopesProvider.onClearDisposables)
    }

}
