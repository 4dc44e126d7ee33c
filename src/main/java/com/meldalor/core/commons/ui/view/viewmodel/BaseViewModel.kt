/*
 * Base view model that ties Rx subscriptions to three disposable groups from scopesProvider,
 * cleared on onStop, onDestroyView and onCleared. Every helper below adds to the onCleared group,
 * so those streams outlive stop and view destruction until the ViewModel is cleared. Values go
 * into LiveData or a Consumer. Errors are logged with Timber, which also ends that subscription.
 */
package com.meldalor.core.commons.ui.view.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

@SuppressLint("CheckResult")
abstract class BaseViewModel(
        protected val scopesProvider: IScopesProvider,
        protected val schedulersProvider: ISchedulerProvider
) : ViewModel(), IViewModel {

    override fun onStart() {}

    override fun onStop() {
        scopesProvider.onStopDisposables.clear()
    }

    override fun onDestroyView() {
        scopesProvider.onDestroyDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription the helpers added while leaving the composite usable
        // for new ones.
        scopesProvider.onClearDisposables.clear()
    }

    protected fun <T, M> Observable<out T>.subscribeMapTo(liveData: MutableLiveData<M>,
                                                          mapper: (T) -> M
    ) {
        // postValue lets the source emit on any thread. LiveData delivers on the main thread and
        // may keep only the latest of values posted in quick succession.
        this.map(mapper)
                .subscribe(liveData::postValue, { Timber.e(it) })
                .addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Observable<out T>.subscribeTo(liveData: MutableLiveData<T>) {
        this.subscribe(liveData::postValue, { Timber.e(it) })
                .addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Observable<out T>.subscribeTo(consumer: Consumer<T>) {
        this.subscribe(consumer, { Timber.e(it) })
                .addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Single<out T>.subscribeTo(liveData: MutableLiveData<T>) {
        this.subscribe(liveData::postValue, { Timber.e(it) })
                .addTo(scopesProvider.onClearDisposables)
    }

    protected fun <T> Single<out T>.subscribeTo(consumer: Consumer<T>) {
        this.subscribe(consumer, { Timber.e(it) })
                .addTo(scopesProvider.onClearDisposables)
    }

    // Two-argument forms of the above, as many view models call them.
    @JvmName("subscribeSourceTo1")
    protected fun <T> subscribeTo(source: Observable<out T>, liveData: MutableLiveData<T>) = source.subscribeTo(liveData)

    @JvmName("subscribeSourceTo2")
    protected fun <T> subscribeTo(source: Observable<out T>, consumer: Consumer<T>) = source.subscribeTo(consumer)

    @JvmName("subscribeSourceTo3")
    protected fun <T> subscribeTo(source: Single<out T>, liveData: MutableLiveData<T>) = source.subscribeTo(liveData)

    @JvmName("subscribeSourceTo4")
    protected fun <T> subscribeTo(source: Single<out T>, consumer: Consumer<T>) = source.subscribeTo(consumer)
}
