/*
 * Extension helpers that wrap values and nullables into RxJava sources, filter boolean streams and
 * pair consecutive items. Most react overloads log each error through Timber at error level before
 * calling the optional handler. Every react overload adds its Disposable to the given
 * CompositeDisposable, so clearing that container cancels the subscription. rxTimer emits elapsed
 * progress fractions and rxSystemClock emits wall-clock time, both on a fixed period.
 */
package com.solrerix.core.common.ext

import android.util.Log
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

fun Observable<Boolean>.filterTrue(): Observable<Boolean> =
    filter { it as Boolean }

fun Observable<Boolean>.filterFalse(): Observable<Boolean> =
    filter { !(it as Boolean) }

fun <T> T.toSingle(): Single<T> = Single.just(this)

/**
 * A null receiver becomes a Single of None rather than an error.
 */
fun <T : Any> T?.toOptionalSingle(): Single<Optional<T>> = Single.just(this.toOptional())

/**
 * Null maps to an empty Maybe, which completes without a value.
 */
fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)

/**
 * An empty Maybe falls back to None, so the Single succeeds unless the Maybe errors.
 */
fun <T : Any> Maybe<out T>.toOptionalSingle(): Single<Optional<T>> =
    this.map { it.toOptional() }.toSingle(None)

/**
 * Each emission is a two-item window of previous and current value, starting with [initialValue,
 * first]; the one-item list left when the source completes is dropped.
 */
fun <T : Any> Observable<T>.pairs(initialValue: T): Observable<List<T>> =
    startWith(initialValue).buffer(2, 1).filter { it.size == 2 }

fun <T> Observable<T>.react(
    disposables: CompositeDisposable,
    onNext: ((T) -> Unit),
    onError: ((e: Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable = this.subscribe(
    { onNext(it as T) },
    { Timber.log(Log.ERROR, it); onError?.invoke(it) },
    { onComplete?.invoke() }
).also { disposables.add(it) }

fun <T> Flowable<T>.react(
    disposables: CompositeDisposable,
    onNext: ((T) -> Unit),
    onError: ((e: Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable = this.subscribe(
    { onNext(it as T) },
    { Timber.log(Log.ERROR, it); onError?.invoke(it) },
    { onComplete?.invoke() }
).also { disposables.add(it) }

fun Completable.react(
    disposables: CompositeDisposable,
    onError: ((e: Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable = this.subscribe(
    { onComplete?.invoke() },
    { Timber.log(Log.ERROR, it); onError?.invoke(it) }
).also { disposables.add(it) }

fun <T> Maybe<T>.react(
    disposables: CompositeDisposable,
    onError: ((e: Throwable) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null
): Disposable = this.subscribe(
    { onSuccess?.invoke(it as T) },
    { Timber.log(Log.ERROR, it); onError?.invoke(it) }
).also { disposables.add(it) }

fun <T> Single<T>.react(
    disposables: CompositeDisposable,
    onSuccess: (T.() -> Unit),
    onError: ((e: Throwable) -> Unit)? = null
): Disposable = this.subscribe(
    { onSuccess.invoke(it as T) },
    { Timber.log(Log.ERROR, it); onError?.invoke(it) }
).also { disposables.add(it) }

/**
 * This overload and the next skip the Timber logging and pass the consumers straight to subscribe.
 */
fun <T> Observable<T>.react(
    disposables: CompositeDisposable,
    consumer: Consumer<T>
): Disposable = this.subscribe(consumer)
    .also { disposables.add(it) }

fun <T> Observable<T>.react(
    disposables: CompositeDisposable,
    consumer: Consumer<T>,
    errorConsumer: Consumer<Throwable>,
    onComplete: () -> Unit
): Disposable = this.subscribe(consumer, errorConsumer, { onComplete() })
    .also { disposables.add(it) }

/**
 * Emits elapsed progress as a fraction of maxMillis once per interval, from zero up to but never
 * reaching one. For an interval of 100 and a max of 1000 it emits 0.0, 0.1 through 0.9 and then
 * completes. intervalMillis must be non-zero because it divides maxMillis.
 */
fun rxTimer(
    intervalMillis: Long,
    maxMillis: Long
): Observable<Float> {
    // zip pairs each index with one tick, so the range's count caps the number of emissions. share
    // makes all subscribers use one running timer.
    return Observable.zip(
        Observable.rangeLong(0, maxMillis / intervalMillis),
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS),
        { i, _ -> (i * intervalMillis).toFloat() / maxMillis }
    ).share()
}

fun rxSystemClock(
    intervalMillis: Long
): Observable<Long> {
    // The first value arrives after one interval, not at subscription.
    return Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
        .map { System.currentTimeMillis() }
}
