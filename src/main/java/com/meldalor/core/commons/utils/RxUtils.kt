/*
 * Extension helpers for RxJava 2 streams: they unwrap Resource results, wrap plain values into
 * Single, Maybe or Optional, subscribe either by adding the Disposable to a CompositeDisposable or
 * by binding it to an AutoDispose scope, pick io or main-thread schedulers, emit timed ticks, and
 * turn streams into LiveData through LiveDataReactiveStreams. The react overloads that take
 * lambdas log each error with Timber at ERROR before calling the optional handler. With those
 * overloads, the caller must clear or dispose the composite to stop the subscriptions.
 */
package com.meldalor.core.commons.utils

import android.util.Log
import androidx.lifecycle.LiveData
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.utils.livedata.LiveDataReactiveStreams
import com.meldalor.core.commons.utils.livedata.LiveDataWithSubscription
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Any Resource that is not Success, Failure included, is silently dropped rather than turned into
 * an error, so downstream never sees failures.
 */
fun <T> Observable<Resource<T>>.filterSuccess(): Observable<T> = filter { it is Resource.Success }.map { (it as Resource.Success).data }

/**
 * A non-Success resource, or a Success whose data is null, completes the Maybe empty; only an
 * error of the Single itself reaches onError.
 */
fun <T> Single<Resource<T>>.expectSuccess(): Maybe<T> = flatMapMaybe { resource ->
    (resource as? Resource.Success)?.data?.let { Maybe.just(it) } ?: Maybe.empty()
}

fun Observable<Boolean>.filterTrue(): Observable<Boolean> = filter { it }
fun Observable<Boolean>.filterFalse(): Observable<Boolean> = filter { !it }

inline fun <T : Any> T.toSingle(): Single<T> = Single.just(this)
inline fun <T : Any> T.toOptionalSingle(): Single<Optional<T>> = Single.just(this.toOptional())
/**
 * A null receiver gives an empty Maybe, so subscribers get onComplete with no value.
 */
inline fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)

/**
 * An empty Maybe becomes a Single of None instead of failing with NoSuchElementException; a value
 * v becomes a Single of v wrapped by toOptional.
 */
fun <T : Any> Maybe<out T>.toOptionalSingle(): Single<Optional<T>> = this.map { it.toOptional() }.toSingle(None)

/**
 * Emits sliding windows of two: previous and current value. With initial 0 and source 1, 2 the
 * output is [0,1], [1,2]; the final [2] of size one left when the source completes is dropped.
 */
fun <T> Observable<T>.pairs(initialValue: T): Observable<List<T>> = this.startWith(initialValue).buffer(2, 1).filter { it.size == 2 }

/**
 * Adding the Disposable to the composite lets clearing it cancel this subscription, while the
 * returned Disposable cancels just this one. When onError is null the error is only logged.
 */
fun <T> Observable<T>.react(disposables: CompositeDisposable,
                            onNext: (T) -> Unit,
                            onError: ((Throwable) -> Unit)? = null,
                            onComplete: (() -> Unit)? = null): Disposable {
    val disposable = subscribe({ onNext(it) }, { throwable ->
        Timber.log(Log.ERROR, throwable)
        onError?.invoke(throwable)
    }, { onComplete?.invoke() })
    disposables.add(disposable)
    return disposable
}

/**
 * Same contract as the Observable overload; Flowable's lambda subscribe requests items without
 * bound, so no backpressure limit applies.
 */
fun <T> Flowable<T>.react(disposables: CompositeDisposable,
                          onNext: (T) -> Unit,
                          onError: ((Throwable) -> Unit)? = null,
                          onComplete: (() -> Unit)? = null): Disposable {
    val disposable = subscribe({ onNext(it) }, { throwable ->
        Timber.log(Log.ERROR, throwable)
        onError?.invoke(throwable)
    }, { onComplete?.invoke() })
    disposables.add(disposable)
    return disposable
}

/**
 * Parameter order differs from the stream overloads: onError comes first and onComplete second.
 */
fun Completable.react(disposables: CompositeDisposable,
                      onError: ((Throwable) -> Unit)? = null,
                      onComplete: (() -> Unit)? = null): Disposable {
    val disposable = subscribe({ onComplete?.invoke() }, { throwable ->
        Timber.log(Log.ERROR, throwable)
        onError?.invoke(throwable)
    })
    disposables.add(disposable)
    return disposable
}

/**
 * An empty Maybe calls neither callback, because this subscribe overload uses a no-op completion
 * handler.
 */
fun <T> Maybe<T>.react(disposables: CompositeDisposable,
                       onError: ((Throwable) -> Unit)? = null,
                       onSuccess: ((T) -> Unit)? = null): Disposable {
    val disposable = subscribe({ onSuccess?.invoke(it) }, { throwable ->
        Timber.log(Log.ERROR, throwable)
        onError?.invoke(throwable)
    })
    disposables.add(disposable)
    return disposable
}

/**
 * onSuccess is required here, unlike the Maybe overload.
 */
fun <T> Single<T>.react(disposables: CompositeDisposable,
                        onSuccess: (T) -> Unit,
                        onError: ((Throwable) -> Unit)? = null): Disposable {
    val disposable = subscribe({ onSuccess(it) }, { throwable ->
        Timber.log(Log.ERROR, throwable)
        onError?.invoke(throwable)
    })
    disposables.add(disposable)
    return disposable
}

/**
 * No error consumer is given, so an error is not logged with Timber and goes to RxJavaPlugins'
 * global error handler as OnErrorNotImplementedException.
 */
fun <T> Observable<T>.react(disposables: CompositeDisposable, consumer: Consumer<T>): Disposable {
    val disposable = subscribe(consumer)
    disposables.add(disposable)
    return disposable
}

/**
 * Errors reach only errorConsumer and are not logged here.
 */
fun <T> Observable<T>.react(disposables: CompositeDisposable,
                            consumer: Consumer<T>,
                            errorConsumer: Consumer<Throwable>,
                            onComplete: () -> Unit): Disposable {
    val disposable = subscribe(consumer, errorConsumer, { onComplete() })
    disposables.add(disposable)
    return disposable
}

/**
 * various functions that subscribe within the given scope and are disposed automatically when the scope ends
 */
fun <T> Observable<T>.subscribeInScope(scope: ScopeProvider,
                                       onNext: ((T) -> Unit)? = null,
                                       onError: ((Throwable) -> Unit)? = { Timber.e(it) }): Disposable =
        this.`as`(AutoDispose.autoDisposable(scope)).subscribe(
                { onNext?.invoke(it) },
                { exception -> onError?.invoke(exception) }
        )

/**
 * Flowable variant; like the others, passing onError as null swallows errors without logging.
 */
fun <T> Flowable<T>.subscribeInScope(scope: ScopeProvider,
                                     onNext: ((T) -> Unit)? = null,
                                     onError: ((Throwable) -> Unit)? = { Timber.e(it) }): Disposable =
        this.`as`(AutoDispose.autoDisposable(scope)).subscribe({ onNext?.invoke(it) }, { exception -> onError?.invoke(exception) })

fun <T> Single<T>.subscribeInScope(scope: ScopeProvider,
                                   onSuccess: ((T) -> Unit)? = null,
                                   onError: ((Throwable) -> Unit)? = { Timber.e(it) }): Disposable =
        this.`as`(AutoDispose.autoDisposable(scope)).subscribe(
                { onSuccess?.invoke(it) },
                { exception -> onError?.invoke(exception) }
        )

fun <T> Maybe<T>.subscribeInScope(scope: ScopeProvider,
                                  onSuccess: ((T) -> Unit)? = null,
                                  onError: ((Throwable) -> Unit)? = { Timber.e(it) }): Disposable =
        this.`as`(AutoDispose.autoDisposable(scope)).subscribe(
                { onSuccess?.invoke(it) },
                { exception -> onError?.invoke(exception) }
        )

/**
 * The explicit Any type argument is needed because Completable carries no item type.
 */
fun Completable.subscribeInScope(scope: ScopeProvider,
                                 onComplete: (() -> Unit)? = null,
                                 onError: ((Throwable) -> Unit)? = { Timber.e(it) }): Disposable =
        this.`as`(AutoDispose.autoDisposable<Any>(scope)).subscribe({ onComplete?.invoke() }, { exception -> onError?.invoke(exception) })

/**
 * Both the subscription work and the delivery of results run on the io pool.
 */
fun Completable.applyIoSchedulers(): Completable = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
fun <T> Observable<T>.applyIoSchedulers(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
fun <T> Flowable<T>.applyIoSchedulers(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
fun <T> Single<T>.applyIoSchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
fun <T> Maybe<T>.applyIoSchedulers(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

/**
 * Upstream work runs on io and results arrive on the Android main thread; the async functions
 * further down do the same for Single, Observable and Flowable.
 */
fun Completable.applyUiSchedulers(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.applyUiSchedulers(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Flowable<T>.applyUiSchedulers(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.applyUiSchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Emits progress fractions by pairing a bounded range with an interval, so the count is maxMillis
 * / intervalMillis with integer division. With 250 and 1000 it emits 0, 0.25, 0.5 and 0.75 at 250,
 * 500, 750 and 1000 ms, then completes; 1.0 is never emitted. With 300 and 1000 only three ticks
 * come out: 0, 0.3 and 0.6. An intervalMillis of zero throws ArithmeticException when the timer is
 * built. Because of share(), subscribers use one running timer and late subscribers miss earlier
 * ticks.
 */
fun rxTimer(intervalMillis: Long, maxMillis: Long): Observable<Float> = Observable.zip(
        Observable.rangeLong(0, maxMillis / intervalMillis),
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS),
        BiFunction<Long, Long, Float> { iteration, _ -> (iteration * intervalMillis).toFloat() / maxMillis }
).share()

/**
 * Emits the wall-clock time, not the tick count; the first value comes after one interval, and the
 * stream never completes.
 */
fun rxSystemClock(intervalMillis: Long): Observable<Long> = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS).map { System.currentTimeMillis() }

fun <T> Single<T>.async(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.async(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Flowable<T>.async(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * initialRequest is passed to fromPublisher; the default asks for an unbounded number of items.
 */
fun <T> Flowable<T>.toLiveData(initialRequest: Long = Long.MAX_VALUE): LiveDataWithSubscription<T> =
        LiveDataReactiveStreams.fromPublisher(this, initialRequest)

/**
 * LATEST keeps only the newest item when the consumer falls behind, and values are delivered on
 * the main thread.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
        LiveDataReactiveStreams.fromPublisher(toFlowable(backPressureStrategy).observeOn(AndroidSchedulers.mainThread()))

/**
 * A stream error becomes a final Resource.Failure value in the LiveData and the stream then ends.
 * Unlike toLiveData, this adds no main-thread observeOn.
 */
fun <T> Observable<Resource<T>>.toResourceLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<Resource<T>> =
        LiveDataReactiveStreams.fromPublisher(toFlowable(backPressureStrategy).onErrorReturn { Resource.Failure(it) })

/**
 * The Single becomes a one-item Flowable, so the LiveData receives at most one value.
 */
fun <T> Single<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this.toFlowable())

fun <T> Maybe<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this.toFlowable())

/**
 * A Completable emits no items, so this LiveData never receives a value; T only fixes its type.
 */
fun <T> Completable.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this.toFlowable<T>())
