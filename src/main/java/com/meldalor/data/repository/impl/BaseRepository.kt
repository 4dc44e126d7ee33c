/*
 * Attaches RxJava threading to streams and subscribes them, for repository subclasses to use. The
 * applySchedulers variants subscribe on rx.ioScheduler and deliver results on rx.uiScheduler,
 * while applyAsyncSchedulers keeps both steps on the io scheduler. The runAsync and runComputation
 * helpers build on this: they pick schedulers and then call react with the callbacks and
 * rx.disposables, returning the Disposable that react gives back. Every scheduler and the
 * disposable container come from the one RxEnvironment passed to the constructor.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.utils.react
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Each helper reads its schedulers from rx, so the RxEnvironment a subclass is built with decides
 * the threading of every stream made here.
 */
abstract class BaseRepository(
        protected val rx: RxEnvironment
) {

    // Completable Extensions

    protected fun Completable.applySchedulers(): Completable =
            subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    /**
     * Results are delivered on the io scheduler rather than rx.uiScheduler, so downstream work
     * stays on the io scheduler.
     */
    protected fun Completable.applyAsyncSchedulers(): Completable =
            subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    // Single Extensions

    protected fun <T> Single<T>.applySchedulers(): Single<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    /**
     * Same threading as the Completable variant: both subscription and delivery run on
     * rx.ioScheduler.
     */
    protected fun <T> Single<T>.applyAsyncSchedulers(): Single<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    // Maybe Extensions

    protected fun <T> Maybe<T>.applySchedulers(): Maybe<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    // Observable Extensions

    protected fun <T> Observable<T>.applySchedulers(): Observable<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun <T> Observable<T>.applyAsyncSchedulers(): Observable<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    // Flowable Extensions

    protected fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun <T> Flowable<T>.applyAsyncSchedulers(): Flowable<T> =
            subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    // Reaction Extensions

    protected fun <T> Observable<T>.runAsync(
            onNext: (T) -> Unit,
            onError: ((Throwable) -> Unit)? = null,
            onComplete: (() -> Unit)? = null
    ): Disposable =
            this.applyAsyncSchedulers()
                    .react(
                            disposables = rx.disposables,
                            onNext = onNext,
                            onError = onError,
                            onComplete = onComplete
                    )

    /**
     * Callbacks run on the io scheduler, not the UI scheduler, because applyAsyncSchedulers is
     * applied before react.
     */
    protected fun <T> Single<T>.runAsync(
            onSuccess: (T) -> Unit,
            onError: ((Throwable) -> Unit)? = null
    ): Disposable =
            this.applyAsyncSchedulers()
                    .react(
                            disposables = rx.disposables,
                            onSuccess = onSuccess,
                            onError = onError
                    )

    /**
     * Upstream work runs on the computation scheduler, and observeOn then moves only the onSuccess
     * and onError callbacks to the io scheduler.
     */
    protected fun <T> Single<T>.runComputation(
            onSuccess: (T) -> Unit,
            onError: ((Throwable) -> Unit)? = null
    ): Disposable =
            this.subscribeOn(rx.computationScheduler)
                    .observeOn(rx.ioScheduler)
                    .react(
                            disposables = rx.disposables,
                            onSuccess = onSuccess,
                            onError = onError
                    )
}
