/*
 * Contract for a source that exposes its events as an RxJava stream and can be told to stop.
 */
package com.meldalor.service.zendeskchat.contract

import io.reactivex.Observable

interface IChatEventObserver<out T> {
    /**
     * UnsafeVariance lets the covariant T sit inside Observable, whose type parameter Kotlin
     * treats as invariant.
     */
    val eventsRelay: Observable<@UnsafeVariance T>

    fun unsubscribeFromEvent()
}
