// Stand-in for koptional's RxJava 2 extensions (com.gojuno.koptional.rxjava2): keep or drop
// the Some / None items of a stream.
package com.gojuno.koptional.rxjava2

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Observable

fun <T : Any> Observable<out Optional<T>>.filterSome(): Observable<T> =
    filter { it is Some<T> }.map { (it as Some<T>).value }

fun <T : Any> Observable<out Optional<T>>.filterNone(): Observable<Unit> =
    filter { it is None }.map { Unit }
