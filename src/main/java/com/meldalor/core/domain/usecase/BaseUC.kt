/*
 * Base for use cases whose subscribe extension feeds an Observable into a MutableLiveData. Work
 * runs on the given scheduler (computation by default), values are delivered on the UI scheduler,
 * and the Disposable joins a CompositeDisposable, by default the scopes provider's on-clear one.
 */
package com.meldalor.core.domain.usecase

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

abstract class BaseUC constructor(
    protected val scopesProvider: IScopesProvider,
    protected val schedulersProvider: ISchedulerProvider
) {



    fun <T> Observable<T>.subscribe(
        liveData: MutableLiveData<T>,
        subscribeOn: Scheduler = schedulersProvider.computationScheduler,
        disposables: CompositeDisposable = scopesProvider.onClearDisposables
    ): Disposable {

        // Consecutive equal values are dropped, so emissions 1, 1, 2 set the LiveData only twice.
        return distinctUntilChanged()
            .subscribeOn(subscribeOn)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                liveData.value = it
            }
            .addTo(disposables)
    }
}
