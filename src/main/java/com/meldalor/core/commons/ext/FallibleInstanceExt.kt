/*
 * Helpers for FallibleInstance, a result that is either a Success holding an instance or an Error
 * holding IErrorData. They work on plain values and inside RxJava Single, Observable and Flowable
 * chains. A Success is handed to the caller's converter. An Error skips the converter and is
 * rebuilt with the same errorData under the new type parameter, so a chain stops at the first
 * Error without throwing. Thrown stream errors stay apart from Error values, and only
 * doOnErrorInstance and onErrorLog react to both. combineInstances merges several results into
 * one: the first Error in argument order wins, otherwise map receives every instance.
 */
package com.meldalor.core.commons.ext

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.data.ErrorData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

/**
 * The T : Any bound means a nullable value cannot be wrapped this way, so a Success made here
 * never holds null.
 */
fun <T : Any> T.asFallibleInstance(): FallibleInstance<T> {
    return FallibleInstance.Success(this)
}

/**
 * T is free because an Error carries no instance; the throwable is turned into error data by
 * ErrorData.fromException.
 */
fun <T> Throwable.asFallibleInstance(): FallibleInstance<T> {
    return FallibleInstance.Error(ErrorData.fromException(this))
}

/**
 * The cast is unchecked because ofType with Success::class.java loses the generic argument; it
 * holds because every item of the receiver is a FallibleInstance<T>.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<FallibleInstance<T>>.filterSuccess(): Observable<T> {
    // Error items are dropped here rather than forwarded, so subscribers of the result never learn
    // that an emission failed.
    return this.ofType(FallibleInstance.Success::class.java).map { successInstance ->
        successInstance.instance as T
    }
}

fun <T> FallibleInstance<T>.getInstanceOrNull(): T? {
    // The when has no else branch, so it treats Success and Error as the only cases; an Error
    // always yields null.
    return when (this) {
        is FallibleInstance.Success -> this.instance
        is FallibleInstance.Error -> null
    }
}

fun <T> FallibleInstance<T>.getErrorDataOrNull(): IErrorData? {
    return when (this) {
        is FallibleInstance.Success -> null
        is FallibleInstance.Error -> this.errorData
    }
}

fun <T> FallibleInstance<T>.getErrorMessageOrNull(): ErrorData.Message? {
    // Null comes back both for a Success and for an Error whose data is some IErrorData other than
    // ErrorData.Message.
    return when (this) {
        is FallibleInstance.Success -> null
        is FallibleInstance.Error -> this.errorData as? ErrorData.Message
    }
}

fun <T, R> FallibleInstance<List<T>>.mapInstancesList(
    converter: (T) -> R
): FallibleInstance<List<R>> {
    // Each element is converted in order, so size and order are kept; the Error is rebuilt because
    // an Error<List<T>> is not an Error<List<R>>.
    return when (this) {
        is FallibleInstance.Success -> FallibleInstance.Success(
            instance = this.instance.map(converter)
        )
        is FallibleInstance.Error -> FallibleInstance.Error(errorData = this.errorData)
    }
}

fun <T, R> Single<FallibleInstance<T>>.mapInstance(
    converter: (T) -> FallibleInstance<R>
): Single<FallibleInstance<R>> {
    // The converter returns a FallibleInstance, so it may turn a Success into an Error; an
    // exception it throws becomes a stream error through map.
    return this.map {
        when (it) {
            is FallibleInstance.Success -> {
                converter(it.instance)
            }
            is FallibleInstance.Error -> {
                FallibleInstance.Error<R>(errorData = it.errorData)
            }
        }
    }
}

fun <T, R> Single<FallibleInstance<T>>.flatMapInstance(
    converter: (T) -> Single<FallibleInstance<R>>
): Single<FallibleInstance<R>> {
    // For an Error the converter is never called and a one-item Single carries the same errorData
    // onward.
    return this.flatMap {
        when (it) {
            is FallibleInstance.Success -> {
                converter(it.instance)
            }
            is FallibleInstance.Error -> {
                Single.just(FallibleInstance.Error(errorData = it.errorData))
            }
        }
    }
}

fun <T> Single<FallibleInstance<T>>.doOnSuccessInstance(
    block: (T) -> Unit
): Single<FallibleInstance<T>> {
    // Runs only for Success values; Error values and thrown stream errors pass without calling
    // block.
    return this.doOnSuccess {
        if (it is FallibleInstance.Success) {
            block.invoke(it.instance)
        }
    }
}

fun <T> Single<FallibleInstance<T>>.doOnErrorInstance(
    block: (IErrorData) -> Unit
): Single<FallibleInstance<T>> {
    // block sees an Error value directly and a thrown error after ErrorData.fromException; the
    // emitted value and the thrown error reach downstream unchanged.
    return this.doOnSuccess {
        if (it is FallibleInstance.Error) {
            block.invoke(it.errorData)
        }
    }.doOnError {
        block.invoke(ErrorData.fromException(it))
    }
}

fun <T> Single<FallibleInstance<T>>.onErrorLog(): Single<FallibleInstance<T>> {
    // Error values go to logIfException and thrown errors to Timber.e; nothing is swallowed or
    // replaced.
    return this.doOnSuccess {
        if (it is FallibleInstance.Error) {
            it.logIfException()
        }
    }.doOnError {
        Timber.e(it)
    }
}

fun <T, R> Flowable<FallibleInstance<T>>.flatMapInstance(
    converter: (T) -> Flowable<FallibleInstance<R>>
): Flowable<FallibleInstance<R>> {
    // flatMap merges the inner Flowables, so results may arrive out of input order when converters
    // emit asynchronously.
    return this.flatMap {
        when (it) {
            is FallibleInstance.Success -> {
                converter(it.instance)
            }
            is FallibleInstance.Error -> {
                Flowable.just(FallibleInstance.Error(errorData = it.errorData))
            }
        }
    }
}

/**
 * onError defaults to Completable.complete(), so an Error value finishes the Completable normally
 * unless the caller supplies a handler.
 */
fun <T> Single<FallibleInstance<T>>.flatMapCompletableInstance(
    onError: (IErrorData) -> Completable = { Completable.complete() },
    onSuccess: (T) -> Completable
): Completable {
    return this.flatMapCompletable {
        when (it) {
            is FallibleInstance.Success -> {
                onSuccess(it.instance)
            }
            is FallibleInstance.Error -> {
                onError(it.errorData)
            }
        }
    }
}

fun <T, R> Observable<FallibleInstance<T>>.mapInstance(
    converter: (T) -> FallibleInstance<R>
): Observable<FallibleInstance<R>> {
    // Applied to every emission on its own; one Error item does not end the Observable, later
    // items are still converted.
    return this.map {
        when (it) {
            is FallibleInstance.Success -> {
                converter(it.instance)
            }
            is FallibleInstance.Error -> {
                FallibleInstance.Error<R>(errorData = it.errorData)
            }
        }
    }
}

fun <T, R> Observable<FallibleInstance<T>>.flatMapInstance(
    converter: (T) -> Observable<FallibleInstance<R>>
): Observable<FallibleInstance<R>> {
    // Inner Observables are merged, so one input may yield many outputs and their order can
    // interleave.
    return this.flatMap {
        when (it) {
            is FallibleInstance.Success -> {
                converter(it.instance)
            }
            is FallibleInstance.Error -> {
                Observable.just(FallibleInstance.Error(errorData = it.errorData))
            }
        }
    }
}

fun <T, R> Observable<FallibleInstance<T>>.flatMapSingleInstance(
    converter: (T) -> Single<FallibleInstance<R>>
): Observable<FallibleInstance<R>> {
    // Each Success starts its own Single; results are merged and may come out of input order.
    return this.flatMapSingle {
        when (it) {
            is FallibleInstance.Success -> {
                converter(it.instance)
            }
            is FallibleInstance.Error -> {
                Single.just(FallibleInstance.Error(errorData = it.errorData))
            }
        }
    }
}

fun <A, B, Z> combineInstances(
    instance1: FallibleInstance<A>,
    instance2: FallibleInstance<B>,
    map: (A, B) -> FallibleInstance<Z>
): FallibleInstance<Z> {
    // instance1 is checked first, so if both are Error the returned error data is that of
    // instance1.
    return when (instance1) {
        is FallibleInstance.Success -> {
            when (instance2) {
                is FallibleInstance.Success -> {
                    map(instance1.instance, instance2.instance)
                }
                is FallibleInstance.Error -> {
                    FallibleInstance.Error(instance2.errorData)
                }
            }
        }
        is FallibleInstance.Error -> {
            FallibleInstance.Error(instance1.errorData)
        }
    }
}

fun <A, B, C, Z> combineInstances(
    instance1: FallibleInstance<A>,
    instance2: FallibleInstance<B>,
    instance3: FallibleInstance<C>,
    map: (A, B, C) -> FallibleInstance<Z>
): FallibleInstance<Z> {
    // The first two results are folded into a Pair so the third can be checked the same way; with
    // instance2 and instance3 both failing, instance2's error is returned.
    return when (val instance1And2 = when (instance1) {
        is FallibleInstance.Success -> {
            when (instance2) {
                is FallibleInstance.Success -> {
                    Pair(instance1.instance, instance2.instance).asFallibleInstance()
                }
                is FallibleInstance.Error -> {
                    FallibleInstance.Error<Pair<A, B>>(instance2.errorData)
                }
            }
        }
        is FallibleInstance.Error -> {
            FallibleInstance.Error<Pair<A, B>>(instance1.errorData)
        }
    }) {
        is FallibleInstance.Success -> {
            when (instance3) {
                is FallibleInstance.Success -> {
                    instance1And2.instance.run {
                        map(first, second, instance3.instance)
                    }
                }
                is FallibleInstance.Error -> {
                    FallibleInstance.Error(instance3.errorData)
                }
            }
        }
        is FallibleInstance.Error -> {
            FallibleInstance.Error(instance1And2.errorData)
        }
    }
}

fun <A, B, C, D, Z> combineInstances(
    instance1: FallibleInstance<A>,
    instance2: FallibleInstance<B>,
    instance3: FallibleInstance<C>,
    instance4: FallibleInstance<D>,
    map: (A, B, C, D) -> FallibleInstance<Z>
): FallibleInstance<Z> {
    // Folds pairwise as in the three-argument version, Pair then Triple, so the error returned is
    // always from the earliest failing argument.
    return when (val instance1And2And3 = when (val instance1And2 = when (instance1) {
        is FallibleInstance.Success -> {
            when (instance2) {
                is FallibleInstance.Success -> {
                    Pair(instance1.instance, instance2.instance).asFallibleInstance()
                }
                is FallibleInstance.Error -> {
                    FallibleInstance.Error<Pair<A, B>>(instance2.errorData)
                }
            }
        }
        is FallibleInstance.Error -> {
            FallibleInstance.Error<Pair<A, B>>(instance1.errorData)
        }
    }) {
        is FallibleInstance.Success -> {
            when (instance3) {
                is FallibleInstance.Success -> {
                    instance1And2.instance.run {
                        Triple(first, second, instance3.instance).asFallibleInstance()
                    }
                }
                is FallibleInstance.Error -> {
                    FallibleInstance.Error<Triple<A, B, C>>(instance3.errorData)
                }
            }
        }
        is FallibleInstance.Error -> {
            FallibleInstance.Error<Triple<A, B, C>>(instance1And2.errorData)
        }
    }) {
        is FallibleInstance.Success -> {
            when (instance4) {
                is FallibleInstance.Success -> {
                    instance1And2And3.instance.run {
                        map(first, second, third, instance4.instance)
                    }
                }
                is FallibleInstance.Error -> {
                    FallibleInstance.Error(instance4.errorData)
                }
            }
        }
        is FallibleInstance.Error -> {
            FallibleInstance.Error(instance1And2And3.errorData)
        }
    }
}

fun <A, Z> combineInstances(
    instances: List<FallibleInstance<A>>,
    map: (List<A>) -> FallibleInstance<Z>
): FallibleInstance<Z> {
    // Only the first Error in list order is used; an empty list has none and goes straight to map
    // with an empty list.
    val errorInstance = instances.firstOrNull {
        it is FallibleInstance.Error
    }
    if (errorInstance is FallibleInstance.Error) {
        return FallibleInstance.Error(errorInstance.errorData)
    }
    // mapNotNull also drops a Success whose instance is null, so when A is nullable map can get
    // fewer items than the list has, e.g. [Success(1), Success(null)] gives [1].
    return map(instances.mapNotNull { instance ->
        instance.getInstanceOrNull()
    })
}

/**
 * The instance of a Success, null for an Error.
 */
val <T> FallibleInstance<T>.instanceOrNull: T?
    @JvmName("instanceOrNullValue") get() = getInstanceOrNull()
