/*
 * Merges two Resource states into one observable Resource and calls the combine step only when
 * both sides hold data. Otherwise the result is chosen by priority: Loading first, then Error,
 * then Failure, with the first resource checked before the second.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.util

import com.meldalor.core.api.data.Resource
import io.reactivex.Observable

object ResourceUtil {

    fun <A, B, C> combineResources(
        res1: Resource<A>,
        res2: Resource<B>,
        combine: (A, B) -> Observable<Resource<C>>
    ): Observable<Resource<C>> =
        when {
            res1 is Resource.Success<A> && res2 is Resource.Success<B> ->
                combine(res1.data, res2.data)
            // A Success on one side and a Loading on the other still yields Loading, and a Loading
            // on either side also wins over an Error or Failure on the other.
            res1 is Resource.Loading<A> || res2 is Resource.Loading<B> ->
                Observable.just(Resource.Loading())
            // The rebuilt Error keeps the code, value and message but passes null as its last
            // argument.
            res1 is Resource.Error<A> ->
                res1.let { Observable.just(Resource.Error(it.errorCode, it.errorValue, it.errorMessage, null)) }
            res2 is Resource.Error<B> ->
                res2.let { Observable.just(Resource.Error(it.errorCode, it.errorValue, it.errorMessage, null)) }
            // Reached only when neither side is an Error, so an Error always wins over a Failure.
            res1 is Resource.Failure<A> ->
                res1.let { Observable.just(Resource.Failure(it.throwable, it.resolver, null)) }
            res2 is Resource.Failure<B> ->
                res2.let { Observable.just(Resource.Failure(it.throwable, it.resolver, null)) }
            else -> throw IllegalArgumentException(
                "Unsupported state: settings is ${res1::class.java.canonicalName}, categories is ${res2::class.java.canonicalName}"
            )
        }
}
