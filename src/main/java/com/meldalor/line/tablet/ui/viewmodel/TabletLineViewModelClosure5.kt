/*
 * Flattens a list of observables of Android pairs into one stream and converts each emitted pair
 * to a Kotlin Pair, keeping the handler first and the tables second.
 */
package com.meldalor.line.tablet.ui.viewmodel

import android.util.Pair

import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.sdk.tablet.table.internal.TransformedTable

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Merges same pair observables and converts android pair to kotlin pair.
 *
 */
internal object TabletLineViewModelClosure5 : Function<
        List<Observable<Pair<EventHandler, List<TransformedTable>>>>,
        Observable<kotlin.Pair<EventHandler, List<TransformedTable>>>
        > {
    override fun apply(
        it: List<Observable<Pair<EventHandler, List<TransformedTable>>>>
    ): Observable<kotlin.Pair<EventHandler, List<TransformedTable>>> {
        // merge interleaves emissions as they arrive, so order across sources is not kept, and an
        // empty list gives a stream that completes at once.
        return Observable.merge(it).map { pair -> pair.first to pair.second }
    }
}
