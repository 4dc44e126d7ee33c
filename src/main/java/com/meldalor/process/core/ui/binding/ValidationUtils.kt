/*
 * Combines the validity streams of several backend views into one stream that is true only while
 * every view's latest validity is true.
 */
package com.meldalor.process.core.ui.binding

import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import io.reactivex.Observable

fun createCompositeIsValidObservable(
    vararg backendViews: IBackendView
): Observable<Boolean> {
    // No views means valid.
    if (backendViews.isEmpty()) return Observable.just(true)

    return backendViews
        .map { it.rxIsValid.distinctUntilChanged() }
        .let { backendViews ->
            Observable.combineLatest(
                backendViews, { arr -> arr.all { it as Boolean } }
            )
        }
        .distinctUntilChanged()
}
