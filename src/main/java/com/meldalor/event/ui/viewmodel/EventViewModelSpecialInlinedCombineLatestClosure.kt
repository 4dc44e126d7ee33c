package com.meldalor.event.ui.viewmodel

import com.meldalor.event.ui.catalog.EventTablesExtraInfo

import io.reactivex.functions.Function4

/**
 * Builds EventTablesExtraInfo from four combined streams, casting each slot to the constructor's
 * parameter type; a stream of the wrong type fails with ClassCastException at combine time.
 */
class EventViewModelSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>
    : Function4<T1, T2, T3, T4, R> {
    /** Expandable tables, custom widget modes, selected tables and selectable widget state, in that order. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1,
                       t2: T2,
                       t3: T3,
                       t4: T4): R
        = EventTablesExtraInfo(t1.uncheckedCast(), t2.uncheckedCast(), t3.uncheckedCast(), t4.uncheckedCast()) as R
}

/**
 * Casts to whatever type the call site infers, so type errors surface only at runtime.
 */
@Suppress("UNCHECKED_CAST")
private fun <X> Any?.uncheckedCast(): X = this as X
