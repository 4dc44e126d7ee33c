/*
 * Combines the validity streams of several backend views into one stream that is true only while
 * every view is valid.
 */
package com.meldalor.process.commons.ui.binding

import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import io.reactivex.Observable

fun createCompositeIsValidObservable(vararg backendViews: IBackendView): Observable<Boolean> {
    if (backendViews.isEmpty()) {
        // With no views there is nothing to combine, so one true is emitted.
        return Observable.just(true)
    }
    return Observable.combineLatest(backendViews.map { it.rxIsValid.distinctUntilChanged() }) { booleans ->
        booleans.all { it as Boolean }
    }.distinctUntilChanged()
}
