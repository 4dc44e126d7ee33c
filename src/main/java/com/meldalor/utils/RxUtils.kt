/*
 * Extension functions and factories that adapt RxJava streams for the app. They wrap plain values
 * into sources, unwrap Resource results, and subscribe with Timber error logging, tying each
 * subscription to a CompositeDisposable or an AutoDispose scope. Others pick IO or main-thread
 * schedulers, build timed tick streams and convert streams to LiveData. The functions share no
 * state: a typical chain applies a scheduler helper, then ends in react, subscribeInScope or a
 * LiveData adapter.
 */
package com.meldalor.utils

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.utils.livedata.LiveDataReactiveStreams
import com.meldalor.core.commons.utils.livedata.LiveDataWithSubscription
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.resource.Resource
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
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun <T : Any> T.toSingle(): Single<T> {
    return Single.just(this)
}

/**
 * A null receiver becomes an empty Maybe, so onSuccess never fires for it; any other value is
 * emitted once.
 */
fun <T> T?.toMaybe(): Maybe<T> {
    return when (this) {
        null ->
            Maybe.empty()
        else ->
            Maybe.just(this)
    }
}

/**
 * Every non-Success item is dropped, so failures carried inside a Resource never reach the
 * subscriber; only stream-level errors do.
 */
fun <T> Observable<Resource<T>>.filterSuccess(): Observable<T> {
    return filter { it is Resource.Success }.map { (it as Resource.Success<T>).data }
}

/**
 * An empty Maybe turns into None through the toSingle default, so the Single emits a value unless
 * the source errors.
 */
fun <T : Any> Maybe<out T>.toOptionalSingle(): Single<Optional<T>> {
    return map { it.toOptional() }
            .toSingle(None)
}

/**
 * Any resource that is not Success completes the Maybe empty instead of raising an error.
 */
fun <T> Single<Resource<T>>.expectSuccess(): Maybe<T> {
    return flatMapMaybe { resource ->
        (resource as? Resource.Success<T>)?.let { Maybe.just(it.data) } ?: Maybe.empty()
    }
}

fun Observable<Boolean>.filterTrue(): Observable<Boolean> {
    return filter { it }
}

fun Observable<Boolean>.filterFalse(): Observable<Boolean> {
    return filter { !it }
}

// Emits overlapping [previous, current] lists, starting with initialValue as the first previous.
fun <T : Any> Observable<T>.pairs(initialValue: T): Observable<List<T>> =
        startWith(initialValue).buffer(2, 1).filter { it.size == 2 }

/**
 * Each error is logged with Timber before the optional handler runs. The disposable is added to
 * the composite so clearing it cancels the stream, and it is also returned for early disposal.
 * Adding to an already disposed CompositeDisposable disposes the subscription at once.
 */
fun <T> Observable<T>.react(
    disposables: CompositeDisposable,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable {
    val disposable = subscribe({
        onNext(it)
    }, {
        Timber.e(it)
        onError?.invoke(it)
    }, {
        onComplete?.invoke()
    })
    disposables.add(disposable)

    return disposable
}

/**
 * Same contract as the Observable overload; subscribing with lambdas requests an unbounded number
 * of items.
 */
fun <T> Flowable<T>.react(
    disposables: CompositeDisposable,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable {
    val disposable = subscribe({
        onNext(it)
    }, {
        Timber.e(it)
        onError?.invoke(it)
    }, {
        onComplete?.invoke()
    })
    disposables.add(disposable)

    return disposable
}

/**
 * Parameter order differs from the other overloads: onError comes before onComplete.
 */
fun Completable.react(
    disposables: CompositeDisposable,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable {
    val disposable = subscribe({
        onComplete?.invoke()
    }, {
        Timber.e(it)
        onError?.invoke(it)
    })
    disposables.add(disposable)
    return disposable
}

/**
 * If the Maybe completes empty, neither callback runs, because only success and error handlers are
 * passed to subscribe.
 */
fun <T> Maybe<T>.react(
    disposables: CompositeDisposable,
    onError: ((Throwable) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null
): Disposable {
    val disposable = subscribe({
        onSuccess?.invoke(it)
    }, {
        Timber.e(it)
        onError?.invoke(it)
    })
    disposables.add(disposable)

    return disposable
}

/**
 * Here onSuccess is required; only the error handler is optional, and errors are always logged
 * first.
 */
fun <T> Single<T>.react(
    disposables: CompositeDisposable,
    onSuccess: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null
): Disposable {
    val disposable = subscribe({
        onSuccess(it)
    }, {
        Timber.e(it)
        onError?.invoke(it)
    })
    disposables.add(disposable)
    return disposable
}

/**
 * No error consumer is given, so an error is not logged here and goes to the global RxJava error
 * handler instead.
 */
fun <T> Observable<T>.react(disposables: CompositeDisposable, consumer: Consumer<T>): Disposable {
    val disposable = this.subscribe(consumer)
    disposables.add(disposable)

    return disposable
}

/**
 * The Kotlin lambda is wrapped in an Action because subscribe expects that interface for
 * completion.
 */
fun <T> Observable<T>.react(
    disposables: CompositeDisposable,
    consumer: Consumer<T>,
    errorConsumer: Consumer<Throwable>,
    onComplete: () -> Unit
): Disposable {
    val disposable = this.subscribe(consumer, errorConsumer, Action(onComplete))
    disposables.add(disposable)
    return disposable
}

/**
 * AutoDispose disposes the subscription when the scope ends, so nothing needs to be stored. The
 * default onError logs with Timber; passing null makes errors reach an empty handler and be
 * ignored.
 */
fun <T> Observable<T>.subscribeInScope(
    scope: ScopeProvider,
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = { Timber.e(it) }
): Disposable {
    return this
        .`as`(AutoDispose.autoDisposable(scope))
        .subscribe({
            onNext?.invoke(it)
        }, {
            onError?.invoke(it)
        })
}

fun <T> Flowable<T>.subscribeInScope(
    scope: ScopeProvider,
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = { Timber.e(it) }
): Disposable {
    return this
        .`as`(AutoDispose.autoDisposable(scope))
        .subscribe({
            onNext?.invoke(it)
        }, {
            onError?.invoke(it)
        })
}

fun <T> Single<T>.subscribeInScope(
    scope: ScopeProvider,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = { Timber.e(it) }
): Disposable {
    return this
        .`as`(AutoDispose.autoDisposable(scope))
        .subscribe({
            onSuccess?.invoke(it)
        }, {
            onError?.invoke(it)
        })
}

fun <T> Maybe<T>.subscribeInScope(
    scope: ScopeProvider,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = { Timber.e(it) }
): Disposable {
    return this
        .`as`(AutoDispose.autoDisposable(scope))
        .subscribe({
            onSuccess?.invoke(it)
        }, {
            onError?.invoke(it)
        })
}

fun Completable.subscribeInScope(
    scope: ScopeProvider,
    onComplete: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = { Timber.e(it) }
): Disposable {
    // Completable needs the explicit type argument because autoDisposable cannot infer one from a
    // stream without items.
    return this
        .`as`(AutoDispose.autoDisposable<Any>(scope))
        .subscribe({
            onComplete?.invoke()
        }, {
            onError?.invoke(it)
        })
}

/**
 * Both the subscription work and the delivery of results run on the IO pool, so callbacks must not
 * touch views.
 */
fun Completable.applyIoSchedulers(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

fun <T> Observable<T>.applyIoSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

fun <T> Flowable<T>.applyIoSchedulers(): Flowable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

fun <T> Single<T>.applyIoSchedulers(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

fun <T> Maybe<T>.applyIoSchedulers(): Maybe<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

/**
 * Upstream work starts on the IO pool, and results are switched to the Android main thread for UI
 * callbacks.
 */
fun Completable.applyUiSchedulers(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.applyUiSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Flowable<T>.applyUiSchedulers(): Flowable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.applyUiSchedulers(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Emits progress fractions by zipping a finite counter with interval ticks; the counter's length
 * ends the stream. For interval 200 and max 1000 the count is 1000 / 200 = 5, giving 0.0, 0.2,
 * 0.4, 0.6 and 0.8 at 200 ms spacing, so 1.0 is never emitted. intervalMillis must be non-zero or
 * the division throws. share lets concurrent subscribers see one timer, which restarts once every
 * subscriber has left.
 */
fun rxTimer(intervalMillis: Long, maxMillis: Long): Observable<Float> {
    return Observable.zip(
        Observable.rangeLong(0, maxMillis / intervalMillis),
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS),
        BiFunction<Long, Long, Float> { numerator, _ ->
            (numerator * intervalMillis).toFloat() / maxMillis
        }
    ).share()
}

/**
 * The first tick fires immediately because the initial delay is 0; each tick reads the injected
 * clock afresh.
 */
fun rxClock(clock: IClock, intervalMillis: Long = 200): Observable<Long> {
    return Observable.interval(
        0, intervalMillis, TimeUnit.MILLISECONDS
    ).map { clock.currentTimeMillis }
}

/**
 * Unlike rxClock, the first value arrives only after one full interval.
 */
fun rxSystemClock(intervalMillis: Long): Observable<Long> {
    return Observable.interval(intervalMillis, TimeUnit.MILLISECONDS).map {
        System.currentTimeMillis()
    }
}

/**
 * Behaves like applyUiSchedulers: work on IO, results on the main thread.
 */
fun <T> Single<T>.async(): Single<T> =
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.async(): Observable<T> =
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.async(): Flowable<T> =
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * initialRequest caps how many items are requested up front; the default of Long.MAX_VALUE
 * requests them all.
 */
fun <T> Flowable<T>.toLiveData(initialRequest: Long = Long.MAX_VALUE): LiveDataWithSubscription<T> {
    return LiveDataReactiveStreams.fromPublisher(this, initialRequest)
}

/**
 * With LATEST, only the newest item is kept while the main thread is busy; intermediate items are
 * dropped.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(
        this.toFlowable(backPressureStrategy).observeOn(AndroidSchedulers.mainThread())
    )
}

/**
 * A stream error is turned into one Resource.Failure item, after which the stream completes, so
 * observers see the failure as data.
 */
fun <T> Observable<Resource<T>>.toResourceLiveData(
    backPressureStrategy: BackpressureStrategy =
        BackpressureStrategy.LATEST
): LiveData<Resource<T>> {
    return LiveDataReactiveStreams.fromPublisher(
        this.toFlowable(backPressureStrategy).onErrorReturn { Resource.Failure(it) }
    )
}

/**
 * The single value or error is forwarded through a one-item Flowable.
 */
fun <T> Single<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable())
}

/**
 * An empty Maybe delivers nothing to the LiveData.
 */
fun <T> Maybe<T>.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable())
}

/**
 * A Completable never emits items, so the LiveData never gets a value; T only fixes its declared
 * type.
 */
fun <T> Completable.toLiveData(): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable<T>())
}
